/*
 * Dagger component interface whose generated implementation fills the @Inject fields of model
 * implementation classes and of two dialogs, using bindings from RetrofitModule. Unlike
 * AppComponent, its targets are model classes rather than screens, plus UpdateDateTimeDialog and
 * ChangePasswordDialog. Each target must go through its own overload on a built component before
 * its injected fields are read. At compile time Dagger verifies that RetrofitModule or @Inject
 * constructors can supply every such field of every listed class.
 */
package com.belrator.madibaemployee.di.component

import com.belrator.madibaemployee.di.module.RetrofitModule
import com.belrator.madibaemployee.dialog.ChangePasswordDialog
import com.belrator.madibaemployee.dialog.UpdateDateTimeDialog
import com.belrator.madibaemployee.ui.activity.model.AddDocumentActivityModelImpl
import com.belrator.madibaemployee.ui.activity.model.AddEmpToProjActivityModelImpl
import com.belrator.madibaemployee.ui.activity.model.AddProjectActivityModelImpl
import com.belrator.madibaemployee.ui.activity.model.AddTaskActivityModelImpl
import com.belrator.madibaemployee.ui.activity.model.EditFormActivityModelImpl
import com.belrator.madibaemployee.ui.activity.model.EditHRFormActivityModelImpl
import com.belrator.madibaemployee.ui.activity.model.EditMyEmpFormActivityModelImpl
import com.belrator.madibaemployee.ui.activity.model.HRGoalsActivityModelImpl
import com.belrator.madibaemployee.ui.activity.model.LoginActivityModelImpl
import com.belrator.madibaemployee.ui.activity.model.MainActivityModelImpl
import com.belrator.madibaemployee.ui.activity.model.MeetingsActivityModelImpl
import com.belrator.madibaemployee.ui.activity.model.NotificationListActivityModelImpl
import com.belrator.madibaemployee.ui.activity.model.PeerFormActivityModelImpl
import com.belrator.madibaemployee.ui.activity.model.ProjectDetailsActivityModelImpl
import com.belrator.madibaemployee.ui.activity.model.ProjectTaskListModelImpl
import com.belrator.madibaemployee.ui.activity.model.SearchEmpFormActivityModelImpl
import com.belrator.madibaemployee.ui.activity.model.SearchFilterActivityModelImpl
import com.belrator.madibaemployee.ui.activity.model.SearchManagerActivityModelImpl
import com.belrator.madibaemployee.ui.activity.model.SearchTechActivityModelImpl
import com.belrator.madibaemployee.ui.activity.model.TaskDetailsActivityModelImpl
import com.belrator.madibaemployee.ui.fragment.model.AddEmpModelImpl
import com.belrator.madibaemployee.ui.fragment.model.AddProjectFragment1ModelImpl
import com.belrator.madibaemployee.ui.fragment.model.AddProjectFragment2ModelImpl
import com.belrator.madibaemployee.ui.fragment.model.AddProjectFragment3ModelImpl
import com.belrator.madibaemployee.ui.fragment.model.AllEmpInfoFragmentModelImpl
import com.belrator.madibaemployee.ui.fragment.model.EmpLoginDetailsFragmentModelImpl
import com.belrator.madibaemployee.ui.fragment.model.EmpPastLogInOutFragmentModelImpl
import com.belrator.madibaemployee.ui.fragment.model.EmpsLoginOutFragmentModelImpl
import com.belrator.madibaemployee.ui.fragment.model.HRFragmentModelImpl
import com.belrator.madibaemployee.ui.fragment.model.HomeFragmentModelImpl
import com.belrator.madibaemployee.ui.fragment.model.LoginStatusFragmentModelImpl
import com.belrator.madibaemployee.ui.fragment.model.MeetingFragmentModelImpl
import com.belrator.madibaemployee.ui.fragment.model.MyEmpGoalsFragmentModelImpl
import com.belrator.madibaemployee.ui.fragment.model.MyEmpPeerReviewFragmentModelImpl
import com.belrator.madibaemployee.ui.fragment.model.MyEmployeeFragmentModelImpl
import com.belrator.madibaemployee.ui.fragment.model.MyTaskListFragmentModelImpl
import com.belrator.madibaemployee.ui.fragment.model.PeerReviewFragmentModelImpl
import com.belrator.madibaemployee.ui.fragment.model.ProfileFragmentModelImpl
import com.belrator.madibaemployee.ui.fragment.model.ProjectListFragmentModelImpl
import com.belrator.madibaemployee.ui.fragment.model.TaskActivityModelImpl
import com.belrator.madibaemployee.ui.fragment.model.TaskAttachmentModelImpl
import com.belrator.madibaemployee.ui.fragment.model.TaskCommentModelImpl
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [(RetrofitModule::class)])
interface RetroComponent {

    /**
     * Only the declared parameter type matters to Dagger; the argument names throughout are free
     * text.
     */
    fun inject(addDocumentActivityModelImpl: AddDocumentActivityModelImpl)

    fun inject(addEmpToProjActivityModelImpl: AddEmpToProjActivityModelImpl)

    fun inject(addProjectActivityModelImpl: AddProjectActivityModelImpl)

    fun inject(editFormActivityModelImpl: EditFormActivityModelImpl)

    fun inject(editHRFormActivityModelImpl: EditHRFormActivityModelImpl)

    fun inject(editMyEmpFormActivityModelImpl: EditMyEmpFormActivityModelImpl)

    fun inject(hrGoalsActivityModelImpl: HRGoalsActivityModelImpl)

    fun inject(loginActivityModelImpl: LoginActivityModelImpl)

    fun inject(peerFormActivityModelImpl: PeerFormActivityModelImpl)

    /**
     * Kotlin chooses among these overloads by the argument's static type. A call with no matching
     * type fails to compile unless a supertype overload exists, and in that case only that
     * supertype's fields are filled.
     */
    fun inject(searchEmpFormActivityModelImpl: SearchEmpFormActivityModelImpl)

    fun inject(searchFilterActivityModelImpl: SearchFilterActivityModelImpl)

    fun inject(addEmpModelImpl: AddEmpModelImpl)

    fun inject(addProjectFragment1ModelImpl: AddProjectFragment1ModelImpl)

    fun inject(addProjectFragment2ModelImpl: AddProjectFragment2ModelImpl)

    fun inject(addProjectFragment3ModelImpl: AddProjectFragment3ModelImpl)

    fun inject(allEmpInfoFragmentModelImpl: AllEmpInfoFragmentModelImpl)

    /**
     * Overload order is irrelevant; activity and fragment models are mixed freely in this list.
     */
    fun inject(empLoginDetailsFragmentModelImpl: EmpLoginDetailsFragmentModelImpl)

    fun inject(empsLoginOutFragmentModelImpl: EmpsLoginOutFragmentModelImpl)

    fun inject(hrFragmentModelImpl: HRFragmentModelImpl)

    fun inject(meetingFragmentModelImpl: MeetingFragmentModelImpl)

    fun inject(myEmpGoalsFragmentModelImpl: MyEmpGoalsFragmentModelImpl)

    fun inject(myEmployeeFragmentModelImpl: MyEmployeeFragmentModelImpl)

    fun inject(peerReviewFragmentModelImpl: PeerReviewFragmentModelImpl)

    fun inject(updateDateTimeDialog: UpdateDateTimeDialog)

    fun inject(addTaskActivityModelImpl: AddTaskActivityModelImpl)

    fun inject(taskDetailsActivityModelImpl: TaskDetailsActivityModelImpl)

    fun inject(searchManagerActivityModelImpl: SearchManagerActivityModelImpl)

    fun inject(searchTechActivityModelImpl: SearchTechActivityModelImpl)

    /**
     * Repeating inject on the same object reassigns its fields. Unscoped bindings produce new
     * objects each time; scoped ones do not.
     */
    fun inject(homeFragmentModelImpl: HomeFragmentModelImpl)

    fun inject(loginStatusFragmentModelImpl: LoginStatusFragmentModelImpl)

    /**
     * Members injection returns Unit and constructs nothing; the caller supplies the
     * already-created instance and keeps ownership of it.
     */
    fun inject(mainActivityModelImpl: MainActivityModelImpl)

    fun inject(taskActivityModelImpl: TaskActivityModelImpl)

    fun inject(taskAttachmentModelImpl: TaskAttachmentModelImpl)

    fun inject(taskCommentModelImpl: TaskCommentModelImpl)

    fun inject (projectListFragmentModelImpl: ProjectListFragmentModelImpl)

    fun inject (profileFragmentModelImpl: ProfileFragmentModelImpl)

    /**
     * Second dialog target. As with UpdateDateTimeDialog, its injected fields stay unset until
     * this overload runs on it.
     */
    fun inject (customChangePasswordDialog: ChangePasswordDialog)

    fun inject (empPastLogInOutFragmentModelImpl: EmpPastLogInOutFragmentModelImpl)

    fun inject(notificationListActivityModelImpl: NotificationListActivityModelImpl)

    fun inject(myEmpPeerReviewFragmnetModelImpl: MyEmpPeerReviewFragmentModelImpl)

    fun inject(myTaskListFragmentModelImpl: MyTaskListFragmentModelImpl)

    fun inject(meetingsActivityModelImpl: MeetingsActivityModelImpl)

    fun inject(projectTaskListModelImpl: ProjectTaskListModelImpl)

    fun inject (projectDetailsActivityModelImpl: ProjectDetailsActivityModelImpl)
}
