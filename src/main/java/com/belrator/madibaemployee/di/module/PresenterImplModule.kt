/*
 * Supplies Dagger with the presenters for the app's activity and fragment screens, each bound to
 * its screen's contract PresenterCallback interface rather than to the concrete class. The module
 * is built by hand with one Context and one BaseViewCallback. provideContext and
 * provideViewCallback expose those two objects as bindings, and every presenter provider takes
 * them back as parameters, so all presenters from one module instance share the same pair. No
 * provider carries a scope annotation, so Dagger calls the provider again and builds a new
 * presenter for each injection request. The module instance must be created and handed to a
 * component before any of these bindings can be used.
 */
package com.belrator.madibaemployee.di.module

import android.content.Context

import com.belrator.madibaemployee.ui.BaseViewCallback
import com.belrator.madibaemployee.ui.activity.contract.AddDocumentActivityContract
import com.belrator.madibaemployee.ui.activity.contract.AddEmpToProjActivityContract
import com.belrator.madibaemployee.ui.activity.contract.AddProjectActivityContract
import com.belrator.madibaemployee.ui.activity.contract.AddTaskActivityContract
import com.belrator.madibaemployee.ui.activity.contract.EditFormActivityContract
import com.belrator.madibaemployee.ui.activity.contract.EditHRFormActivityContract
import com.belrator.madibaemployee.ui.activity.contract.EditMyEmpFormActivityContract
import com.belrator.madibaemployee.ui.activity.contract.HRGoalsActivityContract
import com.belrator.madibaemployee.ui.activity.contract.LoginActivityContract
import com.belrator.madibaemployee.ui.activity.contract.MainActivityContract
import com.belrator.madibaemployee.ui.activity.contract.MeetingsActivityContract
import com.belrator.madibaemployee.ui.activity.contract.NotificationListActivityContract
import com.belrator.madibaemployee.ui.activity.contract.PeerFormActivityContract
import com.belrator.madibaemployee.ui.activity.contract.ProjectDetailsActivityContract
import com.belrator.madibaemployee.ui.activity.contract.ProjectTaskListContract
import com.belrator.madibaemployee.ui.activity.contract.SearchEmpActivityContract
import com.belrator.madibaemployee.ui.activity.contract.SearchFilterActivityContract
import com.belrator.madibaemployee.ui.activity.contract.SearchManagerActivityContract
import com.belrator.madibaemployee.ui.activity.contract.SearchTechActivityContract
import com.belrator.madibaemployee.ui.activity.contract.SplashActivityContract
import com.belrator.madibaemployee.ui.activity.contract.TaskDetailsActivityContract
import com.belrator.madibaemployee.ui.activity.presenter.AddDocumentActivityPresenterImpl
import com.belrator.madibaemployee.ui.activity.presenter.AddEmpToProjActivityPresenterImpl
import com.belrator.madibaemployee.ui.activity.presenter.AddProjectActivityPresenterImpl
import com.belrator.madibaemployee.ui.activity.presenter.AddTaskActivityPresenterImpl
import com.belrator.madibaemployee.ui.activity.presenter.EditFormActivityPresenterImpl
import com.belrator.madibaemployee.ui.activity.presenter.EditHRFormActivityPresenterImpl
import com.belrator.madibaemployee.ui.activity.presenter.EditMyEmpFormActivityPresenterImpl
import com.belrator.madibaemployee.ui.activity.presenter.HRGoalsActivityPresenterImpl
import com.belrator.madibaemployee.ui.activity.presenter.LoginActivityPresenterImpl
import com.belrator.madibaemployee.ui.activity.presenter.MainActivityPresenterImpl
import com.belrator.madibaemployee.ui.activity.presenter.MeetingsActivityPresenterImpl
import com.belrator.madibaemployee.ui.activity.presenter.NotificationListActivityPresenterImpl
import com.belrator.madibaemployee.ui.activity.presenter.PeerFormActivityPresenterImpl
import com.belrator.madibaemployee.ui.activity.presenter.ProjectDetailsActivityPresenterImpl
import com.belrator.madibaemployee.ui.activity.presenter.ProjectTaskListPresenterImpl
import com.belrator.madibaemployee.ui.activity.presenter.SearchEmpActivityPresenterImpl
import com.belrator.madibaemployee.ui.activity.presenter.SearchFilterActivityPresenterImpl
import com.belrator.madibaemployee.ui.activity.presenter.SearchManagerActivityPresenterImpl
import com.belrator.madibaemployee.ui.activity.presenter.SearchTechActivityPresenterImpl
import com.belrator.madibaemployee.ui.activity.presenter.SplashActivityPresenterImpl
import com.belrator.madibaemployee.ui.activity.presenter.TaskDetailsActivityPresenterImpl
import com.belrator.madibaemployee.ui.fragment.contract.AddEmpContract
import com.belrator.madibaemployee.ui.fragment.contract.AddProjectFragment1Contract
import com.belrator.madibaemployee.ui.fragment.contract.AddProjectFragment2Contract
import com.belrator.madibaemployee.ui.fragment.contract.AddProjectFragment3Contract
import com.belrator.madibaemployee.ui.fragment.contract.AllEmpInfoFragmentContract
import com.belrator.madibaemployee.ui.fragment.contract.EmpLoginDetailsFragmentContract
import com.belrator.madibaemployee.ui.fragment.contract.EmpPastLogInOutFragmentContract
import com.belrator.madibaemployee.ui.fragment.contract.EmpsLoginOutFragmentContract
import com.belrator.madibaemployee.ui.fragment.contract.HRFragmentContract
import com.belrator.madibaemployee.ui.fragment.contract.HomeFragmentContract
import com.belrator.madibaemployee.ui.fragment.contract.LoginStatusFragmentContract
import com.belrator.madibaemployee.ui.fragment.contract.MeetingFragmentContract
import com.belrator.madibaemployee.ui.fragment.contract.MyEmpGoalsFragmentContract
import com.belrator.madibaemployee.ui.fragment.contract.MyEmpPeerReviewFragmentContract
import com.belrator.madibaemployee.ui.fragment.contract.MyEmployeeFragmentContract
import com.belrator.madibaemployee.ui.fragment.contract.MyTaskListFragmentContract
import com.belrator.madibaemployee.ui.fragment.contract.PeerReviewFragmentContract
import com.belrator.madibaemployee.ui.fragment.contract.ProfileFragmentContract
import com.belrator.madibaemployee.ui.fragment.contract.ProjectListFragmentContract
import com.belrator.madibaemployee.ui.fragment.contract.TaskActivityContract
import com.belrator.madibaemployee.ui.fragment.contract.TaskAttachmentContract
import com.belrator.madibaemployee.ui.fragment.contract.TaskCommentContract
import com.belrator.madibaemployee.ui.fragment.presenter.AddEmpPresenterImpl
import com.belrator.madibaemployee.ui.fragment.presenter.AddProjectFragment1PresenterImpl
import com.belrator.madibaemployee.ui.fragment.presenter.AddProjectFragment2PresenterImpl
import com.belrator.madibaemployee.ui.fragment.presenter.AddProjectFragment3PresenterImpl
import com.belrator.madibaemployee.ui.fragment.presenter.AllEmpInfoFragmentPresenterImpl
import com.belrator.madibaemployee.ui.fragment.presenter.EmpLoginDetailsFragmentPresenterImpl
import com.belrator.madibaemployee.ui.fragment.presenter.EmpPastLogInOutFragmentPresenterImpl
import com.belrator.madibaemployee.ui.fragment.presenter.EmpsLoginOutFragmentPresenterImpl
import com.belrator.madibaemployee.ui.fragment.presenter.HRFragmentPresenterImpl
import com.belrator.madibaemployee.ui.fragment.presenter.HomeFragmentPresenterImpl
import com.belrator.madibaemployee.ui.fragment.presenter.LoginStatusFragmentPresenterImpl
import com.belrator.madibaemployee.ui.fragment.presenter.MeetingFragmentPresenterImpl
import com.belrator.madibaemployee.ui.fragment.presenter.MyEmpGoalsFragmentPresenterImpl
import com.belrator.madibaemployee.ui.fragment.presenter.MyEmpPeerReviewFragmentPresenterImp
import com.belrator.madibaemployee.ui.fragment.presenter.MyEmployeeFragmentPresenterImpl
import com.belrator.madibaemployee.ui.fragment.presenter.MyTaskListFragmentPresenterImpl
import com.belrator.madibaemployee.ui.fragment.presenter.PeerReviewFragmentPresenterImpl
import com.belrator.madibaemployee.ui.fragment.presenter.ProfileFragmentPresenterImpl
import com.belrator.madibaemployee.ui.fragment.presenter.ProjectListFragmentPresenterImpl
import com.belrator.madibaemployee.ui.fragment.presenter.TaskActivityPresenterImpl
import com.belrator.madibaemployee.ui.fragment.presenter.TaskAttachmentPresenterImpl
import com.belrator.madibaemployee.ui.fragment.presenter.TaskCommentPresenterImpl

import dagger.Module
import dagger.Provides

/**
 * Because the constructor takes arguments, Dagger cannot create this module itself; the
 * component's builder or factory has to be given an instance. The class is open, and so are
 * provideContext, provideViewCallback and provideLoginActivityPresenterImpl, so a subclass can
 * replace those three methods. Every other provider is final and cannot be overridden.
 */
@Module
open class PresenterImplModule(private val context: Context, private val baseViewCallback: BaseViewCallback){

    /**
     * Binds the constructor's Context, so any provider here that declares a Context parameter
     * receives this exact object. It returns the same reference on every call rather than creating
     * a Context per presenter.
     */
    @Provides
    open fun provideContext(): Context {
        // Nothing is copied or wrapped: whatever kind of Context the module was built with is the
        // one every presenter receives.
        return context
    }

    /**
     * Turns the constructor's BaseViewCallback into a binding. Like provideContext, it returns one
     * shared reference, so every presenter built here reports to the same callback object.
     */
    @Provides
    open fun provideViewCallback(): BaseViewCallback {
        return baseViewCallback
    }

    /**
     * Dagger keys this binding by the return type SplashActivityContract.PresenterCallback. An
     * injection site must therefore declare the interface, not SplashActivityPresenterImpl, to
     * receive it. Both parameters are filled from provideContext and provideViewCallback.
     */
    @Provides
    fun provideSplashActivityPresenterImpl(context: Context, baseViewCallback: BaseViewCallback): SplashActivityContract.PresenterCallback =
        SplashActivityPresenterImpl(context, baseViewCallback)

    /**
     * This is the only presenter provider marked open. A subclass of the module can return a
     * different LoginActivityContract.PresenterCallback here while every other screen keeps the
     * presenter built below.
     */
    @Provides
    open fun provideLoginActivityPresenterImpl(context: Context, baseViewCallback: BaseViewCallback): LoginActivityContract.PresenterCallback =
        LoginActivityPresenterImpl(context, baseViewCallback)

    /**
     * The binding is unscoped, so each field or constructor that asks for
     * MainActivityContract.PresenterCallback triggers a new MainActivityPresenterImpl. Two
     * injections in one screen give two independent presenters that share only the Context and
     * callback.
     */
    @Provides
    fun provideMainActivityPresenterImpl(context: Context, baseViewCallback: BaseViewCallback): MainActivityContract.PresenterCallback =
        MainActivityPresenterImpl(context, baseViewCallback)

    /**
     * Fragment presenters follow the same pattern as activity ones. The module does not tell them
     * apart, and both kinds receive the identical Context and callback.
     */
    @Provides
    fun provideHomeFragmentPresenterImpl(context: Context, baseViewCallback: BaseViewCallback): HomeFragmentContract.PresenterCallback =
        HomeFragmentPresenterImpl(context, baseViewCallback)

    /**
     * The method name says ProjectLists while the bound type is
     * ProjectListFragmentContract.PresenterCallback. Only the return type matters to Dagger, so
     * renaming the method changes nothing at injection sites.
     */
    @Provides
    fun provideProjectListsPresenterImpl(context: Context, baseViewCallback: BaseViewCallback): ProjectListFragmentContract.PresenterCallback =
        ProjectListFragmentPresenterImpl(context, baseViewCallback)

    /**
     * Each contract type is the return type of exactly one provider in this module. A second
     * provider for ProjectDetailsActivityContract.PresenterCallback in the same component would
     * fail at compile time as a duplicate binding.
     */
    @Provides
    fun provideProjectDetailsPresenterImpl(context: Context, baseViewCallback: BaseViewCallback): ProjectDetailsActivityContract.PresenterCallback =
        ProjectDetailsActivityPresenterImpl(context, baseViewCallback)

    @Provides
    fun provideTaskDetailsPresenterImpl(context: Context, baseViewCallback: BaseViewCallback): TaskDetailsActivityContract.PresenterCallback =
        TaskDetailsActivityPresenterImpl(context, baseViewCallback)

    /**
     * These providers pass nothing at construction except the Context and BaseViewCallback. No
     * task list, user or project data reaches MyTaskListFragmentPresenterImpl through this
     * binding.
     */
    @Provides
    fun provideMyTaskListPresenterImpl(context: Context, baseViewCallback: BaseViewCallback): MyTaskListFragmentContract.PresenterCallback =
        MyTaskListFragmentPresenterImpl(context, baseViewCallback)

    /**
     * TaskActivityContract is imported from the fragment contract package despite its name. Dagger
     * resolves it by its fully qualified type, so the package only has to match between this
     * import and the injection site.
     */
    @Provides
    fun provideTaskActivityFragPresenterImpl(context: Context, baseViewCallback: BaseViewCallback): TaskActivityContract.PresenterCallback =
        TaskActivityPresenterImpl(context, baseViewCallback)

    /**
     * The comment and attachment presenters are separate unscoped instances, as is the task
     * details presenter. Nothing in this module links them, so any data passed between them has to
     * travel through other code.
     */
    @Provides
    fun provideTaskCommentFragPresenterImpl(context: Context, baseViewCallback: BaseViewCallback): TaskCommentContract.PresenterCallback =
        TaskCommentPresenterImpl(context, baseViewCallback)

    @Provides
    fun provideTaskAttachmentFragPresenterImpl(context: Context, baseViewCallback: BaseViewCallback): TaskAttachmentContract.PresenterCallback =
        TaskAttachmentPresenterImpl(context, baseViewCallback)

    @Provides
    fun provideProjectTaskListsPresenterImpl(context: Context, baseViewCallback: BaseViewCallback): ProjectTaskListContract.PresenterCallback =
        ProjectTaskListPresenterImpl(context, baseViewCallback)

    /**
     * The add-project activity presenter and the three AddProjectFragment presenters below are
     * independent bindings. Injecting one does not create, reuse or connect any of the others.
     */
    @Provides
    fun provideAddProjectPresenterImpl(context: Context, baseViewCallback: BaseViewCallback): AddProjectActivityContract.PresenterCallback =
        AddProjectActivityPresenterImpl(context, baseViewCallback)

    @Provides
    fun provideAddTaskPresenterImpl(context: Context, baseViewCallback: BaseViewCallback): AddTaskActivityContract.PresenterCallback =
        AddTaskActivityPresenterImpl(context, baseViewCallback)

    @Provides
    fun provideAddProjectFrag1PresenterImpl(context: Context, baseViewCallback: BaseViewCallback): AddProjectFragment1Contract.PresenterCallback =
        AddProjectFragment1PresenterImpl(context, baseViewCallback)

    /**
     * Fragment2's presenter receives the same two constructor arguments as Fragment1's and
     * Fragment3's. Apart from its contract type, nothing distinguishes it from the other two.
     */
    @Provides
    fun provideAddProjectFrag2PresenterImpl(context: Context, baseViewCallback: BaseViewCallback): AddProjectFragment2Contract.PresenterCallback =
        AddProjectFragment2PresenterImpl(context, baseViewCallback)

    @Provides
    fun provideAddProjectFrag3PresenterImpl(context: Context, baseViewCallback: BaseViewCallback): AddProjectFragment3Contract.PresenterCallback =
        AddProjectFragment3PresenterImpl(context, baseViewCallback)

    @Provides
    fun provideHRFragmentPresenterImpl(context: Context, baseViewCallback: BaseViewCallback): HRFragmentContract.PresenterCallback =
        HRFragmentPresenterImpl(context, baseViewCallback)

    @Provides
    fun provideMyEmployeeFragmentPresenterImpl(context: Context, baseViewCallback: BaseViewCallback): MyEmployeeFragmentContract.PresenterCallback =
        MyEmployeeFragmentPresenterImpl(context, baseViewCallback)

    /**
     * An injection site asking for SearchManagerActivityContract.PresenterCallback is served by
     * this method, even though its name says ManagerList, because the lookup goes by return type.
     */
    @Provides
    fun provideManagerListPresenterImpl(context: Context, baseViewCallback: BaseViewCallback): SearchManagerActivityContract.PresenterCallback =
        SearchManagerActivityPresenterImpl(context, baseViewCallback)

    @Provides
    fun provideEditFormActivityPresenterImpl(context: Context, baseViewCallback: BaseViewCallback): EditFormActivityContract.PresenterCallback =
        EditFormActivityPresenterImpl(context, baseViewCallback)

    /**
     * The method name drops the word Form, but the key is
     * EditHRFormActivityContract.PresenterCallback. That key is separate from the EditFormActivity
     * and EditMyEmpFormActivity keys on either side, so all three edit screens get their own
     * presenter type.
     */
    @Provides
    fun provideEditHRActivityPresenterImpl(context: Context, baseViewCallback: BaseViewCallback): EditHRFormActivityContract.PresenterCallback =
        EditHRFormActivityPresenterImpl(context, baseViewCallback)

    @Provides
    fun provideMyEmpEditActivityPresenterImpl(context: Context, baseViewCallback: BaseViewCallback): EditMyEmpFormActivityContract.PresenterCallback =
        EditMyEmpFormActivityPresenterImpl(context, baseViewCallback)

    @Provides
    fun provideSearchFilterPresenterImpl(context: Context, baseViewCallback: BaseViewCallback): SearchFilterActivityContract.PresenterCallback =
        SearchFilterActivityPresenterImpl(context, baseViewCallback)

    @Provides
    fun provideSearchTechPresenterImpl(context: Context, baseViewCallback: BaseViewCallback): SearchTechActivityContract.PresenterCallback =
        SearchTechActivityPresenterImpl(context, baseViewCallback)

    @Provides
    fun providePeerFormActivityPresenterImpl(context: Context, baseViewCallback: BaseViewCallback): PeerFormActivityContract.PresenterCallback =
        PeerFormActivityPresenterImpl(context, baseViewCallback)

    @Provides
    fun provideAddDocPresenterImpl(context: Context, baseViewCallback: BaseViewCallback): AddDocumentActivityContract.PresenterCallback =
        AddDocumentActivityPresenterImpl(context, baseViewCallback)

    /**
     * AddEmpContract comes from the fragment contract package and its name has no Activity or
     * Fragment suffix. It is still a separate key from AddEmpToProjActivityContract in the next
     * provider.
     */
    @Provides
    fun provideAddEmpPresenterImpl(context: Context, baseViewCallback: BaseViewCallback): AddEmpContract.PresenterCallback =
        AddEmpPresenterImpl(context, baseViewCallback)

    @Provides
    fun provideAddEmpToProjPresenterImpl(context: Context, baseViewCallback: BaseViewCallback): AddEmpToProjActivityContract.PresenterCallback =
        AddEmpToProjActivityPresenterImpl(context, baseViewCallback)

    @Provides
    fun provideSearchEmpActivityPresenterImpl(context: Context, baseViewCallback: BaseViewCallback): SearchEmpActivityContract.PresenterCallback =
        SearchEmpActivityPresenterImpl(context, baseViewCallback)

    /**
     * The notification list presenter is created new for each injection like the others, so it
     * holds no list state across separate injections.
     */
    @Provides
    fun provideNotificationListPresenterImpl(context: Context, baseViewCallback: BaseViewCallback): NotificationListActivityContract.PresenterCallback =
        NotificationListActivityPresenterImpl(context, baseViewCallback)

    @Provides
    fun provideProfileFragmentPresenterImpl(context: Context, baseViewCallback: BaseViewCallback): ProfileFragmentContract.PresenterCallback =
        ProfileFragmentPresenterImpl(context, baseViewCallback)

    @Provides
    fun provideLoginStatusPresenterImpl(context: Context, baseViewCallback: BaseViewCallback): LoginStatusFragmentContract.PresenterCallback =
        LoginStatusFragmentPresenterImpl(context, baseViewCallback)

    /**
     * EmpsLoginOutFragmentContract and EmpPastLogInOutFragmentContract differ only in their names
     * and packages' classes. Each has its own provider, and injecting one never yields the other's
     * presenter.
     */
    @Provides
    fun provideLoginOutPresenterImpl(context: Context, baseViewCallback: BaseViewCallback): EmpsLoginOutFragmentContract.PresenterCallback =
        EmpsLoginOutFragmentPresenterImpl(context, baseViewCallback)

    @Provides
    fun providePastLoginOutPresenterImpl(context: Context, baseViewCallback: BaseViewCallback): EmpPastLogInOutFragmentContract.PresenterCallback =
        EmpPastLogInOutFragmentPresenterImpl(context, baseViewCallback)

    @Provides
    fun providePeerReviewFragmentPresenterImpl(context: Context, baseViewCallback: BaseViewCallback): PeerReviewFragmentContract.PresenterCallback =
        PeerReviewFragmentPresenterImpl(context, baseViewCallback)

    @Provides
    fun provideAllEmpDetailsPresenterImpl(context: Context, baseViewCallback: BaseViewCallback): AllEmpInfoFragmentContract.PresenterCallback =
        AllEmpInfoFragmentPresenterImpl(context, baseViewCallback)

    /**
     * The login-details presenter shares the same Context and callback as the login-status and
     * login/out presenters above. The callback object is therefore common to all of them while
     * each presenter is its own instance.
     */
    @Provides
    fun provideEmpLoginDetailsPresenterImpl(context: Context, baseViewCallback: BaseViewCallback): EmpLoginDetailsFragmentContract.PresenterCallback =
        EmpLoginDetailsFragmentPresenterImpl(context, baseViewCallback)

    /**
     * MeetingsActivityContract and MeetingFragmentContract are different types. An activity and
     * its fragment can both be injected in the same component without the two bindings colliding.
     */
    @Provides
    fun provideMeetingsActivityPresenterImpl(context: Context, baseViewCallback: BaseViewCallback): MeetingsActivityContract.PresenterCallback =
        MeetingsActivityPresenterImpl(context, baseViewCallback)

    @Provides
    fun provideMeetingPresenterImpl(context: Context, baseViewCallback: BaseViewCallback): MeetingFragmentContract.PresenterCallback =
        MeetingFragmentPresenterImpl(context, baseViewCallback)

    /**
     * The HR goals activity presenter is a separate binding from HRFragmentContract's. Injecting
     * both in one flow creates two unrelated presenter instances.
     */
    @Provides
    fun provideHRGoalsPresenterImpl(context: Context, baseViewCallback: BaseViewCallback): HRGoalsActivityContract.PresenterCallback =
        HRGoalsActivityPresenterImpl(context, baseViewCallback)

    /**
     * The concrete class here is MyEmpPeerReviewFragmentPresenterImp, spelled without a final l,
     * unlike the Impl classes around it. The bound key is still
     * MyEmpPeerReviewFragmentContract.PresenterCallback.
     */
    @Provides
    fun provideEmpPeerReviewPresenterImpl(context: Context, baseViewCallback: BaseViewCallback): MyEmpPeerReviewFragmentContract.PresenterCallback =
        MyEmpPeerReviewFragmentPresenterImp(context, baseViewCallback)

    /**
     * A new screen's presenter is added as another provider of this shape. Its return type must be
     * a contract type not already bound here, and Dagger fills its two parameters from
     * provideContext and provideViewCallback.
     */
    @Provides
    fun provideMyEmpGoalsPresenterImpl(context: Context, baseViewCallback: BaseViewCallback): MyEmpGoalsFragmentContract.PresenterCallback =
        MyEmpGoalsFragmentPresenterImpl(context, baseViewCallback)
}
