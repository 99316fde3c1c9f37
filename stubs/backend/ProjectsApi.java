// Stand-in for the app's backend (the real one cannot be had): project endpoints — lists and
// details, the three-step add/edit, archiving, technologies, documents, members and permissions.
package backend;

import static backend.Api.fail;
import static backend.Api.failMsg;
import static backend.Api.m;
import static backend.Api.ok;
import static backend.Api.okMsg;

import backend.Api.Ctx;
import backend.Api.Handler;
import backend.State.Client;
import backend.State.Doc;
import backend.State.Employee;
import backend.State.Item;
import backend.State.Member;
import backend.State.Project;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

final class ProjectsApi {
    private ProjectsApi() {}

    static void register(Map<String, Handler> r) {
        r.put("projects/getProjectListApi.php", ProjectsApi::list);
        r.put("projects/getProjectDetailsApi.php", ProjectsApi::details);
        r.put("projects/getProjectTypesApi.php", ProjectsApi::types);
        r.put("projects/clients/getClientInfoApi.php", ProjectsApi::clients);
        r.put("projects/addProjectApi.php", ProjectsApi::addProject);
        r.put("projects/deleteProjectApi.php", ProjectsApi::archive);
        r.put("projects/getTechnologyList.php", ProjectsApi::allTechnologies);
        r.put("projects/getProjectSpecificTechnologies.php", ProjectsApi::projectTechnologies);
        r.put("projects/getUnselectedProjectTechnologiesApi.php", ProjectsApi::otherTechnologies);
        r.put("projects/addRemoveProjectTechnologiesApi.php", ProjectsApi::updateTechnologies);
        r.put("projects/getProjectDocumentsApi.php", ProjectsApi::docs);
        r.put("projects/uploadProjectDocumentApi.php", ProjectsApi::uploadOrDeleteDoc);
        r.put("projects/getEmployeesUnderProject.php", ProjectsApi::members);
        r.put("projects/getEmployeeForProjectApi.php", ProjectsApi::nonMembers);
        r.put("projects/assignProjectToEmployeeApi.php", ProjectsApi::addOrRemoveMember);
        r.put("projects/updateEmpPermissionApi.php", ProjectsApi::updateMember);
        r.put("getEmpPermissionApi.php", ProjectsApi::permissions);
    }

    /** The app's AllProjectListModel, with the given employee's permissions on it. */
    static Map<String, Object> view(Ctx c, Project p, int empId) {
        Client cl = State.byId(c.st.clients, p.client_id);
        return m("id", p.id, "name", p.name, "type", State.itemName(c.st.project_types, p.type_id),
                "type_id", p.type_id, "client_name", cl == null ? "" : cl.client_name, "client_id", p.client_id,
                "deadline", p.deadline, "start_date", p.start_date, "description", p.description,
                "technologies", String.join(",", p.technologies), "shift", p.shift, "status", p.status,
                "project_logo", c.fileUrl(p.project_logo), "employee_permission", c.st.permissionNames(p.member(empId)));
    }

    /** GetProjectListResponse: the live projects the employee is a member of. */
    static Object list(Ctx c) {
        Employee e = c.st.emp(c.s("emp_id"));
        if (e == null) return fail(m("projectData", List.of()));
        List<Object> out = new ArrayList<>();
        for (Project p : c.st.projects) {
            if (!p.archived && p.member(e.employee_id) != null) out.add(view(c, p, e.employee_id));
        }
        return ok(m("projectData", out));
    }

    /** GetProjectListResponse holding the one project. */
    static Object details(Ctx c) {
        Project p = c.st.project(c.i("project_id"));
        if (p == null) return fail(m("projectData", List.of()));
        return ok(m("projectData", List.of(view(c, p, c.i("emp_id")))));
    }

    static Object types(Ctx c) {
        List<Object> out = new ArrayList<>();
        for (Item t : c.st.project_types) out.add(m("id", String.valueOf(t.id), "type", t.name));
        return ok(m("projectType", out));
    }

    static Object clients(Ctx c) {
        List<Object> out = new ArrayList<>();
        for (Client cl : c.st.clients) {
            out.add(m("id", cl.id, "client_name", cl.client_name, "country", cl.country, "location", cl.location,
                    "logo", logoUrl(c, cl.logo), "client_logo", logoUrl(c, cl.client_logo)));
        }
        return ok(m("clientInfo", out));
    }

    /** The URL a stored logo is served under; null (no logo) when the client has none. */
    private static String logoUrl(Ctx c, String file) {
        return file == null || file.isEmpty() ? null : c.fileUrl(file);
    }

    private static Map<String, Object> addAnswer(boolean good, String projectId, String step, String message) {
        Map<String, Object> data = m("project_id", projectId, "step", step, "Message", message, "message", message);
        return good ? ok(data) : fail(data);
    }

    /**
     * AddProjectResponse. Step 1 creates the project (or, with update_flag "1", edits the given
     * one) and answers its project_id; steps 2 and 3 update it. Blank fields leave values as they are.
     */
    static Object addProject(Ctx c) {
        String step = c.s("step");
        Project p = c.st.project(c.i("project_id"));
        boolean edit = "1".equals(c.s("update_flag"));
        if (p == null && (edit || !"1".equals(step))) {
            return addAnswer(false, c.s("project_id"), step, "Project not found");
        }
        if (p == null && c.s("project_name").isEmpty()) {
            return addAnswer(false, "", step, "Project name is required");
        }
        if (!c.s("type_id").isEmpty() && State.byId(c.st.project_types, c.i("type_id")) == null) {
            return addAnswer(false, c.s("project_id"), step, "Unknown project type");
        }
        if (c.i("client_id") != 0 && State.byId(c.st.clients, c.i("client_id")) == null) {
            return addAnswer(false, c.s("project_id"), step, "Unknown client");
        }
        if (p == null) {
            p = new Project();
            p.id = State.nextId(c.st.projects);
            p.created_by = c.i("emp_id");
            Employee creator = c.st.emp(p.created_by);
            if (creator != null) { // the creator joins with every permission
                Member mb = new Member();
                mb.emp_id = creator.employee_id;
                for (Item perm : c.st.permissions) mb.permission_ids.add(perm.id);
                p.members.add(mb);
            }
            c.st.projects.add(p);
        }
        if (!c.s("project_name").isEmpty()) p.name = c.s("project_name");
        if (!c.s("type_id").isEmpty()) p.type_id = c.i("type_id");
        if (c.i("client_id") != 0) p.client_id = c.i("client_id");
        if (!c.s("billing").isEmpty()) p.billing = c.s("billing");
        if (!c.s("shift").isEmpty()) p.shift = c.s("shift");
        if (!c.s("deadline").isEmpty()) p.deadline = c.s("deadline");
        if (!c.s("start_date").isEmpty()) p.start_date = c.s("start_date");
        if (!c.s("description").isEmpty()) p.description = c.s("description");
        byte[] logo = decode(c.raw("project_logo"));
        if (logo != null) p.project_logo = c.st.storeFile("logo" + p.id, "logo.png", logo);
        String message = edit ? "Project updated successfully" : "Project added successfully";
        return addAnswer(true, String.valueOf(p.id), step, message);
    }

    /** Base64 text (line breaks and all) to bytes, or null when blank or not base64. */
    static byte[] decode(String b64) {
        if (b64 == null || b64.isBlank()) return null;
        String s = b64.trim();
        int comma = s.indexOf(',');
        if (s.startsWith("data:") && comma > 0) s = s.substring(comma + 1);
        try {
            return Base64.getMimeDecoder().decode(s.replace(' ', '+').replace('-', '+').replace('_', '/'));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** ApiResponse: archives the project; it leaves every list. */
    static Object archive(Ctx c) {
        Project p = c.st.project(c.i("project_id"));
        if (p == null) return failMsg("Project not found");
        p.archived = true;
        p.status = "Archived";
        return okMsg("Project archived successfully");
    }

    private static Object techList(Ctx c, List<Item> items, boolean good) {
        List<Object> out = new ArrayList<>();
        for (Item t : items) out.add(m("id", t.id, "technology", t.name));
        Map<String, Object> data = m("technologies", out);
        return good ? ok(data) : fail(data);
    }

    private static List<Item> techsOf(Ctx c, Project p) {
        List<Item> out = new ArrayList<>();
        for (String name : p.technologies) {
            Item t = State.byName(c.st.technologies, name);
            if (t != null) out.add(t);
        }
        return out;
    }

    static Object allTechnologies(Ctx c) {
        return techList(c, c.st.technologies, true);
    }

    static Object projectTechnologies(Ctx c) {
        Project p = c.st.project(c.i("project_id"));
        return p == null ? techList(c, List.of(), false) : techList(c, techsOf(c, p), true);
    }

    /** The technologies not yet on the project. */
    static Object otherTechnologies(Ctx c) {
        Project p = c.st.project(c.i("project_id"));
        if (p == null) return techList(c, List.of(), false);
        List<Item> out = new ArrayList<>(c.st.technologies);
        out.removeAll(techsOf(c, p));
        return techList(c, out, true);
    }

    /**
     * GetTechnologiesRes with the project's technologies after the change. technologies is a
     * comma list of names (ids are taken too); remove_flag "1" removes them, else they are added.
     */
    static Object updateTechnologies(Ctx c) {
        Project p = c.st.project(c.i("project_id"));
        if (p == null || c.words("technologies").isEmpty()) return techList(c, List.of(), false);
        boolean remove = "1".equals(c.s("remove_flag"));
        for (String word : c.words("technologies")) {
            Item t = State.byName(c.st.technologies, word);
            if (t == null && Api.toInt(word, 0) != 0) t = State.byId(c.st.technologies, Api.toInt(word, 0));
            if (t == null && !remove) { // a new name joins the catalogue
                t = new Item();
                t.id = State.nextId(c.st.technologies);
                t.name = word;
                c.st.technologies.add(t);
            }
            if (t == null) continue;
            String name = t.name;
            p.technologies.removeIf(n -> n.equalsIgnoreCase(name));
            if (!remove) p.technologies.add(name);
        }
        return techList(c, techsOf(c, p), true);
    }

    /** GetDocsResponse: the project's documents with the URLs this server serves them under. */
    static Object docs(Ctx c) {
        Project p = c.st.project(c.i("project_id"));
        List<Object> out = new ArrayList<>();
        if (p != null) {
            for (Doc d : c.st.project_docs) {
                if (d.project_id == p.id) {
                    out.add(m("id", d.id, "document_name", d.document_name, "document_file", c.fileUrl(d.file)));
                }
            }
        }
        Map<String, Object> data = m("project_id", c.s("project_id"), "projectDocumentsInfo", out);
        return p == null ? fail(data) : ok(data);
    }

    /**
     * ApiResponse. With delete_flag "1" removes the document named by document_id (or by its
     * name or URL); otherwise keeps the base64 document under document_name.
     */
    static Object uploadOrDeleteDoc(Ctx c) {
        Project p = c.st.project(c.i("project_id"));
        if (p == null) return failMsg("Project not found");
        if ("1".equals(c.s("delete_flag"))) {
            Doc d = findDoc(c, c.st.project_docs, p.id, 0);
            if (d == null) return failMsg("Document not found");
            c.st.project_docs.remove(d);
            c.st.files.remove(d.file);
            return okMsg("Document deleted successfully");
        }
        byte[] bytes = decode(c.raw("document"));
        if (c.s("document_name").isEmpty() || bytes == null) return failMsg("Document name and file are required");
        Doc d = new Doc();
        d.id = State.nextId(c.st.project_docs);
        d.project_id = p.id;
        d.document_name = c.s("document_name");
        d.file = c.st.storeFile("pdoc" + d.id, d.document_name, bytes);
        d.attached_at = Api.now();
        c.st.project_docs.add(d);
        return okMsg("Document uploaded successfully");
    }

    /** The document of the project (or task) named by document_id, else by document name or URL. */
    static Doc findDoc(Ctx c, List<Doc> docs, int projectId, int taskId) {
        for (Doc d : docs) {
            if ((projectId != 0 && d.project_id != projectId) || d.task_id != taskId) continue;
            boolean named = d.document_name.equals(c.s("document_name"))
                    || (!c.s("document").isEmpty() && c.fileUrl(d.file).equals(c.s("document")));
            if (c.i("document_id") != 0 ? d.id == c.i("document_id") : named) return d;
        }
        return null;
    }

    /** GetEmpListResponse: the members with their shift and permissions. */
    static Object members(Ctx c) {
        Project p = c.st.project(c.i("project_id"));
        if (p == null) return fail(State.empList(List.of(), "Project not found"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Member mb : p.members) {
            Employee e = c.st.emp(mb.emp_id);
            if (e != null) out.add(c.st.empInfo(e, mb));
        }
        return ok(State.empList(out, ""));
    }

    /** GetEmpListResponse: the employees not yet on the project. */
    static Object nonMembers(Ctx c) {
        Project p = c.st.project(c.i("project_id"));
        if (p == null) return fail(State.empList(List.of(), "Project not found"));
        List<Employee> out = new ArrayList<>();
        for (Employee e : c.st.employees) if (p.member(e.employee_id) == null) out.add(e);
        return ok(State.empList(c.st.empInfos(out), ""));
    }

    private static List<Integer> permissionIds(Ctx c) {
        List<Integer> ids = new ArrayList<>();
        for (int id : c.ids("permission_id")) if (State.byId(c.st.permissions, id) != null) ids.add(id);
        if (ids.isEmpty()) { // only names came
            for (String word : c.words("permission").isEmpty() ? c.words("permissions") : c.words("permission")) {
                Item perm = State.byName(c.st.permissions, word);
                if (perm != null && !ids.contains(perm.id)) ids.add(perm.id);
            }
        }
        return ids;
    }

    /** ApiResponse: remove_flag "1" takes the employees off; else adds them with shift and permissions. */
    static Object addOrRemoveMember(Ctx c) {
        Project p = c.st.project(c.i("project_id"));
        if (p == null) return failMsg("Project not found");
        List<Integer> ids = c.ids("emp_id");
        if (ids.isEmpty()) return failMsg("Please select an employee");
        for (int id : ids) if (c.st.emp(id) == null) return failMsg("Employee " + id + " not found");
        if ("1".equals(c.s("remove_flag"))) {
            for (int id : ids) if (p.member(id) == null) return failMsg(c.st.name(id) + " is not on this project");
            p.members.removeIf(mb -> ids.contains(mb.emp_id));
            return okMsg("Employee removed successfully");
        }
        for (int id : ids) {
            Member mb = p.member(id);
            if (mb == null) {
                mb = new Member();
                mb.emp_id = id;
                p.members.add(mb);
            }
            mb.shift = c.s("shift");
            mb.permission_ids = permissionIds(c);
        }
        return okMsg("Employee added successfully");
    }

    /** ApiResponse: a member's new permissions and shift. */
    static Object updateMember(Ctx c) {
        Project p = c.st.project(c.i("project_id"));
        if (p == null) return failMsg("Project not found");
        Member mb = p.member(c.i("emp_id"));
        if (mb == null) return failMsg("Employee is not on this project");
        mb.permission_ids = permissionIds(c);
        if (!c.s("shift").isEmpty()) mb.shift = c.s("shift");
        return okMsg("Permissions updated successfully");
    }

    /** PermissionResponse: the permissions a member can hold. */
    static Object permissions(Ctx c) {
        List<Object> out = new ArrayList<>();
        for (Item perm : c.st.permissions) {
            out.add(m("id", perm.id, "permission", perm.name, "is_active", String.valueOf(perm.is_active)));
        }
        return ok(m("permission", out));
    }
}
