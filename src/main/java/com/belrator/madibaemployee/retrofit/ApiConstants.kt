/*
 * Collects the server base URLs and the relative endpoint paths that the networking layer joins to
 * build request URLs. Every member is a compile-time constant in the companion object, read as
 * ApiConstants.NAME with no instance needed. Kotlin copies const values into each place that uses
 * them at compile time, so changing one means rebuilding its users. The paths are grouped by
 * server subfolder: projects, tasks, hr, employee, meeting and log, plus files that sit directly
 * in the base folder.
 */
package com.belrator.madibaemployee.retrofit

/**
 * Serves only as a namespace for the companion's constants; nothing in the class body needs an
 * instance.
 */
class ApiConstants {

    companion object {
        /**
         * Ends with a slash, which Retrofit requires of a base URL. Each relative path below
         * resolves inside the versioned folder, so "hr/getManagerListApi.php" is appended after
         * it, while a path starting with a slash would replace the whole folder part of the base.
         */
        const val BASE_URL = "https://api.example/apis/employee-app/v1.2_android/"
        /**
         * A second base URL on a different host, also ending in a slash so that relative paths
         * resolve beneath its folder.
         */
        const val BASE_URL_COWIN = "https://cdn-api.co-vin.in/api/v2/appointment/sessions/public/"

        /**
         * Paths with no folder prefix, like this one, resolve directly in the base folder.
         */
        const val API_CHECK_LOGIN = "loginCheckApi.php"
        const val API_SUBMIT_MANAGER_REVIEW = "submitManagerReview.php"
        const val GET_MANAGER_LIST = "hr/getManagerListApi.php"
        const val GET_ROLE_LIST = "hr/getRoleListApi.php"
        /**
         * Several names here and above, such as TECH_UDER_PROJ_API, ALL_TECH_LIST_API and
         * GET_ROLE_LIST, lack the API_ prefix used elsewhere, so search by path value rather than
         * by prefix when looking for an endpoint.
         */
        const val TECH_UDER_PROJ_API = "projects/getProjectSpecificTechnologies.php"
        const val UPDATE_TECH_PROJECT_API = "projects/addRemoveProjectTechnologiesApi.php"
        const val ALL_TECH_LIST_API = "projects/getUnselectedProjectTechnologiesApi.php"
        const val API_DELETE_PROJECT = "projects/deleteProjectApi.php"
        const val API_GET_TECHNOLOGIES_API = "projects/getTechnologyList.php"
        const val API_GET_PROJECT_TYPE_API = "projects/getProjectTypesApi.php"
        const val API_GET_CLIENT_LIST_API = "projects/clients/getClientInfoApi.php"
        const val API_ADD_PROJECT_API = "projects/addProjectApi.php"
        const val API_UPLOAD_DOCS = "projects/uploadProjectDocumentApi.php"
        const val API_EMP_LOGS = "log/getEmpLogApi.php"
        const val API_EXPORT_HR = "exportHRGoals.php"
        const val API_DOWNLOAD_MY_EMP_GOALS_FORM = "exportEmployeeAppraisal.php"
        const val API_DOWNLOAD_MY_EMP_PEER_FORM = "exportPeer.php"
        const val API_GET_EMP_UNDER_PROJECT = "projects/getEmployeesUnderProject.php"
        const val API_GET_PROJECT_DOCS = "projects/getProjectDocumentsApi.php"
        const val API_UPDATE_APPRAISAL = "setEmployeeFlagsApi.php"
        const val API_GET_EMPLIST_PROJECT = "projects/getEmployeeForProjectApi.php"
        const val API_ADD_EMP_FOR_PROJECT = "projects/assignProjectToEmployeeApi.php"
        const val API_PROJECT_DETAILS = "projects/getProjectDetailsApi.php"
        const val API_UPDATE_PERMISSION = "projects/updateEmpPermissionApi.php"
        const val API_PERMISSION = "getEmpPermissionApi.php"
        const val API_GET_EMPS_UNDER_TASK = "tasks/getEmployeeUnderTaskApi.php"
        const val API_ADD_COMMENT = "tasks/addTaskCommentsApi.php"
        const val API_GET_TASK_COMMENTS = "tasks/getTaskCommentApi.php"
        const val API_TASK_STATUS = "tasks/getTaskStatusApi.php"
        const val API_TASK_PRIORITY = "tasks/getTaskPriorityApi.php"
        const val API_TASK_TYPE = "tasks/getTaskTypeApi.php"
        const val API_GET_TASK_LIST = "tasks/getTaskListApi.php"
        const val API_EMP_TASK_LIST = "tasks/getEmployeesTaskApi.php"
        const val API_BUCKET_LIST = "tasks/getBucketListApi.php"
        const val API_ADD_TASK = "tasks/addTaskApi.php"
        const val API_GET_EMPLIST_TASK = "tasks/getEmployeeForTaskApi.php"
        const val API_ADD_EMP_FOR_TASK = "tasks/assignTaskToEmployeeApi.php"
        const val API_DELETE_TASK = "tasks/deleteTaskApi.php"
        const val API_TASK_DETAILS = "tasks/getTaskDetailsApi.php"
        const val API_UPDATE_TASK = "tasks/updateTaskApi.php"
        const val API_TASK_ACTIVITY = "tasks/getTaskActivitiesApi.php"
        const val API_TASK_ATTACHMENTS = "tasks/getTaskDocumentApi.php"
        const val API_UPLOAD_TASK_DOCS = "tasks/uploadTaskDocumentApi.php"
        const val API_FORGOT_PASSWORD = "forgetPasswordApi.php"
        const val API_RESET_PASSWORD = "resetPasswordApi.php"
        const val API_GET_NOTIFICATIONLIST = "getNotifications.php"
        const val API_PROJECT_LIST = "projects/getProjectListApi.php"
        const val API_CONSTANTS = "constant.php"
        const val API_GET_EMPLOYEE_LIST = "getEmployeeListApi.php"
        const val API_GET_MY_EMPLOYEE_LIST = "getEmployeesUnderManagerApi.php"
        const val API_GET_MY_PEERS = "getMyPeersApi.php"
        const val API_GET_GOAL = "getGoalsApi.php"
        const val API_GET_MY_EMP_PEERS = "getEmployeePeerReviewApi.php"
        const val API_GET_MY_MANAGER_EMP_GOALS = "getManagerEmployeeGoalApi.php"
        /**
         * The only path here without a .php extension; it is a bare segment and resolves against
         * whichever base URL the call is made with.
         */
        const val API_GET_COWIN_DATA = "calendarByDistrict"
        const val API_SUBMIT_GOAL = "submitGoalDetails.php"
        const val API_GET_HR_GOALS = "hr/getHrGoalsApi.php"
        const val API_GET_MY_PEER_GOAL = "getMyPeerGoals.php"
        const val API_LOGIN_ID= "employee/getEmployeeLoginIdApi.php"
        const val API_LOGIN_STATUS= "employee/getEmployeeLoginStatusApi.php"
        const val API_OFFICE_LOGIN= "employee/setEmployeeLoginTimeApi.php"
        const val API_OFFICE_LOGOUT= "employee/setEmployeeLogoutTimeApi.php"
        const val API_UPDATE_LOGIN_DETAILS= "employee/updateLoginTimeApi.php"
        const val API_GET_TODAYS_LOGIN_LOGOUT= "employee/getTodaysLoginLogoutDetailsApi.php"
        const val API_EMP_LOGIN_DETAILS= "hr/getDateEmpWiseReportApi.php"
        /**
         * Has the same file name as API_GET_EMPLOYEE_LIST, but the meeting/ prefix makes the
         * resolved URL different, so the two constants cannot be swapped.
         */
        const val API_EMP_LIST_MEETINGS= "meeting/getEmployeeListApi.php"
        const val API_MEETING_LIST= "meeting/getEmployeeMeetingApi.php"
        const val API_ADD_MEETINGS= "meeting/meetingInvitationApi.php"
        const val API_MEETING_DETAILS= "meeting/getMeetingDetailsApi.php"
        /**
         * Has the same file name as API_OFFICE_LOGIN but sits under hr/ instead of employee/, so
         * it is a separate endpoint; the logout pair below differs the same way.
         */
        const val API_OFFICE_LOGIN_FOR_HR= "hr/setEmployeeLoginTimeApi.php"
        const val API_OFFICE_LOGOUT_FOR_HR= "hr/setEmployeeLogoutTimeApi.php"
        const val API_SUBMIT_HR_REVIEW= "hr/submitHrReview.php"

        const val API_GET_ALL_EMP_INFO= "hr/getAllEmployeeInfoApi.php"
        const val API_ADD_EMPLOYEE= "hr/addEmployeeInfoApi.php"
        const val UPDATE_EMP_INFO= "hr/updateEmployeeInfoApi.php"
        const val API_ALL_EMP_LIST= "hr/getAllEmployeeApi.php"
        const val API_SEND_TOKEN = "addEmpDeviceTokenApi.php"

    }

}
