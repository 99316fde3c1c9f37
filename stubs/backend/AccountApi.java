// Stand-in for the app's backend (the real one cannot be had): account endpoints — login, forgotten
// and changed passwords, device tokens, the constants, and an employee's notifications.
package backend;

import static backend.Api.fail;
import static backend.Api.failMsg;
import static backend.Api.m;
import static backend.Api.ok;
import static backend.Api.okMsg;

import backend.Api.Ctx;
import backend.Api.Handler;
import backend.State.Employee;
import backend.State.Notification;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class AccountApi {
    private AccountApi() {}

    static void register(Map<String, Handler> r) {
        r.put("loginCheckApi.php", AccountApi::login);
        r.put("forgetPasswordApi.php", AccountApi::forgotPassword);
        r.put("resetPasswordApi.php", AccountApi::resetPassword);
        r.put("addEmpDeviceTokenApi.php", AccountApi::sendDeviceToken);
        r.put("constant.php", AccountApi::constants);
        r.put("getNotifications.php", AccountApi::notifications);
    }

    /** LoginResponse: userInfo, roleType, message. */
    static Object login(Ctx c) {
        Employee e = c.st.emp(c.s("emp_id"));
        if (c.s("emp_id").isEmpty() || c.raw("password").isEmpty()) {
            return fail(m("roleType", List.of(), "message", "Employee id and password are required"));
        }
        if (e == null || !e.password.equals(c.raw("password"))) {
            return fail(m("roleType", List.of(), "message", "Invalid employee id or password"));
        }
        Map<String, Object> user = m("id", e.id, "employee_id", e.employee_id, "firstname", e.firstname,
                "lastname", e.lastname, "email", e.email, "role_id", e.role_id, "role_name", c.st.roleName(e.role_id));
        return ok(m("userInfo", user, "roleType", c.st.roleTypes(e), "message", "Login successful"));
    }

    private static Employee byEmail(Ctx c, String email) {
        for (Employee e : c.st.employees) if (!email.isEmpty() && e.email.equalsIgnoreCase(email)) return e;
        return null;
    }

    /** ApiResponse: known e-mail ids get the reset instructions. */
    static Object forgotPassword(Ctx c) {
        Employee e = byEmail(c, c.s("email_id"));
        if (e == null) return failMsg("This e-mail id is not registered");
        return okMsg("Password reset instructions have been sent to " + e.email);
    }

    /** ChangePasswordResponse: the old password must match; the new one works at the next login. */
    static Object resetPassword(Ctx c) {
        Employee e = byEmail(c, c.s("email"));
        if (e == null) return fail(m("Message", "This e-mail id is not registered"));
        if (!e.password.equals(c.raw("old_password"))) return fail(m("Message", "Old password is incorrect"));
        if (c.raw("new_password").isBlank()) return fail(m("Message", "New password is required"));
        e.password = c.raw("new_password");
        return ok(m("Message", "Password changed successfully"));
    }

    /** ApiResponse: stores the token for the employee; an empty token clears it (log out). */
    static Object sendDeviceToken(Ctx c) {
        Employee e = c.st.emp(c.s("emp_id"));
        if (e == null) return failMsg("Employee not found");
        e.device_token = c.s("device_token");
        return okMsg(e.device_token.isEmpty() ? "Device token cleared" : "Device token saved");
    }

    /** GetConstantsResponse: years and the form-show flags. */
    static Object constants(Ctx c) {
        State.Constants k = c.st.constants;
        return ok(m("year", k.year, "self_appraisal_form_show", k.self_appraisal_form_show,
                "peer_review_form_show", k.peer_review_form_show));
    }

    /** NotificationResponse: the employee's notifications, newest first. */
    static Object notifications(Ctx c) {
        Employee e = c.st.emp(c.s("emp_id"));
        if (e == null) return fail(m("notifications", List.of()));
        List<Object> out = new ArrayList<>();
        for (int i = c.st.notifications.size() - 1; i >= 0; i--) {
            Notification n = c.st.notifications.get(i);
            if (n.emp_id != e.employee_id) continue;
            out.add(m("id", n.id, "emp_id", String.valueOf(n.emp_id), "notification", n.notification,
                    "sent_date", n.sent_date, "is_active", n.is_active));
        }
        return ok(m("notifications", out));
    }
}
