// Stand-in for the app's backend (the real one cannot be had): the in-memory state of the stand-in
// server, loaded fresh from seed.json at each start, with the lookups and the JSON views that
// several areas share. Field names follow the seed's keys.
package backend;

import static backend.Api.m;
import static backend.Api.nz;

import com.google.gson.Gson;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class State {
    static class Rec {
        int id;
    }

    static final class Employee extends Rec {
        int employee_id, manager_id, appraisal_flag, hr_flag;
        String firstname = "", lastname = "", email = "", telephone = "", password = "";
        String role_id = "1", organisation = "", device_token = "";
        List<String> role_type; // user types the login offers; derived from role_id when absent

        String fullName() {
            return (nz(firstname) + " " + nz(lastname)).trim();
        }
    }

    static final class Role {
        int role_id;
        String role_name = "";
    }

    /** A named entry of a pick list (project types, technologies, priorities, statuses ...). */
    static final class Item extends Rec {
        String name = "";
        int is_active = 1;
    }

    static final class Client extends Rec {
        String client_name = "", country = "", location = "", logo = "", client_logo = "";
    }

    static final class Constants {
        List<String> year = new ArrayList<>();
        int self_appraisal_form_show = 1, peer_review_form_show = 1;
    }

    static final class Member {
        int emp_id;
        String shift = "";
        List<Integer> permission_ids = new ArrayList<>();
    }

    static final class Project extends Rec {
        String name = "", billing = "", deadline = "", start_date = "", description = "", shift = "";
        String status = "Active", project_logo = "";
        int type_id, client_id, created_by;
        boolean archived;
        List<String> technologies = new ArrayList<>();
        List<Member> members = new ArrayList<>();

        Member member(int empId) {
            for (Member mb : members) if (mb.emp_id == empId) return mb;
            return null;
        }
    }

    static final class Task extends Rec {
        int project_id, type_id, priority_id, status_id, bucket_id, estimated_time, actual_time, created_by;
        String ticket_no = "", title = "", description = "", progress = "0", start_date = "", due_date = "";
        String created_at = "", updated_at = "";
        boolean deleted;
        List<Integer> assignees = new ArrayList<>();
    }

    static final class Comment extends Rec {
        int task_id, emp_id;
        String commented_by = "", commented_at = "", comment = "";
    }

    static final class Activity extends Rec {
        int task_id, emp_id;
        String activity = "", activity_at = "", activity_by = "";
    }

    /** A stored document of a project (task_id 0) or of a task. */
    static final class Doc extends Rec {
        int project_id, task_id, employee_id;
        String document_name = "", file = "", employee_name = "", attached_at = "";
        String content; // seed only: the text the file holds
    }

    static final class Notification extends Rec {
        int emp_id, is_active = 1;
        String notification = "", sent_date = "";
    }

    static final class Meeting extends Rec {
        int invited_by;
        String meeting_title = "", meeting_date = "", meeting_time = "", meeting_venue = "";
        String meeting_description = "";
        List<Integer> emp_ids = new ArrayList<>();
    }

    static final class LoginRecord extends Rec {
        int emp_id;
        String login_date_time = "", logout_date_time = "", login_latitude = "", login_longitude = "";
        String logout_latitude = "", logout_longitude = "", login_location = "", logout_location = "";
        String actual_login_date_time = "", actual_logout_date_time = "", total_hours = "";
        String to_do_task = "", task_status = "";

        boolean open() {
            return logout_date_time.isEmpty();
        }
    }

    static final class Goal extends Rec {
        int emp_id, created_by_emp_id, manager_id, hr_id;
        String created_at = "", goal_name = "", goal_description = "", type = "", other = "";
        String employee_rating, employee_comment, manager_rating, manager_comment, hr_rating, hr_comment;
    }

    static final class PeerReview extends Rec {
        int goal_id, from_emp_id;
        String rating = "", comment = "";
    }

    List<Employee> employees = new ArrayList<>();
    List<Role> roles = new ArrayList<>();
    List<Item> project_types = new ArrayList<>(), technologies = new ArrayList<>();
    List<Item> task_priorities = new ArrayList<>(), task_types = new ArrayList<>();
    List<Item> task_statuses = new ArrayList<>(), buckets = new ArrayList<>(), permissions = new ArrayList<>();
    List<Client> clients = new ArrayList<>();
    Constants constants = new Constants();
    List<Project> projects = new ArrayList<>();
    List<Task> tasks = new ArrayList<>();
    List<Comment> comments = new ArrayList<>();
    List<Activity> activities = new ArrayList<>();
    List<Doc> project_docs = new ArrayList<>(), task_docs = new ArrayList<>();
    List<Notification> notifications = new ArrayList<>();
    List<Meeting> meetings = new ArrayList<>();
    List<LoginRecord> logins = new ArrayList<>();
    List<Goal> goals = new ArrayList<>();
    List<PeerReview> peer_reviews = new ArrayList<>();
    /** Stored files by name, served under /files/NAME. */
    transient Map<String, byte[]> files = new HashMap<>();

    /** A fresh state from the seed on the classpath (next to BackendServer.class). */
    static State load() {
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("backend/seed.json is not on the classpath");
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                State st = new Gson().fromJson(r, State.class);
                st.files = new HashMap<>();
                for (Doc d : st.project_docs) st.keepSeedFile(d);
                for (Doc d : st.task_docs) st.keepSeedFile(d);
                return st;
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
    }

    private void keepSeedFile(Doc d) {
        if (d.file.isEmpty()) d.file = "doc" + d.id + "_" + safeName(d.document_name);
        files.put(d.file, nz(d.content).getBytes(StandardCharsets.UTF_8));
        d.content = null;
    }

    /** Keeps the bytes under a new unique name derived from the given one, and answers that name. */
    String storeFile(String prefix, String name, byte[] bytes) {
        String file = prefix + "_" + safeName(name);
        for (int n = 2; files.containsKey(file); n++) file = prefix + "v" + n + "_" + safeName(name);
        files.put(file, bytes);
        return file;
    }

    static String safeName(String name) {
        String s = nz(name).replaceAll("[^A-Za-z0-9._-]", "_");
        return s.isEmpty() ? "file" : s;
    }

    // ---- lookups ----------------------------------------------------------------------------

    static int nextId(List<? extends Rec> list) {
        int max = 0;
        for (Rec r : list) max = Math.max(max, r.id);
        return max + 1;
    }

    static <T extends Rec> T byId(List<T> list, int id) {
        for (T t : list) if (t.id == id) return t;
        return null;
    }

    Employee emp(int employeeId) {
        for (Employee e : employees) if (e.employee_id == employeeId) return e;
        return null;
    }

    Employee emp(String employeeId) {
        return emp(Api.toInt(employeeId, -1));
    }

    Employee empByName(String fullName) {
        for (Employee e : employees) if (e.fullName().equalsIgnoreCase(nz(fullName).trim())) return e;
        return null;
    }

    String name(int employeeId) {
        Employee e = emp(employeeId);
        return e == null ? "" : e.fullName();
    }

    Project project(int id) {
        Project p = byId(projects, id);
        return p == null || p.archived ? null : p;
    }

    Task task(int id) {
        Task t = byId(tasks, id);
        return t == null || t.deleted ? null : t;
    }

    static Item byName(List<Item> list, String name) {
        for (Item i : list) if (i.name.equalsIgnoreCase(nz(name).trim())) return i;
        return null;
    }

    static String itemName(List<Item> list, int id) {
        Item i = byId(list, id);
        return i == null ? "" : i.name;
    }

    String roleName(String roleId) {
        for (Role r : roles) if (String.valueOf(r.role_id).equals(roleId)) return r.role_name;
        return "";
    }

    // ---- changes shared by areas ------------------------------------------------------------

    void notify(int empId, String text) {
        Notification n = new Notification();
        n.id = nextId(notifications);
        n.emp_id = empId;
        n.notification = text;
        n.sent_date = Api.now();
        notifications.add(n);
    }

    void activity(int taskId, int actorId, String actorName, String text) {
        Activity a = new Activity();
        a.id = nextId(activities);
        a.task_id = taskId;
        a.emp_id = actorId;
        a.activity_by = actorName.isEmpty() ? name(actorId) : actorName;
        a.activity = text;
        a.activity_at = Api.now();
        activities.add(a);
    }

    // ---- JSON views shared by areas ---------------------------------------------------------

    /** The user types a login offers: Employee always, plus the one the role stands for. */
    List<Map<String, Object>> roleTypes(Employee e) {
        List<String> ids = new ArrayList<>();
        if (e.role_type != null && !e.role_type.isEmpty()) {
            ids.addAll(e.role_type);
        } else {
            ids.add("1");
            String own = "4".equals(e.role_id) ? "2" : e.role_id; // role 4 acts as manager
            if (!ids.contains(own)) ids.add(own);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : ids) out.add(m("role_id", id, "role_name", roleName(id)));
        return out;
    }

    String permissionNames(Member mb) {
        List<String> names = new ArrayList<>();
        if (mb != null) for (int id : mb.permission_ids) names.add(itemName(permissions, id));
        return String.join(",", names);
    }

    String permissionIds(Member mb) {
        List<String> ids = new ArrayList<>();
        if (mb != null) for (int id : mb.permission_ids) ids.add(String.valueOf(id));
        return String.join(",", ids);
    }

    /** The app's EmpInfo; mb (may be null) adds the employee's shift and permissions on a project. */
    Map<String, Object> empInfo(Employee e, Member mb) {
        return m("employee_id", e.employee_id, "firstname", e.firstname, "lastname", e.lastname,
                "email", e.email, "appraisal", e.appraisal_flag, "employee_name", e.fullName(),
                "emp_name", e.fullName(), "emp_id", e.employee_id, "isSelected", false,
                "permissions", permissionNames(mb), "permission_id", permissionIds(mb),
                "emp_shift", mb == null ? "" : mb.shift);
    }

    List<Map<String, Object>> empInfos(List<Employee> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Employee e : list) out.add(empInfo(e, null));
        return out;
    }

    /** The app's EmpListResponseData: the list goes under both empInfo and employee_info. */
    static Map<String, Object> empList(List<Map<String, Object>> list, String message) {
        return m("empInfo", list, "message", message, "employee_info", list);
    }
}
