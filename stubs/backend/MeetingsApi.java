// Stand-in for the app's backend (the real one cannot be had): meeting endpoints — an employee's
// meetings on a date, the invitable employees, new invitations and a meeting's details.
package backend;

import static backend.Api.fail;
import static backend.Api.failMsg;
import static backend.Api.m;
import static backend.Api.ok;
import static backend.Api.okMsg;

import backend.Api.Ctx;
import backend.Api.Handler;
import backend.State.Employee;
import backend.State.Meeting;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MeetingsApi {
    private MeetingsApi() {}

    static void register(Map<String, Handler> r) {
        r.put("meeting/getEmployeeMeetingApi.php", MeetingsApi::list);
        r.put("meeting/getEmployeeListApi.php", c -> ok(State.empList(c.st.empInfos(c.st.employees), "")));
        r.put("meeting/meetingInvitationApi.php", MeetingsApi::add);
        r.put("meeting/getMeetingDetailsApi.php", MeetingsApi::details);
    }

    private static String names(Ctx c, Meeting mt) {
        List<String> out = new ArrayList<>();
        for (int id : mt.emp_ids) out.add(c.st.name(id));
        return String.join(",", out);
    }

    /** The app's EmpMeetingList (and, with employee_info, MeetingDetails). */
    private static Map<String, Object> view(Ctx c, Meeting mt) {
        List<String> ids = new ArrayList<>();
        for (int id : mt.emp_ids) ids.add(String.valueOf(id));
        return m("id", String.valueOf(mt.id), "invited_by", String.valueOf(mt.invited_by),
                "meeting_date", mt.meeting_date, "meeting_emp", names(c, mt), "meeting_emp_id", String.join(",", ids),
                "meeting_time", mt.meeting_time, "meeting_title", mt.meeting_title, "meeting_venue", mt.meeting_venue,
                "meeting_description", mt.meeting_description);
    }

    /** GetMeetingListResponse: the meetings on meeting_date the employee is invited to or invited others to. */
    static Object list(Ctx c) {
        Employee e = c.st.emp(c.s("emp_id"));
        LocalDate day = Api.day(c.s("meeting_date"));
        if (e == null || day == null) return fail(m("employeeMeetingList", List.of()));
        List<Object> out = new ArrayList<>();
        for (Meeting mt : c.st.meetings) {
            boolean mine = mt.invited_by == e.employee_id || mt.emp_ids.contains(e.employee_id);
            if (mine && day.equals(Api.day(mt.meeting_date))) out.add(view(c, mt));
        }
        return ok(m("employeeMeetingList", out));
    }

    /** ApiResponse: a new meeting with the employees in meeting_emp_id invited. */
    static Object add(Ctx c) {
        Employee by = c.st.emp(c.s("invited_by"));
        if (by == null) return failMsg("Employee not found");
        if (c.s("meeting_title").isEmpty()) return failMsg("Meeting title is required");
        if (Api.day(c.s("meeting_date")) == null) return failMsg("Please select a valid meeting date");
        List<Integer> ids = c.ids("meeting_emp_id");
        if (ids.isEmpty()) return failMsg("Please select employees");
        for (int id : ids) if (c.st.emp(id) == null) return failMsg("Employee " + id + " not found");
        Meeting mt = new Meeting();
        mt.id = State.nextId(c.st.meetings);
        mt.invited_by = by.employee_id;
        mt.meeting_title = c.s("meeting_title");
        mt.meeting_date = c.s("meeting_date");
        mt.meeting_time = c.s("meeting_time");
        mt.meeting_venue = c.s("meeting_venue");
        mt.meeting_description = c.s("meeting_description");
        mt.emp_ids = ids;
        c.st.meetings.add(mt);
        return okMsg("Meeting scheduled successfully");
    }

    /** MeetingDetailsResponse: the meeting with its invitees as EmpInfo. */
    static Object details(Ctx c) {
        Meeting mt = State.byId(c.st.meetings, c.i("metting_id"));
        if (mt == null) return fail(m("meetingDetails", List.of()));
        Map<String, Object> v = view(c, mt);
        List<Employee> invited = new ArrayList<>();
        for (int id : mt.emp_ids) if (c.st.emp(id) != null) invited.add(c.st.emp(id));
        v.put("employee_info", c.st.empInfos(invited));
        return ok(m("meetingDetails", List.of(v)));
    }
}
