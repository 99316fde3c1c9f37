/*
 * Dagger component interface whose generated implementation fills the @Inject fields of the listed
 * screens, activities first and then fragments, using bindings from SharedPrefHelperModule and
 * PresenterImplModule. A screen calls the overload for its own type on a built component, and its
 * injected fields hold values only after that call. Every overload returns Unit and works by
 * members injection alone, so nothing is constructed for the screen itself. At compile time Dagger
 * checks that each @Inject field of every listed class can be provided by the two modules or by an
 * @Inject constructor, and it fails the build otherwise.
 */
package com.belrator.madibaemployee.di.component

import com.belrator.madibaemployee.di.module.PresenterImplModule
import com.belrator.madibaemployee.di.module.SharedPrefHelperModule
import com.belrator.madibaemployee.ui.activity.view.AddDocumentActivity
import com.belrator.madibaemployee.ui.activity.view.AddEmpToProjActivity
import com.belrator.madibaemployee.ui.activity.view.AddProjectActivity
import com.belrator.madibaemployee.ui.activity.view.AddTaskActivity
import com.belrator.madibaemployee.ui.activity.view.EditFormActivity
import com.belrator.madibaemployee.ui.activity.view.EditHRFormActivity
import com.belrator.madibaemployee.ui.activity.view.EditMyEmpFormActivity
import com.belrator.madibaemployee.ui.activity.view.HRGoalsActivity
import com.belrator.madibaemployee.ui.activity.view.LoginActivity
import com.belrator.madibaemployee.ui.activity.view.MainActivity
import com.belrator.madibaemployee.ui.activity.view.MeetingsActivity
import com.belrator.madibaemployee.ui.activity.view.NotificationListActivity
import com.belrator.madibaemployee.ui.activity.view.PeerFormActivity
import com.belrator.madibaemployee.ui.activity.view.ProjectDetailsActivity
import com.belrator.madibaemployee.ui.activity.view.SearchEmpActivity
import com.belrator.madibaemployee.ui.activity.view.SearchFilterActivity
import com.belrator.madibaemployee.ui.activity.view.SearchManagerActivity
import com.belrator.madibaemployee.ui.activity.view.SearchTechActivity
import com.belrator.madibaemployee.ui.activity.view.SplashScreenActivity
import com.belrator.madibaemployee.ui.activity.view.TaskDetailsActivity
import com.belrator.madibaemployee.ui.activity.view.TaskListActivity
import com.belrator.madibaemployee.ui.fragment.view.AddEmpFragment
import com.belrator.madibaemployee.ui.fragment.view.AddProjectFragment1
import com.belrator.madibaemployee.ui.fragment.view.AddProjectFragment2
import com.belrator.madibaemployee.ui.fragment.view.AddProjectFragment3
import com.belrator.madibaemployee.ui.fragment.view.AllEmpDetailsFragment
import com.belrator.madibaemployee.ui.fragment.view.EmpLoginDetailsFragment
import com.belrator.madibaemployee.ui.fragment.view.EmpPastLogInOutFragment
import com.belrator.madibaemployee.ui.fragment.view.EmpsLoginOutFragment
import com.belrator.madibaemployee.ui.fragment.view.HRFragment
import com.belrator.madibaemployee.ui.fragment.view.HomeFragment
import com.belrator.madibaemployee.ui.fragment.view.LoginStatusFragment
import com.belrator.madibaemployee.ui.fragment.view.MeetingFragment
import com.belrator.madibaemployee.ui.fragment.view.MyEmpGoalsFragment
import com.belrator.madibaemployee.ui.fragment.view.MyEmpPeerReviewsFragment
import com.belrator.madibaemployee.ui.fragment.view.MyEmployeeFragment
import com.belrator.madibaemployee.ui.fragment.view.MyTaskListFragment
import com.belrator.madibaemployee.ui.fragment.view.PeerReviewFragment
import com.belrator.madibaemployee.ui.fragment.view.ProfileFragment
import com.belrator.madibaemployee.ui.fragment.view.ProjectListFragment
import com.belrator.madibaemployee.ui.fragment.view.TaskActivityFragment
import com.belrator.madibaemployee.ui.fragment.view.TaskAttachmentFragment
import com.belrator.madibaemployee.ui.fragment.view.TaskCommentFragment
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [SharedPrefHelperModule::class, PresenterImplModule::class])
interface AppComponent {

    // Activities
    fun inject(splashScreenActivity: SplashScreenActivity)

    /**
     * Dagger ignores parameter names; only the declared parameter type selects which generated
     * injector runs, so this name need not match the class.
     */
    fun inject(serFilterActivity: SearchFilterActivity)

    fun inject(addProjectActivity: AddProjectActivity)

    fun inject(searchTechActivity: SearchTechActivity)

    fun inject(searchManagerActivity: SearchManagerActivity)

    fun inject(addEmpToProjActivity: AddEmpToProjActivity)

    fun inject(addDocumentActivity: AddDocumentActivity)

    fun inject(editFormActivity: EditFormActivity)

    fun inject(editHRFormActivity: EditHRFormActivity)

    /**
     * Each screen class needs its own overload. Kotlin picks an overload by the argument's static
     * type, so a screen passed through a supertype-typed reference gets only that supertype's
     * fields filled. A call with no matching overload does not compile.
     */
    fun inject(editMyEmpFormActivity: EditMyEmpFormActivity)

    fun inject(hrGoalsActivity: HRGoalsActivity)

    fun inject(peerFormActivity: PeerFormActivity)

    fun inject(addTaskActivity: AddTaskActivity)

    fun inject(tskDetailsActivity: TaskDetailsActivity)

    fun inject(searchEmpActivity: SearchEmpActivity)

    fun inject(loginActivity: LoginActivity)

    fun inject(mainActivity: MainActivity)

    fun inject (notificationListActivity: NotificationListActivity)

    fun inject (meetingsActivity: MeetingsActivity)

    fun inject (projectTaskActivity: TaskListActivity)

    fun inject (projectDetailsActivity: ProjectDetailsActivity)

    //fragments

    fun inject(addProjectFragment3: AddProjectFragment3)

    fun inject(addProjectFragment2: AddProjectFragment2)

    fun inject(addProjectFragment1: AddProjectFragment1)

    fun inject(addEmpFragment: AddEmpFragment)

    fun inject(allEmpDetailsFragment: AllEmpDetailsFragment)

    fun inject(empsLoginOutFragment: EmpsLoginOutFragment)

    fun inject(empLoginDetailsFragment: EmpLoginDetailsFragment)

    fun inject(hrFragment: HRFragment)

    fun inject(meetingFragment: MeetingFragment)

    fun inject(myEmpGoalsFragment: MyEmpGoalsFragment)

    fun inject (loginStatusFragment: LoginStatusFragment)

    fun inject(myEmployeeFragment: MyEmployeeFragment)

    fun inject(peerReviewFragment: PeerReviewFragment)

    fun inject(homeFragment: HomeFragment)

    /**
     * Spacing before the parenthesis, as in several overloads here, has no effect; these are
     * ordinary overloads of the same inject name.
     */
    fun inject (taskActivityFragment: TaskActivityFragment)

    fun inject (taskAttachmentFragment : TaskAttachmentFragment)

    fun inject (taskCommentFragment: TaskCommentFragment)

    fun inject (projectListFragment: ProjectListFragment)

    fun inject (profileFragment: ProfileFragment)

    fun inject (empPastLogInOutFragment: EmpPastLogInOutFragment)

    fun inject(myEmpPeerReviewsFragment: MyEmpPeerReviewsFragment)

    /**
     * Overload order carries no meaning, so a new screen can be added anywhere in the interface.
     */
    fun inject(myTaskListFragment: MyTaskListFragment)

}
