/*
 * Declares the app's HTTP contract with a PHP backend, mapping each method to one endpoint path
 * that is resolved against the Retrofit base URL. Arguments become either URL query parameters
 * (@Query) or url-encoded body fields (@Field), and each reply body is converted into a response
 * class. Nothing is sent when a method is called: the caller must run execute or enqueue on the
 * returned Call, and a Call can run only once. Most calls identify the user with an emp_id string.
 * Check-in and check-out come in employee/ and hr/ variants that take the same arguments.
 */
package com.belrator.madibaemployee.retrofit

import com.belrator.madibaemployee.retrofit.response.AddProjectResponse
import com.belrator.madibaemployee.retrofit.response.AddTaskResponse
import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.BucketListRes
import com.belrator.madibaemployee.retrofit.response.ChangePasswordResponse
import com.belrator.madibaemployee.retrofit.response.ClientInfoResponse
import com.belrator.madibaemployee.retrofit.response.EmpLoginDetailsResponse
import com.belrator.madibaemployee.retrofit.response.GetAllEmpInfoApiResponse
import com.belrator.madibaemployee.retrofit.response.GetConstantsResponse
import com.belrator.madibaemployee.retrofit.response.GetDocsResponse
import com.belrator.madibaemployee.retrofit.response.GetEmpListResponse
import com.belrator.madibaemployee.retrofit.response.GetGoalResponse
import com.belrator.madibaemployee.retrofit.response.GetHRGoalsResponse
import com.belrator.madibaemployee.retrofit.response.GetManagerListResponse
import com.belrator.madibaemployee.retrofit.response.GetMeetingListResponse
import com.belrator.madibaemployee.retrofit.response.GetMyEmpGoalsResponse
import com.belrator.madibaemployee.retrofit.response.GetMyPeerGoalResponse
import com.belrator.madibaemployee.retrofit.response.GetMyPeersResponse
import com.belrator.madibaemployee.retrofit.response.GetProjectListResponse
import com.belrator.madibaemployee.retrofit.response.GetRoleListResponse
import com.belrator.madibaemployee.retrofit.response.GetTechnologiesRes
import com.belrator.madibaemployee.retrofit.response.GetTodaysLoginLogoutDetailsResponse
import com.belrator.madibaemployee.retrofit.response.LoginIDResponse
import com.belrator.madibaemployee.retrofit.response.LoginResponse
import com.belrator.madibaemployee.retrofit.response.LoginStatusResponse
import com.belrator.madibaemployee.retrofit.response.LoginToOfficeResponse
import com.belrator.madibaemployee.retrofit.response.MeetingDetailsResponse
import com.belrator.madibaemployee.retrofit.response.MyEmpPeerReviewResponse
import com.belrator.madibaemployee.retrofit.response.NotificationResponse
import com.belrator.madibaemployee.retrofit.response.PermissionResponse
import com.belrator.madibaemployee.retrofit.response.ProjectTypeRes
import com.belrator.madibaemployee.retrofit.response.SubmitGoalResponse
import com.belrator.madibaemployee.retrofit.response.TaskActivityResponse
import com.belrator.madibaemployee.retrofit.response.TaskAttachmentResponse
import com.belrator.madibaemployee.retrofit.response.TaskCommentResponse
import com.belrator.madibaemployee.retrofit.response.TaskListResponse
import com.belrator.madibaemployee.retrofit.response.TaskPriorityRes
import com.belrator.madibaemployee.retrofit.response.TaskStatusRes
import com.belrator.madibaemployee.retrofit.response.TaskTypeRes
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit implements this interface at runtime with a proxy and parses each method's annotations
 * into a request template. Unless eager validation is on, this happens the first time a method is
 * invoked, so a bad annotation only fails when that method is reached.
 */
interface APIInterface {

    @FormUrlEncoded
    @POST("loginCheckApi.php")
    fun login(@Query("emp_id") emp_id: String, @Field("password") password: String): Call<LoginResponse?>


    /**
     * Lists one employee's projects. The details call below is parsed into this same response
     * type, so both replies share one model.
     */
    @GET("projects/getProjectListApi.php")
    fun getProjectListApi( @Query("emp_id") emp_id: String): Call<GetProjectListResponse>


    /**
     * project_id picks the project and emp_id travels with it. The reply is read as
     * GetProjectListResponse, not as a single-project type.
     */
    @GET("projects/getProjectDetailsApi.php")
    fun getProjectDetailsApi( @Query("project_id") project_id: String ,@Query("emp_id") emp_id: String): Call<GetProjectListResponse>


    /**
     * Three task queries share TaskListResponse: by project and employee here, by employee alone
     * next, and by task id after that. One parser can therefore read all three.
     */
    @GET("tasks/getTaskListApi.php")
    fun getTaskListApi( @Query("project_id") project_id: String ,@Query("emp_id") emp_id: String  ) : Call<TaskListResponse>

    @GET("tasks/getEmployeesTaskApi.php")
    fun getEmpTaskListApi(@Query("emp_id") empId: String  ) : Call<TaskListResponse>

    @GET("tasks/getTaskDetailsApi.php")
    fun getTaskDetailsApi( @Query("task_id") task_id: String ,@Query("emp_id") emp_id: String) : Call<TaskListResponse>

    /**
     * Attachments, comments and activities are each fetched by task_id alone, with no emp_id, and
     * each has its own response type.
     */
    @GET("tasks/getTaskDocumentApi.php")
    fun getTaskAttachmentApi( @Query("task_id") task_id: String ) : Call<TaskAttachmentResponse>


    @GET("tasks/getTaskCommentApi.php")
    fun getTaskCommentsApi( @Query("task_id") task_id: String ) : Call<TaskCommentResponse>

    @GET("tasks/getTaskActivitiesApi.php")
    fun getTaskActivityApi(@Query("task_id") taskId: String ) : Call<TaskActivityResponse>

    /**
     * Records an office check-in. Every value, including coordinates and the to-do text, is a
     * query parameter that Retrofit URL-encodes into the URL. The hr/ variant below has the same
     * parameters and differs only in its path prefix, so callers choose the method by role.
     */
    @GET("employee/setEmployeeLoginTimeApi.php")
    fun callLoginToOfficeApi(@Query("emp_id") empId: String, @Query("login_latitude")lat:String,
                       @Query("login_longitude") longitude:String,
                       @Query("login_date_time") dateTime:String,
                       @Query("login_location") location:String,
                       @Query("to_do_task") todo_task:String):Call<LoginToOfficeResponse>


    /**
     * Both flags travel as strings in the query. Only the annotation names, written here as
     * apprisal_flag and hr_flag, reach the server, so changing them changes the request.
     */
    @GET("setEmployeeFlagsApi.php")
    fun getUpdateAppraisalForm(@Query("emp_id") emp_id: String,@Query("apprisal_flag")apprisal_flag:String,@Query("hr_flag")hr_flag:String):Call<ApiResponse>


    @GET("hr/setEmployeeLoginTimeApi.php")
    fun callLoginToOfficeApiForHr(@Query("emp_id") empId: String, @Query("login_latitude")lat:String,
                             @Query("login_longitude") longitude:String,
                             @Query("login_date_time") dateTime:String,
                             @Query("login_location") location:String,
                             @Query("to_do_task") todo_task:String):Call<LoginToOfficeResponse>

    @GET("employee/setEmployeeLogoutTimeApi.php")
    fun callLogoutToOfficeApi(@Query("emp_id") empId: String, @Query("logout_latitude")lat:String,
                              @Query("logout_longitude") longitude:String,
                              @Query("logout_date_time") dateTime:String,
                              @Query("logout_location") location:String,
                              @Query("id") id:Int,
                              @Query("total_hours") totalHours:String,
                              @Query("task_status") todo_task:String):Call<ApiResponse>

    /**
     * Same parameters as the employee check-out above, sent to the hr/ path. Here the Kotlin name
     * matches the task_status query name.
     */
    @GET("hr/setEmployeeLogoutTimeApi.php")
    fun callLogoutToOfficeApiForHr(@Query("emp_id") empId: String, @Query("logout_latitude")lat:String,
                                   @Query("logout_longitude") longitude:String,
                                   @Query("logout_date_time") dateTime:String,
                                   @Query("logout_location") location:String,
                                   @Query("id") id:Int,
                                   @Query("total_hours") totalHours:String,
                                   @Query("task_status") task_status:String):Call<ApiResponse>

    @GET("projects/getProjectTypesApi.php")
    fun GetProjectTypeApi():Call<ProjectTypeRes>

    @GET("hr/getHrGoalsApi.php")
    fun getHRGoalsApi( @Query("emp_id") empId: String):Call<GetHRGoalsResponse>

    /**
     * loginId and empId are Int here, while most other calls take the employee id as a String, so
     * callers must convert before calling. The hours go under total_hr, whereas the logout calls
     * use total_hours.
     */
    @GET("employee/updateLoginTimeApi.php")
    fun updateLoginLogout(@Query("login_id") loginId: Int,
                          @Query("emp_id") empId: Int,
                          @Query("login_date_time") loginDateTime: String,
                          @Query("logout_date_time")logoutDateTime:String,
                          @Query("total_hr") total_hr:String,
                          @Query("to_do_task") to_do_task:String,
                          @Query("task_status") task_status:String):Call<ApiResponse>


    /**
     * Creates a task with every field, including description and comment, in the query string, so
     * long text lengthens the URL. The employees value is a single string, so the caller must
     * combine several selected employees into one value first.
     */
    @GET("tasks/addTaskApi.php")
    fun addTaskApi(@Query("project_id") projectId: String,
                   @Query("task_title") taskName:String,
                   @Query("estimated_time") estimatedTime:String,
                   @Query("actual_time") actualTime:String,
                   @Query("type") seletedTaskType:String,
                   @Query("priority") seletedPriority:String,
                   @Query("due_date") dueDate:String,
                   @Query("emp_id") empId:String,
                   @Query("employees") seletedEmps:String,
                   @Query("description") des:String,
                   @Query("comment") comment:String ):Call<AddTaskResponse>



    @GET("tasks/deleteTaskApi.php")
    fun callDeleteTask(@Query("task_id") taskId: String):Call<ApiResponse>

    /**
     * Takes the core fields of addTaskApi plus bucket, task_id, status, start_date, progress and
     * updated_by. The Kotlin name process is sent as progress. Argument order differs from
     * addTaskApi, with description third, so positional calls must follow this signature.
     */
    @GET("tasks/updateTaskApi.php")
    fun updateTaskApi(@Query("project_id") projectId: String,
                   @Query("task_title") taskName:String,
                      @Query("description") des:String,
                   @Query("estimated_time") estimatedTime:String,
                   @Query("actual_time") actualTime:String,
                   @Query("type") seletedTaskType:String,
                   @Query("priority") seletedPriority:String,
                   @Query("due_date") dueDate:String,
                      @Query("bucket") bucket:String,
                   @Query("emp_id") empId:String,
                      @Query("task_id") task_id:String,
                      @Query("status") status:String,
                      @Query("start_date") start_date:String,
                      @Query("progress") process:String,
                      @Query("updated_by") updated_by:String):Call<AddTaskResponse>

    @GET("tasks/addTaskCommentsApi.php")
    fun addCommentApi(@Query("task_id") taskId: String,
                @Query("emp_id") empId:String,
                      @Query("project_id") projectId: String,
                      @Query("emp_firstname") empFName: String?,
                      @Query("emp_lastname") empLName: String?,
                @Query("comment") editComment:String ):Call<ApiResponse>

    /**
     * Uploads a task document in the form body, so the document string is not bound by URL length.
     * deleteTaskDocapi below uses the same path with GET and query parameters, and it also sends
     * document_id.
     */
    @FormUrlEncoded
    @POST("tasks/uploadTaskDocumentApi.php")
    fun uploadTaskDocapi(@Field("task_id") task_id: String,
             @Field("document_name") docsName:String,
                        @Field("document") docs:String,
                         @Field("delete_flag") deleteFlag:String,
             @Field("attached_by") attached_by:String,
             @Field("project_id") project_id:String,
             @Field("attached_by_emp_name") attached_by_emp_name:String):Call<ApiResponse>

    /**
     * Uses the upload path with GET and puts every value, including document, in the query string.
     * Here delete_flag travels with document_id, which the POST variant lacks.
     */
    @GET("tasks/uploadTaskDocumentApi.php")
    fun deleteTaskDocapi(@Query("task_id") task_id: String,
                         @Query("document_id") document_id:String,
                         @Query("project_id") project_id:String,
                         @Query("attached_by_emp_name") attached_by_emp_name:String,
                         @Query("delete_flag") deleteFlag:String,
                        @Query("document_name") docsName:String,
                     @Query("attached_by") attached_by:String,
                        @Query("document") docs: String):Call<ApiResponse>


    /**
     * These four parameterless lookups fetch the bucket, priority, status and task-type option
     * lists, each into its own response type.
     */
    @GET("tasks/getBucketListApi.php")
    fun callBucketListApi():Call<BucketListRes>

    @GET("tasks/getTaskPriorityApi.php")
    fun callTaskPriorityApi():Call<TaskPriorityRes>

    @GET("tasks/getTaskStatusApi.php")
    fun callTaskStatusApi():Call<TaskStatusRes>

    @GET("tasks/getTaskTypeApi.php")
    fun callTaskTypeApi():Call<TaskTypeRes>

    /**
     * Registers the device token for the given employee, with both values sent as query parameters
     * on a GET.
     */
    @GET("addEmpDeviceTokenApi.php")
    fun sendDeviceToken(@Query("device_token") deviceToken: String,
                        @Query("emp_id") empId:String):Call<ApiResponse>

    /**
     * Many employee-list calls in this interface, down to getEmpList, parse into
     * GetEmpListResponse. A change to that class affects every one of them.
     */
    @GET("projects/getEmployeesUnderProject.php")
    fun getEmpsUnderProject(@Query("project_id") projectId: String):Call<GetEmpListResponse>


    @GET("tasks/getEmployeeUnderTaskApi.php")
    fun getEmpsUnderTask(@Query("task_id") taskId: String):Call<GetEmpListResponse>

    /**
     * This call, UpdateTechApi, GetTechnologiesApi and GetTechUnderProject all parse into
     * GetTechnologiesRes.
     */
    @GET("projects/getUnselectedProjectTechnologiesApi.php")
    fun GetAllTechnologyListApi(@Query("project_id") project_id: String):Call<GetTechnologiesRes>

    /**
     * remove_flag is filled from the Kotlin parameter update_flag. technologies is a single
     * string, so the caller must combine several entries into that one value.
     */
    @GET("projects/addRemoveProjectTechnologiesApi.php")
    fun UpdateTechApi(@Query("project_id") project_id: String,
                      @Query("remove_flag") update_flag:String,
                      @Query("technologies") technologies:String):Call<GetTechnologiesRes>

    @GET("constant.php")
    fun getConstants():Call<GetConstantsResponse>


    /**
     * The Int id is sent as decimal text alongside the String employee_id, so both identifiers are
     * required. The mSelected values go under manager_id, role_id and organisation.
     */
    @GET("hr/updateEmployeeInfoApi.php")
    fun callUpdateEmp(
        @Query("id") id: Int,
        @Query("employee_id") empId: String,
        @Query("firstname") firstname: String,
        @Query("lastname") lastname: String,
        @Query(
            "email"
        ) email: String,
        @Query("telephone") telephone: String,
        @Query("manager_id") mSelectedMangerId: String,
        @Query("role_id") mSelectedRole: String,
        @Query("organisation") mSelectedOrganisation: String
    ):Call<ApiResponse>

    @FormUrlEncoded
    @POST("hr/addEmployeeInfoApi.php")
    fun callAddEmp(@Query("employee_id") employeeId: String,
                    @Query("firstname") firstName:String,
                    @Query("lastname") lastName:String,
                    @Query("email") email:String,
                    @Query("telephone") mobileNo:String,
                    @Field("password") password:String,
                    @Query("manager_id") mSelectedMangerId:String,
                    @Query("role_id") mSelectedRole:String,
                    @Query("organisation") mSelectedOrganisation:String,
                    ):Call<ApiResponse>


    /**
     * todays_date is sent exactly as the caller formats it, since no formatting happens here.
     */
    @GET("employee/getTodaysLoginLogoutDetailsApi.php")
    fun callGetTodatsLoginLogout(
        @Query("emp_id") empId: String,
        @Query("todays_date") date: String
    ):Call<GetTodaysLoginLogoutDetailsResponse>


    @GET("employee/getEmployeeLoginStatusApi.php")
    fun getLoginStatusApi(@Query("emp_id") empId: String ) : Call<LoginStatusResponse>

    /**
     * The login_date query is filled from the parameter named loginTime.
     */
    @GET("employee/getEmployeeLoginIdApi.php")
    fun getLoginIDApi(@Query("emp_id") empId: String, @Query("login_date") loginTime:String):Call<LoginIDResponse>


    @GET("meeting/getEmployeeMeetingApi.php")
    fun getMeetingListApi(@Query("emp_id") empId: String, @Query("meeting_date") meeting_date:String):Call<GetMeetingListResponse>

    /**
     * The nullable response type, as with login, lets callers handle an empty body as null.
     */
    @GET("forgetPasswordApi.php")
    fun forgotPassword(@Query("email_id") emailID: String):Call<ApiResponse?>

    @GET("hr/getRoleListApi.php")
    fun callGetRoleList():Call<GetRoleListResponse>

    /**
     * The query name is metting_id as written. meetingId is nullable, and Retrofit omits the
     * parameter entirely when it is null.
     */
    @GET("meeting/getMeetingDetailsApi.php")
    fun MeetingDetailsApi(@Query("metting_id") meetingId: String?):Call<MeetingDetailsResponse>

    @GET("hr/getManagerListApi.php")
    fun callManagerList():Call<GetManagerListResponse>

    /**
     * The dates and the employee id are passed through as strings. from_date precedes to_date in
     * both the signature and the URL.
     */
    @GET("hr/getDateEmpWiseReportApi.php")
    fun callGetEmpLoginDetails(@Query("from_date") strFromDate: String, @Query("to_date") strTodate: String, @Query("emp_id") empsId: String):Call<EmpLoginDetailsResponse>

    @GET("hr/getAllEmployeeInfoApi.php")
    fun callAllEmpInfoa():Call<GetAllEmpInfoApiResponse>

    @GET("meeting/getEmployeeListApi.php")
    fun GetEmpListForMeetings():Call<GetEmpListResponse>

    @GET("projects/clients/getClientInfoApi.php")
    fun GetClientListApi():Call<ClientInfoResponse>

    /**
     * value = names the query explicitly, and a null empId drops emp_id from the URL. Employee
     * logs are parsed into TaskActivityResponse, the same type used for task activities.
     */
    @GET("log/getEmpLogApi.php")
    fun callEmpLogsApi(@Query(value = "emp_id") empId: String?):Call<TaskActivityResponse>

    /**
     * Selected employee ids and names each travel as a single string in meeting_emp_id and
     * meeting_emp, so the caller joins multiple selections. invited_by is filled from empId.
     */
    @GET("meeting/meetingInvitationApi.php")
    fun addMeetingsApi(@Query("meeting_title") editTitle:String,
                       @Query("meeting_date") meeting_date:String,
                       @Query("meeting_time") editTime:String,
                       @Query("meeting_venue") editVenue:String,
                       @Query("meeting_description") editDes:String,
                       @Query("invited_by") empId:String,
                       @Query("meeting_emp_id") selectedEmpID:String,
                       @Query("meeting_emp") selectedEmpName:String):Call<ApiResponse>

    @GET("projects/getTechnologyList.php")
    fun GetTechnologiesApi():Call<GetTechnologiesRes>

    @GET("projects/getProjectSpecificTechnologies.php")
    fun GetTechUnderProject(@Query("project_id") projectId: String):Call<GetTechnologiesRes>

    @GET("projects/getProjectDocumentsApi.php")
    fun GetProjectDocsApi(@Query("project_id") projectId: String):Call<GetDocsResponse>

    /**
     * remove_flag travels with shift, permission_id and permission in one request, so the
     * signature requires all six values whatever remove_flag holds.
     */
    @GET("projects/assignProjectToEmployeeApi.php")
    fun AddEmpForProjectApi(@Query("project_id") projectId: String,@Query("emp_id") empId:String
                            ,@Query("remove_flag") remove_flag:String
                            ,@Query("shift") shift:String,
                            @Query("permission_id") permissionId:String,
                            @Query("permission") permission:String):Call<ApiResponse>


    @GET("projects/getEmployeeForProjectApi.php")
    fun GetEmpListForProject(@Query("project_id") projectId: String):Call<GetEmpListResponse>


    /**
     * task_assigned_to and task_assigned_by are separate from emp_id. The request therefore
     * carries three employee strings plus project_id and remove_flag.
     */
    @GET("tasks/assignTaskToEmployeeApi.php")
    fun AddEmpForTaskApi(@Query("task_id") taskId: String,@Query("project_id") projectId:String
                            ,@Query("emp_id") empId:String,
                            @Query("task_assigned_to") task_assigned_to:String,
                            @Query("task_assigned_by") task_assigned_by:String,
                            @Query("remove_flag") remove_flag:String):Call<ApiResponse>

    @GET("tasks/getEmployeeForTaskApi.php")
    fun GetEmpListForTask(@Query("task_id") taskId: String, @Query("project_id") project_id:String):Call<GetEmpListResponse>


    /**
     * The permission value goes under permissions here but under permission in
     * AddEmpForProjectApi. Each query name must stay as the server reads it.
     */
    @GET("projects/updateEmpPermissionApi.php")
    fun updatedEmpPermissionApi(@Query("permission_id") permiID: String,
                                @Query("permissions") permission: String,
                                @Query("shift") shift:String,
                                @Query("project_id") projectId:String,
                                @Query("emp_id") empId:String):Call<ApiResponse>



    /**
     * Every field goes in the url-encoded body. update_flag, project_id and step are non-null
     * parameters, so each call must supply them, including calls that create a project. The reply
     * is AddProjectResponse.
     */
    @FormUrlEncoded
    @POST("projects/addProjectApi.php")
    fun addProjectApi(@Field("project_name") project_name: String,
                      @Field("type_id") type_id: String,
                      @Field("client_id") client_id: String,
                      @Field("billing") billing: String,
                      @Field("emp_id") emp_id:String,
                      @Field("project_logo") project_logo: String,
                      @Field("update_flag") update_flag: String,
                      @Field("project_id") project_id:String,
                      @Field("step") step:String,
                      @Field("shift") shift:String,
                      @Field("deadline") deadline:String,
                      @Field("start_date") start_date:String,
                      @Field("description") description:String): Call<AddProjectResponse>


    @GET("projects/deleteProjectApi.php")
    fun deleteProjectApi(@Query("project_id") project_id: String):Call<ApiResponse>

    /**
     * Sends project document data as form fields, with document_id alongside delete_flag.
     */
    @FormUrlEncoded
    @POST("projects/uploadProjectDocumentApi.php")
    fun UploadProjectDocsApi(@Field("project_id") projectId: String,@Field("document_name") docsName:String,
                             @Field("document") docs:String,
                             @Field("delete_flag") deleteFlag:String,
                             @Field("document_id") docId:String):Call<ApiResponse>

    @POST("projects/uploadProjectDocumentApi.php")
    fun DeleteProjectDocsApi(@Query("project_id") projectId: String,@Query("document_name") docsName:String,
                           @Query("document") docs:String,
                           @Query("delete_flag") deleteFlag:String,
                             @Query("document_id") docId:String):Call<ApiResponse>



    @GET("getGoalsApi.php")
    fun getGoal(@Query("emp_id") empId: String):Call<GetGoalResponse>

    @GET("getMyPeersApi.php")
    fun getMyPeers(@Query("emp_id") empId: String):Call<GetMyPeersResponse>

    /**
     * from_emp_id is filled from strPeerId and sent next to emp_id.
     */
    @GET("getMyPeerGoals.php")
    fun getMyPeerGoal(@Query("emp_id") empId: String,@Query("from_emp_id") strPeerId:String):Call<GetMyPeerGoalResponse>

    @GET("getNotifications.php")
    fun getNotificationApi(@Query("emp_id") empId: String):Call<NotificationResponse>

    /**
     * The id is sent under manager_id although the Kotlin parameter is named empId.
     */
    @GET("getEmployeesUnderManagerApi.php")
    fun getMyEmpList(@Query("manager_id") empId: String):Call<GetEmpListResponse>

    @GET("getEmployeePeerReviewApi.php")
    fun getMyEmpPeers(@Query("emp_id") empId: String):Call<MyEmpPeerReviewResponse>

    /**
     * myEmpId fills emp_id and strPeerId fills manager_id, so the Kotlin names do not match the
     * query names.
     */
    @GET("getManagerEmployeeGoalApi.php")
    fun getManagerEmpGoals(@Query("emp_id") myEmpId: String,@Query("manager_id") strPeerId:String):Call<GetMyEmpGoalsResponse>

    /**
     * email is in the query while the old and new passwords go in the form body. The reply uses
     * its own ChangePasswordResponse.
     */
    @FormUrlEncoded
    @POST("resetPasswordApi.php")
    fun resetPassword(@Query("email") email: String,@Field("old_password") old_password:String,@Field("new_password") new_password:String):Call<ChangePasswordResponse>

    /**
     * empId fills from_emp_id and mToEmpId fills to_emp_id. Rating and comment are strings, so a
     * numeric rating is sent as whatever text the caller passes.
     */
    @GET("submitGoalDetails.php")
    fun submitGoal(@Query("to_emp_id") mToEmpId: String,@Query("goal_id") mGoalId:String,@Query("goal_employee_rating") rating:String,@Query("goal_employee_comment") comment:String,@Query("from_emp_id") empId:String):Call<SubmitGoalResponse>

    /**
     * Manager, HR and peer submissions all parse into SubmitGoalResponse. This one adds
     * other_comment alongside the manager rating and comment.
     */
    @GET("submitManagerReview.php")
    fun submitManagerGoal(@Query("manager_id") managerId: String,@Query("to_emp_id") myEmpId:String,@Query("goal_id") mGoalId:String,@Query("manager_rating") managerRating:String,@Query("manager_comment") managerComment:String,@Query("other_comment") other:String):Call<SubmitGoalResponse>

    /**
     * hr_id is filled from a parameter named managerId. The HR rating and comment follow the same
     * pattern as the manager call's fields.
     */
    @GET("hr/submitHrReview.php")
    fun submitHRGoal(@Query("hr_id") managerId: String,@Query("to_emp_id") myEmpId:String,@Query("goal_id") mGoalId:String,
                   @Query("hr_rating") hrRating:String,@Query("hr_comment") hrComment:String):Call<SubmitGoalResponse>

    fun submitManagerGoal(mFromEmpId: String, mToEmpId: String, mGoalId: String,
                          managerRating: String, managerComment: String): Any


    @GET("hr/getAllEmployeeApi.php")
    fun getAllEmpList():Call<GetEmpListResponse>

    @GET("getEmployeeListApi.php")
    fun getEmpList(@Query("emp_id") emp_id:String):Call<GetEmpListResponse>


    /**
     * Takes no parameters, so this call sends no employee id with its request for permissions.
     */
    @GET("getEmpPermissionApi.php")
    fun callGetPermissionApi():Call<PermissionResponse>
}
