// Stand-in for the app's backend (the real one cannot be had): attendance endpoints — office login
// and logout (the employee's own and HR's for an employee), status, today's record, reports by
// date range, and HR's edits of a record.
package backend;

import static backend.Api.fail;
import static backend.Api.failMsg;
import static backend.Api.m;
import static backend.Api.ok;
import static backend.Api.okMsg;

import backend.Api.Ctx;
import backend.Api.Handler;
import backend.State.Employee;
import backend.State.LoginRecord;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class AttendanceApi {
    private AttendanceApi() {}

    static void register(Map<String, Handler> r) {
        r.put("employee/setEmployeeLoginTimeApi.php", c -> login(c, true));
        r.put("hr/setEmployeeLoginTimeApi.php", c -> login(c, false));
        r.put("employee/setEmployeeLogoutTimeApi.php", AttendanceApi::logout);
        r.put("hr/setEmployeeLogoutTimeApi.php", AttendanceApi::logout);
        r.put("employee/getEmployeeLoginStatusApi.php", AttendanceApi::status);
        r.put("employee/getEmployeeLoginIdApi.php", AttendanceApi::loginId);
        r.put("employee/getTodaysLoginLogoutDetailsApi.php", AttendanceApi::todays);
        r.put("hr/getDateEmpWiseReportApi.php", AttendanceApi::report);
        r.put("employee/updateLoginTimeApi.php", AttendanceApi::update);
    }

    private static Map<String, Object> loginAnswer(boolean good, String id, String message, String when) {
        Map<String, Object> data = m("id", id, "Message", message, "message", message, "loginDateTime", when);
        return good ? ok(data) : fail(data);
    }

    private static LoginRecord openRecord(Ctx c, int empId) {
        for (LoginRecord r : c.st.logins) if (r.emp_id == empId && r.open()) return r;
        return null;
    }

    /** The employee's open record, else the one with the latest login time. */
    private static LoginRecord latest(Ctx c, int empId) {
        LoginRecord best = openRecord(c, empId);
        if (best != null) return best;
        for (LoginRecord r : c.st.logins) {
            if (r.emp_id == empId && (best == null || r.login_date_time.compareTo(best.login_date_time) >= 0)) best = r;
        }
        return best;
    }

    /**
     * LoginToOfficeResponse: refused while the employee's last login has no logout. The employee's
     * own login must also come after the last logout (HR may enter earlier days).
     */
    static Object login(Ctx c, boolean own) {
        Employee e = c.st.emp(c.s("emp_id"));
        if (e == null) return loginAnswer(false, "", "Employee not found", "");
        if (openRecord(c, e.employee_id) != null) {
            return loginAnswer(false, "", "Failed, last logout time not found. Please logout first", "");
        }
        LocalDateTime when = Api.stamp(c.s("login_date_time"));
        if (when == null) return loginAnswer(false, "", "Login date-time must be yyyy-MM-dd HH:mm:ss", "");
        LoginRecord last = latest(c, e.employee_id);
        LocalDateTime lastOut = last == null ? null : Api.stamp(last.logout_date_time);
        if (own && lastOut != null && !when.isAfter(lastOut)) {
            return loginAnswer(false, "", "Login time should be after the last logout time", "");
        }
        LoginRecord r = new LoginRecord();
        r.id = State.nextId(c.st.logins);
        r.emp_id = e.employee_id;
        r.login_date_time = when.format(Api.STAMP);
        r.actual_login_date_time = Api.now();
        r.login_latitude = c.s("login_latitude");
        r.login_longitude = c.s("login_longitude");
        r.login_location = c.s("login_location");
        r.to_do_task = c.s("to_do_task");
        c.st.logins.add(r);
        return loginAnswer(true, String.valueOf(r.id), "Success! Login time saved", r.login_date_time);
    }

    /** ApiResponse: closes the login named by id (else the open one); refused when there is none. */
    static Object logout(Ctx c) {
        Employee e = c.st.emp(c.s("emp_id"));
        if (e == null) return failMsg("Employee not found");
        LoginRecord r = State.byId(c.st.logins, c.i("id"));
        if (r != null && r.emp_id != e.employee_id) r = null;
        if (r == null) r = openRecord(c, e.employee_id);
        if (r == null) return failMsg("No login found. Please login first");
        if (!r.open()) return failMsg("This login already has a logout");
        LocalDateTime when = Api.stamp(c.s("logout_date_time"));
        if (when == null) return failMsg("Logout date-time must be yyyy-MM-dd HH:mm:ss");
        LocalDateTime in = Api.stamp(r.login_date_time);
        if (in != null && when.isBefore(in)) return failMsg("Logout time should be after the login time");
        r.logout_date_time = when.format(Api.STAMP);
        r.actual_logout_date_time = Api.now();
        r.logout_latitude = c.s("logout_latitude");
        r.logout_longitude = c.s("logout_longitude");
        r.logout_location = c.s("logout_location");
        r.task_status = c.s("task_status");
        r.total_hours = c.s("total_hours").isEmpty()
                ? Api.hoursBetween(r.login_date_time, r.logout_date_time) : c.s("total_hours");
        return okMsg("Success! Logout time saved");
    }

    /** LoginStatusResponse: login_flag "1" while the latest login has no logout. */
    static Object status(Ctx c) {
        Employee e = c.st.emp(c.s("emp_id"));
        if (e == null) return fail(m("empLoginStatus", m("login_flag", "0", "login_time", "", "logout_time", "", "to_do_task", "")));
        LoginRecord r = latest(c, e.employee_id);
        Map<String, Object> data = r == null
                ? m("login_flag", "0", "login_time", "", "logout_time", "", "to_do_task", "")
                : m("login_flag", r.open() ? "1" : "0", "login_time", r.login_date_time,
                        "logout_time", r.logout_date_time, "to_do_task", r.to_do_task);
        return ok(m("empLoginStatus", data));
    }

    /** LoginIDResponse: the record logged in at login_date (exactly, else the latest that day). */
    static Object loginId(Ctx c) {
        Employee e = c.st.emp(c.s("emp_id"));
        LocalDateTime at = Api.stamp(c.s("login_date"));
        LocalDate day = Api.day(c.s("login_date"));
        LoginRecord found = null;
        if (e != null) {
            for (LoginRecord r : c.st.logins) {
                if (r.emp_id != e.employee_id) continue;
                if (at != null && at.equals(Api.stamp(r.login_date_time))) {
                    found = r;
                    break;
                }
                if (day != null && day.equals(Api.day(r.login_date_time))
                        && (found == null || r.login_date_time.compareTo(found.login_date_time) >= 0)) {
                    found = r;
                }
            }
        }
        Map<String, Object> data = m("empLoginId", m("login_id", found == null ? 0 : found.id));
        return found == null ? fail(data) : ok(data);
    }

    /** GetTodaysLoginLogoutDetailsResponse: the employee's latest record on todays_date. */
    static Object todays(Ctx c) {
        Employee e = c.st.emp(c.s("emp_id"));
        LocalDate day = c.s("todays_date").isEmpty() ? LocalDate.now() : Api.day(c.s("todays_date"));
        LoginRecord found = null;
        for (LoginRecord r : c.st.logins) {
            if (e != null && r.emp_id == e.employee_id && day != null && day.equals(Api.day(r.login_date_time))
                    && (found == null || r.login_date_time.compareTo(found.login_date_time) >= 0)) {
                found = r;
            }
        }
        if (found == null) return fail(m("empLoginInfo", m("login_id", 0, "login_date", "", "logout_date", "")));
        return ok(m("empLoginInfo", m("login_id", found.id, "login_date", found.login_date_time,
                "logout_date", found.logout_date_time)));
    }

    /** The app's EmpLoginDetails. */
    private static Map<String, Object> view(Ctx c, LoginRecord r) {
        return m("login_id", r.id, "employee_name", c.st.name(r.emp_id), "id", r.id, "emp_id", r.emp_id,
                "login_date_time", r.login_date_time, "logout_date_time", r.logout_date_time,
                "login_latitude", r.login_latitude, "login_longitude", r.login_longitude,
                "logout_latitude", r.logout_latitude, "logout_longitude", r.logout_longitude,
                "login_location", r.login_location, "logout_location", r.logout_location,
                "login_flag", r.open() ? 1 : 0, "actual_login_date_time", r.actual_login_date_time,
                "actual_logout_date_time", r.actual_logout_date_time, "total_hours", r.total_hours,
                "to_do_task", r.to_do_task, "task_status", r.task_status);
    }

    /**
     * EmpLoginDetailsResponse: records whose login day lies from from_date to to_date (an empty
     * to_date means from_date's day; both empty mean today), for the employees in the comma list
     * emp_id (empty: everyone), newest first. None found answers responseStatus false.
     */
    static Object report(Ctx c) {
        LocalDate from = Api.day(c.s("from_date"));
        LocalDate to = Api.day(c.s("to_date"));
        if (from == null && to == null) from = to = LocalDate.now();
        if (to == null) to = from;
        if (from == null) from = to;
        if (to.isBefore(from)) return fail(m("empLoginLogoutDetails", List.of(), "message", "From date is after to date"));
        List<Integer> emps = c.ids("emp_id");
        List<LoginRecord> hits = new ArrayList<>();
        for (LoginRecord r : c.st.logins) {
            LocalDate d = Api.day(r.login_date_time);
            if (d == null || d.isBefore(from) || d.isAfter(to)) continue;
            if (!emps.isEmpty() && !emps.contains(r.emp_id)) continue;
            hits.add(r);
        }
        hits.sort((a, b) -> b.login_date_time.compareTo(a.login_date_time));
        List<Object> out = new ArrayList<>();
        for (LoginRecord r : hits) out.add(view(c, r));
        Map<String, Object> data = m("empLoginLogoutDetails", out);
        return out.isEmpty() ? fail(data) : ok(data);
    }

    /** ApiResponse: HR's edit of one record; blank fields are left as they are. */
    static Object update(Ctx c) {
        LoginRecord r = State.byId(c.st.logins, c.i("login_id"));
        if (r == null || (c.i("emp_id") != 0 && r.emp_id != c.i("emp_id"))) return failMsg("Login record not found");
        String in = c.s("login_date_time").isEmpty() ? r.login_date_time : c.s("login_date_time");
        String out = c.s("logout_date_time").isEmpty() ? r.logout_date_time : c.s("logout_date_time");
        LocalDateTime inAt = Api.stamp(in);
        LocalDateTime outAt = out.isEmpty() ? null : Api.stamp(out);
        if (inAt == null || (!out.isEmpty() && outAt == null)) return failMsg("Date-times must be yyyy-MM-dd HH:mm:ss");
        if (outAt != null && outAt.isBefore(inAt)) return failMsg("Logout time should be after the login time");
        r.login_date_time = inAt.format(Api.STAMP);
        r.logout_date_time = outAt == null ? "" : outAt.format(Api.STAMP);
        if (!c.s("to_do_task").isEmpty()) r.to_do_task = c.s("to_do_task");
        if (!c.s("task_status").isEmpty()) r.task_status = c.s("task_status");
        r.total_hours = !c.s("total_hr").isEmpty() ? c.s("total_hr") : Api.hoursBetween(r.login_date_time, r.logout_date_time);
        return okMsg("Login details updated successfully");
    }
}
