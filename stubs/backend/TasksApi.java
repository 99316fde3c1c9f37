// Stand-in for the app's backend (the real one cannot be had): task endpoints — lists and details,
// add/update/delete, pick lists, assignees, comments, attachments, and the activity log that
// records each change (assignments and comments also notify the employees concerned).
package backend;

import static backend.Api.fail;
import static backend.Api.failMsg;
import static backend.Api.m;
import static backend.Api.ok;
import static backend.Api.okMsg;

import backend.Api.Ctx;
import backend.Api.Handler;
import backend.State.Activity;
import backend.State.Comment;
import backend.State.Doc;
import backend.State.Employee;
import backend.State.Item;
import backend.State.Member;
import backend.State.Project;
import backend.State.Task;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class TasksApi {
    private TasksApi() {}

    static void register(Map<String, Handler> r) {
        r.put("tasks/getTaskListApi.php", TasksApi::projectTasks);
        r.put("tasks/getEmployeesTaskApi.php", TasksApi::employeeTasks);
        r.put("tasks/getTaskDetailsApi.php", TasksApi::details);
        r.put("tasks/addTaskApi.php", TasksApi::add);
        r.put("tasks/updateTaskApi.php", TasksApi::update);
        r.put("tasks/deleteTaskApi.php", TasksApi::delete);
        r.put("tasks/getTaskPriorityApi.php", c -> items(c.st.task_priorities, "taskPriority", "priority"));
        r.put("tasks/getTaskTypeApi.php", c -> items(c.st.task_types, "taskType", "type"));
        r.put("tasks/getTaskStatusApi.php", c -> items(c.st.task_statuses, "taskStatus", "status"));
        r.put("tasks/getBucketListApi.php", c -> items(c.st.buckets, "bucketName", "bucket_name"));
        r.put("tasks/getEmployeeUnderTaskApi.php", TasksApi::assignees);
        r.put("tasks/getEmployeeForTaskApi.php", TasksApi::assignable);
        r.put("tasks/assignTaskToEmployeeApi.php", TasksApi::assign);
        r.put("tasks/addTaskCommentsApi.php", TasksApi::addComment);
        r.put("tasks/getTaskCommentApi.php", TasksApi::comments);
        r.put("tasks/getTaskActivitiesApi.php", TasksApi::activities);
        r.put("log/getEmpLogApi.php", TasksApi::employeeLog);
        r.put("tasks/uploadTaskDocumentApi.php", TasksApi::uploadOrDeleteDoc);
        r.put("tasks/getTaskDocumentApi.php", TasksApi::docs);
    }

    /** The app's TaskData. */
    static Map<String, Object> view(Ctx c, Task t) {
        Project p = State.byId(c.st.projects, t.project_id);
        List<Map<String, Object>> emps = new ArrayList<>();
        for (int id : t.assignees) {
            Employee e = c.st.emp(id);
            if (e != null) emps.add(c.st.empInfo(e, p == null ? null : p.member(id)));
        }
        return m("id", t.id, "ticket_no", t.ticket_no, "project_id", t.project_id,
                "task_priority_id", t.priority_id, "task_type_id", t.type_id, "task_status_id", t.status_id,
                "task_bucket_id", t.bucket_id, "task_type", State.itemName(c.st.task_types, t.type_id),
                "project_name", p == null ? "" : p.name, "title", t.title, "description", t.description,
                "estimated_time", t.estimated_time, "actual_time", t.actual_time, "progress", t.progress,
                "priority", State.itemName(c.st.task_priorities, t.priority_id), "state", t.deleted ? "Deleted" : "Active",
                "status", State.itemName(c.st.task_statuses, t.status_id),
                "bucket_name", State.itemName(c.st.buckets, t.bucket_id), "start_date", t.start_date,
                "due_date", t.due_date, "created_at", t.created_at, "updated_at", t.updated_at, "other", "",
                "employee_info", emps, "remaining_days", Api.daysUntil(t.due_date));
    }

    /** TaskListResponse: tasks plus the asking employee's permissions on their project. */
    private static Object taskList(Ctx c, List<Task> list, String permission, boolean good) {
        List<Object> out = new ArrayList<>();
        for (Task t : list) out.add(view(c, t));
        Map<String, Object> data = m("employee_permission", permission, "taskData", out);
        return good ? ok(data) : fail(data);
    }

    private static String permissionOn(Ctx c, int projectId, int empId) {
        Project p = c.st.project(projectId);
        return p == null ? "" : c.st.permissionNames(p.member(empId));
    }

    static Object projectTasks(Ctx c) {
        Project p = c.st.project(c.i("project_id"));
        if (p == null) return taskList(c, List.of(), "", false);
        List<Task> out = new ArrayList<>();
        for (int i = c.st.tasks.size() - 1; i >= 0; i--) {
            Task t = c.st.tasks.get(i);
            if (!t.deleted && t.project_id == p.id) out.add(t);
        }
        return taskList(c, out, permissionOn(c, p.id, c.i("emp_id")), true);
    }

    /** The live tasks assigned to the employee, on live projects. */
    static Object employeeTasks(Ctx c) {
        Employee e = c.st.emp(c.s("emp_id"));
        if (e == null) return taskList(c, List.of(), "", false);
        List<Task> out = new ArrayList<>();
        for (int i = c.st.tasks.size() - 1; i >= 0; i--) {
            Task t = c.st.tasks.get(i);
            if (!t.deleted && t.assignees.contains(e.employee_id) && c.st.project(t.project_id) != null) out.add(t);
        }
        return taskList(c, out, "", true);
    }

    static Object details(Ctx c) {
        Task t = c.st.task(c.i("task_id"));
        if (t == null) return taskList(c, List.of(), "", false);
        return taskList(c, List.of(t), permissionOn(c, t.project_id, c.i("emp_id")), true);
    }

    private static Object items(List<Item> list, String listKey, String nameKey) {
        List<Object> out = new ArrayList<>();
        for (Item i : list) out.add(m("id", i.id, nameKey, i.name, "is_active", i.is_active));
        return ok(m(listKey, out));
    }

    private static Map<String, Object> taskAnswer(boolean good, int taskId, String message) {
        Map<String, Object> data = m("task_id", taskId == 0 ? "" : String.valueOf(taskId), "Message", message,
                "message", message);
        return good ? ok(data) : fail(data);
    }

    /** AddTaskResponse: a new task on the project, assigned to the employees listed. */
    static Object add(Ctx c) {
        Project p = c.st.project(c.i("project_id"));
        Employee by = c.st.emp(c.s("emp_id"));
        if (p == null) return taskAnswer(false, 0, "Project not found");
        if (by == null) return taskAnswer(false, 0, "Employee not found");
        if (c.s("task_title").isEmpty()) return taskAnswer(false, 0, "Task title is required");
        // "0" or blank: no type picked.
        if (!c.s("type").isEmpty() && !c.s("type").equals("0") && State.byId(c.st.task_types, c.i("type")) == null) {
            return taskAnswer(false, 0, "Unknown task type");
        }
        if (!c.s("priority").isEmpty() && State.byId(c.st.task_priorities, c.i("priority")) == null) {
            return taskAnswer(false, 0, "Unknown task priority");
        }
        Task t = new Task();
        t.id = State.nextId(c.st.tasks);
        t.project_id = p.id;
        t.ticket_no = initials(p.name) + "-" + t.id;
        t.title = c.s("task_title");
        t.description = c.s("description");
        t.estimated_time = Api.toInt(c.s("estimated_time"), 0);
        t.actual_time = Api.toInt(c.s("actual_time"), 0);
        t.type_id = c.i("type");
        t.priority_id = c.i("priority");
        t.status_id = c.st.task_statuses.isEmpty() ? 0 : c.st.task_statuses.get(0).id;
        t.bucket_id = c.st.buckets.isEmpty() ? 0 : c.st.buckets.get(0).id;
        t.due_date = c.s("due_date");
        t.start_date = LocalDate.now().format(Api.PICKER);
        t.created_at = t.updated_at = Api.now();
        t.created_by = by.employee_id;
        c.st.tasks.add(t);
        c.st.activity(t.id, by.employee_id, "", "Task created by " + by.fullName());
        assignAll(c, t, c.ids("employees"), by.employee_id, by.fullName());
        if (!c.s("comment").isEmpty()) comment(c, t, by, c.s("comment"));
        return taskAnswer(true, t.id, "Task added successfully");
    }

    private static String initials(String name) {
        StringBuilder sb = new StringBuilder();
        for (String w : name.trim().split("\\s+")) if (!w.isEmpty()) sb.append(Character.toUpperCase(w.charAt(0)));
        return sb.length() == 0 ? "T" : sb.toString();
    }

    /** AddTaskResponse: applies the fields sent (blank ones are left) and logs each change. */
    static Object update(Ctx c) {
        Task t = c.st.task(c.i("task_id"));
        if (t == null) return taskAnswer(false, 0, "Task not found");
        Employee by = c.st.emp(c.s("emp_id"));
        int actor = by == null ? 0 : by.employee_id;
        String actorName = !c.s("updated_by").isEmpty() ? c.s("updated_by") : by == null ? "" : by.fullName();
        List<String> changes = new ArrayList<>();
        if (!c.s("task_title").isEmpty() && !c.s("task_title").equals(t.title)) {
            changes.add("Title changed from \"" + t.title + "\" to \"" + c.s("task_title") + "\"");
            t.title = c.s("task_title");
        }
        if (c.p.containsKey("description") && !c.s("description").equals(t.description)) {
            changes.add("Description updated");
            t.description = c.s("description");
        }
        int est = Api.toInt(c.s("estimated_time"), t.estimated_time);
        if (est != t.estimated_time) {
            changes.add("Estimated time changed from " + t.estimated_time + " to " + est + " hrs");
            t.estimated_time = est;
        }
        int act = Api.toInt(c.s("actual_time"), t.actual_time);
        if (act != t.actual_time) {
            changes.add("Actual time changed from " + t.actual_time + " to " + act + " hrs");
            t.actual_time = act;
        }
        t.type_id = changeItem(c, changes, "Type", c.st.task_types, t.type_id, "type");
        t.priority_id = changeItem(c, changes, "Priority", c.st.task_priorities, t.priority_id, "priority");
        t.status_id = changeItem(c, changes, "Status", c.st.task_statuses, t.status_id, "status");
        t.bucket_id = changeItem(c, changes, "Bucket", c.st.buckets, t.bucket_id, "bucket");
        if (!c.s("due_date").isEmpty() && !c.s("due_date").equals(t.due_date)) {
            changes.add("Due date changed from " + t.due_date + " to " + c.s("due_date"));
            t.due_date = c.s("due_date");
        }
        if (!c.s("start_date").isEmpty() && !c.s("start_date").equals(t.start_date)) {
            changes.add("Start date changed from " + t.start_date + " to " + c.s("start_date"));
            t.start_date = c.s("start_date");
        }
        String progress = c.s("progress");
        if (!progress.isEmpty() && !progress.equals(t.progress)) {
            int v = Api.toInt(progress, -1);
            if (v < 0 || v > 100) return taskAnswer(false, t.id, "Progress must be between 0 and 100");
            changes.add("Progress changed from " + t.progress + "% to " + v + "%");
            t.progress = String.valueOf(v);
        }
        if (!changes.isEmpty()) {
            t.updated_at = Api.now();
            for (String change : changes) c.st.activity(t.id, actor, actorName, change + " by " + actorName);
        }
        return taskAnswer(true, t.id, changes.isEmpty() ? "No changes" : "Task updated successfully");
    }

    /** The new id of a pick-list field when a known, different one was sent; records the change. */
    private static int changeItem(Ctx c, List<String> changes, String label, List<Item> list, int current, String key) {
        Item next = c.s(key).isEmpty() ? null : State.byId(list, c.i(key));
        if (next == null || next.id == current) return current;
        changes.add(label + " changed from " + State.itemName(list, current) + " to " + next.name);
        return next.id;
    }

    /** ApiResponse: the task leaves every list. */
    static Object delete(Ctx c) {
        Task t = c.st.task(c.i("task_id"));
        if (t == null) return failMsg("Task not found");
        t.deleted = true;
        c.st.activity(t.id, 0, "", "Task deleted");
        return okMsg("Task deleted successfully");
    }

    /** GetEmpListResponse: the task's assignees. */
    static Object assignees(Ctx c) {
        Task t = c.st.task(c.i("task_id"));
        if (t == null) return fail(State.empList(List.of(), "Task not found"));
        List<Map<String, Object>> out = new ArrayList<>();
        Project p = State.byId(c.st.projects, t.project_id);
        for (int id : t.assignees) {
            Employee e = c.st.emp(id);
            if (e != null) out.add(c.st.empInfo(e, p == null ? null : p.member(id)));
        }
        return ok(State.empList(out, ""));
    }

    /** GetEmpListResponse: the project's members not yet on the task. */
    static Object assignable(Ctx c) {
        Task t = c.st.task(c.i("task_id"));
        Project p = c.st.project(t == null ? c.i("project_id") : t.project_id);
        if (t == null || p == null) return fail(State.empList(List.of(), "Task not found"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Member mb : p.members) {
            Employee e = c.st.emp(mb.emp_id);
            if (e != null && !t.assignees.contains(mb.emp_id)) out.add(c.st.empInfo(e, mb));
        }
        return ok(State.empList(out, ""));
    }

    private static void assignAll(Ctx c, Task t, List<Integer> ids, int actor, String actorName) {
        for (int id : ids) {
            Employee e = c.st.emp(id);
            if (e == null || t.assignees.contains(id)) continue;
            t.assignees.add(id);
            c.st.activity(t.id, actor, actorName, "Task assigned to " + e.fullName() + " by " + actorName);
            if (id != actor) c.st.notify(id, "Task " + t.id + " assigned to you by " + actorName + ": " + t.title);
        }
    }

    /** ApiResponse: emp_id is a comma list; remove_flag "1" unassigns them, else assigns them. */
    static Object assign(Ctx c) {
        Task t = c.st.task(c.i("task_id"));
        if (t == null) return failMsg("Task not found");
        List<Integer> ids = c.ids("emp_id");
        if (ids.isEmpty()) return failMsg("Please select an employee");
        for (int id : ids) if (c.st.emp(id) == null) return failMsg("Employee " + id + " not found");
        String actorName = c.s("task_assigned_by");
        Employee actor = c.st.empByName(actorName);
        int actorId = actor == null ? 0 : actor.employee_id;
        if ("1".equals(c.s("remove_flag"))) {
            for (int id : ids) {
                if (!t.assignees.remove(Integer.valueOf(id))) continue;
                c.st.activity(t.id, actorId, actorName, c.st.name(id) + " removed from task by " + actorName);
            }
            return okMsg("Employee removed successfully");
        }
        assignAll(c, t, ids, actorId, actorName);
        return okMsg("Employee assigned successfully");
    }

    private static void comment(Ctx c, Task t, Employee by, String text) {
        Comment cm = new Comment();
        cm.id = State.nextId(c.st.comments);
        cm.task_id = t.id;
        cm.emp_id = by.employee_id;
        cm.commented_by = by.fullName();
        cm.commented_at = Api.now();
        cm.comment = text;
        c.st.comments.add(cm);
        c.st.activity(t.id, by.employee_id, "", "Comment added by " + by.fullName());
        List<Integer> told = new ArrayList<>(t.assignees);
        if (!told.contains(t.created_by)) told.add(t.created_by);
        for (int id : told) {
            if (id != by.employee_id && c.st.emp(id) != null) {
                c.st.notify(id, "Task " + t.id + " has a new comment from " + by.fullName() + ": " + text);
            }
        }
    }

    /** ApiResponse: the comment joins the task's comments; the others on the task are notified. */
    static Object addComment(Ctx c) {
        Task t = c.st.task(c.i("task_id"));
        Employee by = c.st.emp(c.s("emp_id"));
        if (t == null) return failMsg("Task not found");
        if (by == null) return failMsg("Employee not found");
        if (c.s("comment").isEmpty()) return failMsg("Comment is required");
        comment(c, t, by, c.s("comment"));
        return okMsg("Comment added successfully");
    }

    /** TaskCommentResponse: oldest first. */
    static Object comments(Ctx c) {
        Task t = c.st.task(c.i("task_id"));
        List<Object> out = new ArrayList<>();
        if (t != null) {
            for (Comment cm : c.st.comments) {
                if (cm.task_id == t.id) {
                    out.add(m("id", cm.id, "commented_by", cm.commented_by, "task_id", cm.task_id,
                            "commented_at", cm.commented_at, "comment", cm.comment));
                }
            }
        }
        return t == null ? fail(m("taskCommentInfo", out)) : ok(m("taskCommentInfo", out));
    }

    private static List<Object> activityViews(Ctx c, int taskId, int empId) {
        List<Object> out = new ArrayList<>();
        for (int i = c.st.activities.size() - 1; i >= 0; i--) {
            Activity a = c.st.activities.get(i);
            if (taskId != 0 ? a.task_id != taskId : a.emp_id != empId) continue;
            out.add(m("id", a.id, "task_id", a.task_id, "activity", a.activity, "activity_at", a.activity_at,
                    "activity_by", a.activity_by));
        }
        return out;
    }

    /** TaskActivityResponse: the task's log, newest first, under taskActivities. */
    static Object activities(Ctx c) {
        Task t = State.byId(c.st.tasks, c.i("task_id"));
        if (t == null) return fail(m("taskActivities", List.of(), "empLogData", List.of()));
        return ok(m("taskActivities", activityViews(c, t.id, 0), "empLogData", List.of()));
    }

    /** TaskActivityResponse: what the employee did, newest first, under empLogData. */
    static Object employeeLog(Ctx c) {
        Employee e = c.st.emp(c.s("emp_id"));
        if (e == null) return fail(m("taskActivities", List.of(), "empLogData", List.of()));
        return ok(m("taskActivities", List.of(), "empLogData", activityViews(c, 0, e.employee_id)));
    }

    /** TaskAttachmentResponse. */
    static Object docs(Ctx c) {
        Task t = c.st.task(c.i("task_id"));
        List<Object> out = new ArrayList<>();
        if (t != null) {
            for (Doc d : c.st.task_docs) {
                if (d.task_id != t.id) continue;
                out.add(m("document_id", d.id, "document_name", d.document_name, "employee_id", d.employee_id,
                        "employee_name", d.employee_name, "attached_at", d.attached_at,
                        "document_file", c.fileUrl(d.file)));
            }
        }
        return t == null ? fail(m("taskDocuments", out)) : ok(m("taskDocuments", out));
    }

    /**
     * ApiResponse. The upload (a form POST, base64 document) keeps the file; delete_flag "1"
     * (form POST or GET) removes the document named by document_id, or by its name or URL.
     */
    static Object uploadOrDeleteDoc(Ctx c) {
        Task t = c.st.task(c.i("task_id"));
        if (t == null) return failMsg("Task not found");
        Employee by = c.st.emp(c.s("attached_by"));
        String byName = !c.s("attached_by_emp_name").isEmpty() ? c.s("attached_by_emp_name")
                : by == null ? "" : by.fullName();
        int byId = by == null ? 0 : by.employee_id;
        if ("1".equals(c.s("delete_flag"))) {
            Doc d = ProjectsApi.findDoc(c, c.st.task_docs, 0, t.id);
            if (d == null) return failMsg("Document not found");
            c.st.task_docs.remove(d);
            c.st.files.remove(d.file);
            c.st.activity(t.id, byId, byName, "Document " + d.document_name + " deleted by " + byName);
            return okMsg("Document deleted successfully");
        }
        byte[] bytes = ProjectsApi.decode(c.raw("document"));
        if (c.s("document_name").isEmpty() || bytes == null) return failMsg("Document name and file are required");
        Doc d = new Doc();
        d.id = State.nextId(c.st.task_docs);
        d.task_id = t.id;
        d.project_id = t.project_id;
        d.document_name = c.s("document_name");
        d.employee_id = byId;
        d.employee_name = byName;
        d.attached_at = Api.now();
        d.file = c.st.storeFile("tdoc" + d.id, d.document_name, bytes);
        c.st.task_docs.add(d);
        c.st.activity(t.id, byId, byName, "Document " + d.document_name + " attached by " + byName);
        return okMsg("Document uploaded successfully");
    }
}
