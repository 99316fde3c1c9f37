// Stand-in for the app's backend (the real one cannot be had): employee endpoints — the directory
// lists, a manager's team, and HR's adding and editing of employees (roles, managers).
package backend;

import static backend.Api.fail;
import static backend.Api.failMsg;
import static backend.Api.m;
import static backend.Api.ok;
import static backend.Api.okMsg;

import backend.Api.Ctx;
import backend.Api.Handler;
import backend.State.Employee;
import backend.State.Role;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class EmployeesApi {
    private EmployeesApi() {}

    static void register(Map<String, Handler> r) {
        r.put("hr/getAllEmployeeInfoApi.php", EmployeesApi::allInfo);
        r.put("hr/addEmployeeInfoApi.php", EmployeesApi::add);
        r.put("hr/updateEmployeeInfoApi.php", EmployeesApi::update);
        r.put("hr/getRoleListApi.php", EmployeesApi::roles);
        r.put("hr/getManagerListApi.php", EmployeesApi::managers);
        r.put("hr/getAllEmployeeApi.php", c -> ok(State.empList(c.st.empInfos(c.st.employees), "")));
        r.put("getEmployeeListApi.php", EmployeesApi::others);
        r.put("getEmployeesUnderManagerApi.php", EmployeesApi::team);
    }

    /** GetAllEmpInfoApiResponse: every employee with contact, manager and role. */
    static Object allInfo(Ctx c) {
        List<Object> out = new ArrayList<>();
        for (Employee e : c.st.employees) {
            out.add(m("id", e.id, "employee_id", e.employee_id, "firstname", e.firstname, "lastname", e.lastname,
                    "email", e.email, "telephone", e.telephone, "organisation", e.organisation,
                    "manager_id", e.manager_id, "role_id", Api.toInt(e.role_id, 0), "role_name", c.st.roleName(e.role_id),
                    "manager_name", c.st.name(e.manager_id)));
        }
        return ok(m("empInfo", out));
    }

    private static boolean isManager(Employee e) {
        return "2".equals(e.role_id) || "4".equals(e.role_id);
    }

    /** The checks add and update share; null when the fields are fine. */
    private static String invalid(Ctx c, Employee self) {
        if (c.s("firstname").isEmpty() || c.s("lastname").isEmpty()) return "First and last name are required";
        if (!c.s("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return "Please enter a valid e-mail id";
        for (Employee e : c.st.employees) {
            if (e != self && e.email.equalsIgnoreCase(c.s("email"))) return "This e-mail id is already in use";
        }
        if (c.st.roleName(c.s("role_id")).isEmpty()) return "Please select a valid role";
        if (c.i("manager_id") != 0 && c.st.emp(c.i("manager_id")) == null) return "Please select a valid manager";
        if (self != null && c.i("manager_id") == self.employee_id) return "An employee cannot be their own manager";
        if (c.s("organisation").isEmpty()) return "Please select an organisation";
        return null;
    }

    private static void apply(Ctx c, Employee e) {
        e.firstname = c.s("firstname");
        e.lastname = c.s("lastname");
        e.email = c.s("email");
        e.telephone = c.s("telephone");
        e.manager_id = c.i("manager_id");
        e.role_id = c.s("role_id");
        e.role_type = null; // the login derives the user types from the role
        e.organisation = c.s("organisation");
    }

    /** ApiResponse: a new employee who can log in with the password given. */
    static Object add(Ctx c) {
        int id = c.i("employee_id");
        if (id <= 0) return failMsg("Please enter a valid employee id");
        if (c.st.emp(id) != null) return failMsg("Employee id " + id + " already exists");
        if (c.raw("password").isBlank()) return failMsg("Password is required");
        String bad = invalid(c, null);
        if (bad != null) return failMsg(bad);
        Employee e = new Employee();
        e.id = State.nextId(c.st.employees);
        e.employee_id = id;
        e.password = c.raw("password");
        apply(c, e);
        c.st.employees.add(e);
        return okMsg("Employee added successfully");
    }

    /** ApiResponse: edits the employee with record id "id" (employee ids stay as they are). */
    static Object update(Ctx c) {
        Employee e = State.byId(c.st.employees, c.i("id"));
        if (e == null) e = c.st.emp(c.s("employee_id"));
        if (e == null) return failMsg("Employee not found");
        if (!c.s("employee_id").isEmpty() && c.i("employee_id") != e.employee_id) {
            return failMsg("Employee id cannot be changed");
        }
        String bad = invalid(c, e);
        if (bad != null) return failMsg(bad);
        apply(c, e);
        return okMsg("Employee updated successfully");
    }

    static Object roles(Ctx c) {
        List<Object> out = new ArrayList<>();
        for (Role r : c.st.roles) out.add(m("role_id", r.role_id, "role_name", r.role_name));
        return ok(m("roleInfo", out));
    }

    /** GetManagerListResponse: employees in a manager role (2 or 4). */
    static Object managers(Ctx c) {
        List<Object> out = new ArrayList<>();
        for (Employee e : c.st.employees) {
            if (isManager(e)) out.add(m("manager_id", e.employee_id, "manager_name", e.fullName()));
        }
        return ok(m("managerInfo", out));
    }

    /** GetEmpListResponse: everyone but the asking employee. */
    static Object others(Ctx c) {
        List<Employee> out = new ArrayList<>();
        for (Employee e : c.st.employees) if (e.employee_id != c.i("emp_id")) out.add(e);
        return ok(State.empList(c.st.empInfos(out), ""));
    }

    /** GetEmpListResponse: the manager's team, with each one's appraisal flag. */
    static Object team(Ctx c) {
        Employee boss = c.st.emp(c.s("manager_id"));
        if (boss == null) return fail(State.empList(List.of(), "Manager not found"));
        List<Employee> out = new ArrayList<>();
        for (Employee e : c.st.employees) if (e.manager_id == boss.employee_id) out.add(e);
        return ok(State.empList(c.st.empInfos(out), ""));
    }
}
