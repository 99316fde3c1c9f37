// Stand-in for the app's backend (the real one cannot be had): appraisal endpoints — an employee's
// goals and self-ratings, peer reviews, the manager's and HR's ratings, and the flags that close
// the manager's and HR's appraisal of an employee.
package backend;

import static backend.Api.fail;
import static backend.Api.m;
import static backend.Api.ok;

import backend.Api.Ctx;
import backend.Api.Handler;
import backend.State.Employee;
import backend.State.Goal;
import backend.State.PeerReview;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class AppraisalsApi {
    private AppraisalsApi() {}

    static void register(Map<String, Handler> r) {
        r.put("getGoalsApi.php", AppraisalsApi::goals);
        r.put("submitGoalDetails.php", AppraisalsApi::submitGoal);
        r.put("getMyPeersApi.php", AppraisalsApi::peers);
        r.put("getMyPeerGoals.php", AppraisalsApi::peerGoals);
        r.put("getEmployeePeerReviewApi.php", AppraisalsApi::peerReviews);
        r.put("getManagerEmployeeGoalApi.php", AppraisalsApi::managerGoals);
        r.put("submitManagerReview.php", AppraisalsApi::submitManager);
        r.put("hr/getHrGoalsApi.php", AppraisalsApi::hrGoals);
        r.put("hr/submitHrReview.php", AppraisalsApi::submitHr);
        r.put("setEmployeeFlagsApi.php", AppraisalsApi::setFlags);
    }

    private static List<Goal> goalsOf(Ctx c, int empId) {
        List<Goal> out = new ArrayList<>();
        for (Goal g : c.st.goals) if (g.emp_id == empId) out.add(g);
        return out;
    }

    private static PeerReview review(Ctx c, int goalId, int fromId) {
        for (PeerReview r : c.st.peer_reviews) if (r.goal_id == goalId && r.from_emp_id == fromId) return r;
        return null;
    }

    /** The app's EmployeeGoal, rated by the employee (self) or by a peer (review non-null). */
    private static Map<String, Object> goalView(Goal g, PeerReview review, int reviewerId) {
        return m("id", g.id, "emp_id", g.emp_id, "created_by_emp_id", g.created_by_emp_id, "other", g.other,
                "created_at", g.created_at, "goal_name", g.goal_name, "goal_description", g.goal_description,
                "type", g.type, "employee_rating", review != null ? review.rating : reviewerId == g.emp_id ? g.employee_rating : null,
                "employee_comment", review != null ? review.comment : reviewerId == g.emp_id ? g.employee_comment : null,
                "review_by_id", reviewerId);
    }

    private static Map<String, Object> submitAnswer(boolean good, String message) {
        Map<String, Object> data = m("msg", message);
        return good ? ok(data) : fail(data);
    }

    /** The rating as a whole number from 0 to 10, or null when it is not one. */
    private static String rating(String s) {
        Integer v = Api.intOrNull(s);
        return v == null || v < 0 || v > 10 ? null : String.valueOf(v);
    }

    /** GetGoalResponse: the employee's goals with self-ratings and the appraisal flag. */
    static Object goals(Ctx c) {
        Employee e = c.st.emp(c.s("emp_id"));
        if (e == null) return fail(m("employeeGoals", List.of(), "totalGoalCount", 0, "goalsCompletedCount", 0, "appraisalFlag", "0"));
        List<Object> out = new ArrayList<>();
        int done = 0;
        for (Goal g : goalsOf(c, e.employee_id)) {
            out.add(goalView(g, null, e.employee_id));
            if (g.employee_rating != null) done++;
        }
        return ok(m("employeeGoals", out, "totalGoalCount", out.size(), "goalsCompletedCount", done,
                "appraisalFlag", String.valueOf(e.appraisal_flag)));
    }

    /** SubmitGoalResponse: a self-rating (from == to) or a peer's rating of a goal. */
    static Object submitGoal(Ctx c) {
        Employee to = c.st.emp(c.s("to_emp_id"));
        Employee from = c.st.emp(c.s("from_emp_id"));
        Goal g = State.byId(c.st.goals, c.i("goal_id"));
        if (to == null || from == null) return submitAnswer(false, "Employee not found");
        if (g == null || g.emp_id != to.employee_id) return submitAnswer(false, "Goal not found");
        String rating = rating(c.s("goal_employee_rating"));
        if (rating == null) return submitAnswer(false, "Rating must be a whole number from 0 to 10");
        if (to.appraisal_flag == 1) return submitAnswer(false, "The appraisal is already closed");
        if (from == to) {
            if (c.st.constants.self_appraisal_form_show == 0) return submitAnswer(false, "Self appraisal is closed");
            g.employee_rating = rating;
            g.employee_comment = c.s("goal_employee_comment");
            return submitAnswer(true, "Goal submitted successfully");
        }
        if (c.st.constants.peer_review_form_show == 0) return submitAnswer(false, "Peer review is closed");
        PeerReview r = review(c, g.id, from.employee_id);
        if (r == null) {
            r = new PeerReview();
            r.id = State.nextId(c.st.peer_reviews);
            r.goal_id = g.id;
            r.from_emp_id = from.employee_id;
            c.st.peer_reviews.add(r);
        }
        r.rating = rating;
        r.comment = c.s("goal_employee_comment");
        return submitAnswer(true, "Peer review submitted successfully");
    }

    /** GetMyPeersResponse: the employees who share the employee's manager. */
    static Object peers(Ctx c) {
        Employee e = c.st.emp(c.s("emp_id"));
        if (e == null) return fail(m("myPeers", List.of()));
        List<Object> out = new ArrayList<>();
        for (Employee p : c.st.employees) {
            if (p != e && e.manager_id != 0 && p.manager_id == e.manager_id) {
                out.add(m("emp_id", p.employee_id, "firstname", p.firstname, "lastname", p.lastname));
            }
        }
        return ok(m("myPeers", out));
    }

    /** GetMyPeerGoalResponse: emp_id's goals with the ratings from_emp_id gave them. */
    static Object peerGoals(Ctx c) {
        Employee e = c.st.emp(c.s("emp_id"));
        Employee from = c.st.emp(c.s("from_emp_id"));
        if (e == null || from == null) return fail(m("employeeGoals", List.of(), "totalGoalCount", 0, "goalsCompletedCount", 0));
        List<Object> out = new ArrayList<>();
        int done = 0;
        for (Goal g : goalsOf(c, e.employee_id)) {
            PeerReview r = review(c, g.id, from.employee_id);
            out.add(goalView(g, r, from.employee_id));
            if (r != null) done++;
        }
        return ok(m("employeeGoals", out, "totalGoalCount", out.size(), "goalsCompletedCount", done));
    }

    /** MyEmpPeerReviewResponse: the peers' reviews of the employee's goals. */
    static Object peerReviews(Ctx c) {
        Employee e = c.st.emp(c.s("emp_id"));
        if (e == null) return fail(m("employeePeerReviews", List.of()));
        List<Object> out = new ArrayList<>();
        for (PeerReview r : c.st.peer_reviews) {
            Goal g = State.byId(c.st.goals, r.goal_id);
            if (g == null || g.emp_id != e.employee_id) continue;
            out.add(m("review_by_id", String.valueOf(r.from_emp_id), "review_by", c.st.name(r.from_emp_id),
                    "goal_name", g.goal_name, "employee_rating", r.rating, "employee_comment", r.comment));
        }
        return ok(m("employeePeerReviews", out));
    }

    /** GetMyEmpGoalsResponse: the employee's goals with self and manager ratings. */
    static Object managerGoals(Ctx c) {
        Employee e = c.st.emp(c.s("emp_id"));
        if (e == null) return fail(m("employeeGoals", List.of(), "totalGoalCount", 0, "goalsCompletedCount", 0));
        int manager = c.i("manager_id") != 0 ? c.i("manager_id") : e.manager_id;
        List<Object> out = new ArrayList<>();
        int done = 0;
        for (Goal g : goalsOf(c, e.employee_id)) {
            out.add(m("id", g.id, "emp_id", g.emp_id, "goal_name", g.goal_name, "goal_description", g.goal_description,
                    "type", g.type, "employee_rating", Api.intOrNull(g.employee_rating),
                    "employee_comment", g.employee_comment, "manager_id", g.manager_id != 0 ? g.manager_id : manager,
                    "manager_rating", Api.intOrNull(g.manager_rating), "manager_comment", g.manager_comment,
                    "review_by_id", g.manager_id != 0 ? g.manager_id : manager));
            if (g.manager_rating != null) done++;
        }
        return ok(m("employeeGoals", out, "totalGoalCount", out.size(), "goalsCompletedCount", done));
    }

    /** SubmitGoalResponse: the manager's rating of a goal, until the appraisal is closed. */
    static Object submitManager(Ctx c) {
        Employee to = c.st.emp(c.s("to_emp_id"));
        Employee manager = c.st.emp(c.s("manager_id"));
        Goal g = State.byId(c.st.goals, c.i("goal_id"));
        if (to == null || manager == null) return submitAnswer(false, "Employee not found");
        if (g == null || g.emp_id != to.employee_id) return submitAnswer(false, "Goal not found");
        String rating = rating(c.s("manager_rating"));
        if (rating == null) return submitAnswer(false, "Rating must be a whole number from 0 to 10");
        if (to.appraisal_flag == 1) return submitAnswer(false, "The appraisal is already closed");
        g.manager_id = manager.employee_id;
        g.manager_rating = rating;
        g.manager_comment = c.s("manager_comment");
        if (!c.s("other_comment").isEmpty()) g.other = c.s("other_comment");
        return submitAnswer(true, "Review submitted successfully");
    }

    /** GetHRGoalsResponse: the employee's goals with HR's ratings and the HR flag. */
    static Object hrGoals(Ctx c) {
        Employee e = c.st.emp(c.s("emp_id"));
        if (e == null) return fail(m("hrGoals", List.of(), "hrAppraisalFlag", "0"));
        List<Object> out = new ArrayList<>();
        for (Goal g : goalsOf(c, e.employee_id)) {
            Integer hr = Api.intOrNull(g.hr_rating);
            out.add(m("id", g.id, "emp_id", g.emp_id, "goal_name", g.goal_name, "goal_description", g.goal_description,
                    "type", g.type, "hr_rating", hr == null ? 0 : hr, "hr_comment", Api.nz(g.hr_comment),
                    "review_by_id", g.hr_id));
        }
        return ok(m("hrGoals", out, "hrAppraisalFlag", String.valueOf(e.hr_flag)));
    }

    /** SubmitGoalResponse: HR's rating of a goal, until HR closes the appraisal. */
    static Object submitHr(Ctx c) {
        Employee to = c.st.emp(c.s("to_emp_id"));
        Employee hr = c.st.emp(c.s("hr_id"));
        Goal g = State.byId(c.st.goals, c.i("goal_id"));
        if (to == null || hr == null) return submitAnswer(false, "Employee not found");
        if (g == null || g.emp_id != to.employee_id) return submitAnswer(false, "Goal not found");
        String rating = rating(c.s("hr_rating"));
        if (rating == null) return submitAnswer(false, "Rating must be a whole number from 0 to 10");
        if (to.hr_flag == 1) return submitAnswer(false, "The HR appraisal is already closed");
        g.hr_id = hr.employee_id;
        g.hr_rating = rating;
        g.hr_comment = c.s("hr_comment");
        return submitAnswer(true, "HR review submitted successfully");
    }

    /** ApiResponse: sets the given flags ("" leaves a flag): apprisal_flag (manager), hr_flag (HR). */
    static Object setFlags(Ctx c) {
        Employee e = c.st.emp(c.s("emp_id"));
        if (e == null) return Api.failMsg("Employee not found");
        if (!c.s("apprisal_flag").isEmpty()) e.appraisal_flag = c.i("apprisal_flag") == 1 ? 1 : 0;
        if (!c.s("hr_flag").isEmpty()) e.hr_flag = c.i("hr_flag") == 1 ? 1 : 0;
        return Api.okMsg("Appraisal submitted successfully");
    }
}
