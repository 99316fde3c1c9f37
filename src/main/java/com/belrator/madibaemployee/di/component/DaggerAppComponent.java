/*
 * Wires presenters and a shared PreferenceHelper into the app's activities and fragments by field
 * injection. A Builder must receive both a SharedPrefHelperModule and a PresenterImplModule before
 * build() succeeds. The constructor then keeps the presenter module and wraps the preference
 * factory once in a caching provider. Each public inject overload forwards to a private injectX
 * method. That method asks one getPresenterCallbackN helper for a presenter and hands over the
 * single cached PreferenceHelper. This class caches the preference helper but no presenter, and
 * each presenter's context and view callback come from the module, never from the screen being
 * injected.
 */
package com.belrator.madibaemployee.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.belrator.madibaemployee.di.module.PresenterImplModule;
import com.belrator.madibaemployee.di.module.PresenterImplModule_ProvideAddDocPresenterImplFactory;
import com.belrator.madibaemployee.di.module.PresenterImplModule_ProvideAddEmpPresenterImplFactory;
import com.belrator.madibaemployee.di.module.PresenterImplModule_ProvideAddEmpToProjPresenterImplFactory;
import com.belrator.madibaemployee.di.module.PresenterImplModule_ProvideAddProjectFrag1PresenterImplFactory;
import com.belrator.madibaemployee.di.module.PresenterImplModule_ProvideAddProjectFrag2PresenterImplFactory;
import com.belrator.madibaemployee.di.module.PresenterImplModule_ProvideAddProjectFrag3PresenterImplFactory;
import com.belrator.madibaemployee.di.module.PresenterImplModule_ProvideAddProjectPresenterImplFactory;
import com.belrator.madibaemployee.di.module.PresenterImplModule_ProvideAddTaskPresenterImplFactory;
import com.belrator.madibaemployee.di.module.PresenterImplModule_ProvideAllEmpDetailsPresenterImplFactory;
import com.belrator.madibaemployee.di.module.PresenterImplModule_ProvideContextFactory;
import com.belrator.madibaemployee.di.module.PresenterImplModule_ProvideEditFormActivityPresenterImplFactory;
import com.belrator.madibaemployee.di.module.PresenterImplModule_ProvideEditHRActivityPresenterImplFactory;
import com.belrator.madibaemployee.di.module.PresenterImplModule_ProvideEmpLoginDetailsPresenterImplFactory;
import com.belrator.madibaemployee.di.module.PresenterImplModule_ProvideEmpPeerReviewPresenterImplFactory;
import com.belrator.madibaemployee.di.module.PresenterImplModule_ProvideHRFragmentPresenterImplFactory;
import com.belrator.madibaemployee.di.module.PresenterImplModule_ProvideHRGoalsPresenterImplFactory;
import com.belrator.madibaemployee.di.module.PresenterImplModule_ProvideHomeFragmentPresenterImplFactory;
import com.belrator.madibaemployee.di.module.PresenterImplModule_ProvideLoginActivityPresenterImplFactory;
import com.belrator.madibaemployee.di.module.PresenterImplModule_ProvideLoginOutPresenterImplFactory;
import com.belrator.madibaemployee.di.module.PresenterImplModule_ProvideLoginStatusPresenterImplFactory;
import com.belrator.madibaemployee.di.module.PresenterImplModule_ProvideMainActivityPresenterImplFactory;
import com.belrator.madibaemployee.di.module.PresenterImplModule_ProvideManagerListPresenterImplFactory;
import com.belrator.madibaemployee.di.module.PresenterImplModule_ProvideMeetingPresenterImplFactory;
import com.belrator.madibaemployee.di.module.PresenterImplModule_ProvideMeetingsActivityPresenterImplFactory;
import com.belrator.madibaemployee.di.module.PresenterImplModule_ProvideMyEmpEditActivityPresenterImplFactory;
import com.belrator.madibaemployee.di.module.PresenterImplModule_ProvideMyEmpGoalsPresenterImplFactory;
import com.belrator.madibaemployee.di.module.PresenterImplModule_ProvideMyEmployeeFragmentPresenterImplFactory;
import com.belrator.madibaemployee.di.module.PresenterImplModule_ProvideMyTaskListPresenterImplFactory;
import com.belrator.madibaemployee.di.module.PresenterImplModule_ProvideNotificationListPresenterImplFactory;
import com.belrator.madibaemployee.di.module.PresenterImplModule_ProvidePastLoginOutPresenterImplFactory;
import com.belrator.madibaemployee.di.module.PresenterImplModule_ProvidePeerFormActivityPresenterImplFactory;
import com.belrator.madibaemployee.di.module.PresenterImplModule_ProvidePeerReviewFragmentPresenterImplFactory;
import com.belrator.madibaemployee.di.module.PresenterImplModule_ProvideProfileFragmentPresenterImplFactory;
import com.belrator.madibaemployee.di.module.PresenterImplModule_ProvideProjectDetailsPresenterImplFactory;
import com.belrator.madibaemployee.di.module.PresenterImplModule_ProvideProjectListsPresenterImplFactory;
import com.belrator.madibaemployee.di.module.PresenterImplModule_ProvideProjectTaskListsPresenterImplFactory;
import com.belrator.madibaemployee.di.module.PresenterImplModule_ProvideSearchEmpActivityPresenterImplFactory;
import com.belrator.madibaemployee.di.module.PresenterImplModule_ProvideSearchFilterPresenterImplFactory;
import com.belrator.madibaemployee.di.module.PresenterImplModule_ProvideSearchTechPresenterImplFactory;
import com.belrator.madibaemployee.di.module.PresenterImplModule_ProvideTaskActivityFragPresenterImplFactory;
import com.belrator.madibaemployee.di.module.PresenterImplModule_ProvideTaskAttachmentFragPresenterImplFactory;
import com.belrator.madibaemployee.di.module.PresenterImplModule_ProvideTaskCommentFragPresenterImplFactory;
import com.belrator.madibaemployee.di.module.PresenterImplModule_ProvideTaskDetailsPresenterImplFactory;
import com.belrator.madibaemployee.di.module.PresenterImplModule_ProvideViewCallbackFactory;
import com.belrator.madibaemployee.di.module.SharedPrefHelperModule;
import com.belrator.madibaemployee.di.module.SharedPrefHelperModule_ProvidePreferenceHelperFactory;
import com.belrator.madibaemployee.pref.PreferenceHelper;
import com.belrator.madibaemployee.ui.activity.contract.AddDocumentActivityContract;
import com.belrator.madibaemployee.ui.activity.contract.AddEmpToProjActivityContract;
import com.belrator.madibaemployee.ui.activity.contract.AddProjectActivityContract;
import com.belrator.madibaemployee.ui.activity.contract.AddTaskActivityContract;
import com.belrator.madibaemployee.ui.activity.contract.EditFormActivityContract;
import com.belrator.madibaemployee.ui.activity.contract.EditHRFormActivityContract;
import com.belrator.madibaemployee.ui.activity.contract.EditMyEmpFormActivityContract;
import com.belrator.madibaemployee.ui.activity.contract.HRGoalsActivityContract;
import com.belrator.madibaemployee.ui.activity.contract.LoginActivityContract;
import com.belrator.madibaemployee.ui.activity.contract.MainActivityContract;
import com.belrator.madibaemployee.ui.activity.contract.MeetingsActivityContract;
import com.belrator.madibaemployee.ui.activity.contract.NotificationListActivityContract;
import com.belrator.madibaemployee.ui.activity.contract.PeerFormActivityContract;
import com.belrator.madibaemployee.ui.activity.contract.ProjectDetailsActivityContract;
import com.belrator.madibaemployee.ui.activity.contract.ProjectTaskListContract;
import com.belrator.madibaemployee.ui.activity.contract.SearchEmpActivityContract;
import com.belrator.madibaemployee.ui.activity.contract.SearchFilterActivityContract;
import com.belrator.madibaemployee.ui.activity.contract.SearchManagerActivityContract;
import com.belrator.madibaemployee.ui.activity.contract.SearchTechActivityContract;
import com.belrator.madibaemployee.ui.activity.contract.TaskDetailsActivityContract;
import com.belrator.madibaemployee.ui.activity.view.AddDocumentActivity;
import com.belrator.madibaemployee.ui.activity.view.AddDocumentActivity_MembersInjector;
import com.belrator.madibaemployee.ui.activity.view.AddEmpToProjActivity;
import com.belrator.madibaemployee.ui.activity.view.AddEmpToProjActivity_MembersInjector;
import com.belrator.madibaemployee.ui.activity.view.AddProjectActivity;
import com.belrator.madibaemployee.ui.activity.view.AddProjectActivity_MembersInjector;
import com.belrator.madibaemployee.ui.activity.view.AddTaskActivity;
import com.belrator.madibaemployee.ui.activity.view.AddTaskActivity_MembersInjector;
import com.belrator.madibaemployee.ui.activity.view.EditFormActivity;
import com.belrator.madibaemployee.ui.activity.view.EditFormActivity_MembersInjector;
import com.belrator.madibaemployee.ui.activity.view.EditHRFormActivity;
import com.belrator.madibaemployee.ui.activity.view.EditHRFormActivity_MembersInjector;
import com.belrator.madibaemployee.ui.activity.view.EditMyEmpFormActivity;
import com.belrator.madibaemployee.ui.activity.view.EditMyEmpFormActivity_MembersInjector;
import com.belrator.madibaemployee.ui.activity.view.HRGoalsActivity;
import com.belrator.madibaemployee.ui.activity.view.HRGoalsActivity_MembersInjector;
import com.belrator.madibaemployee.ui.activity.view.LoginActivity;
import com.belrator.madibaemployee.ui.activity.view.LoginActivity_MembersInjector;
import com.belrator.madibaemployee.ui.activity.view.MainActivity;
import com.belrator.madibaemployee.ui.activity.view.MainActivity_MembersInjector;
import com.belrator.madibaemployee.ui.activity.view.MeetingsActivity;
import com.belrator.madibaemployee.ui.activity.view.MeetingsActivity_MembersInjector;
import com.belrator.madibaemployee.ui.activity.view.NotificationListActivity;
import com.belrator.madibaemployee.ui.activity.view.NotificationListActivity_MembersInjector;
import com.belrator.madibaemployee.ui.activity.view.PeerFormActivity;
import com.belrator.madibaemployee.ui.activity.view.PeerFormActivity_MembersInjector;
import com.belrator.madibaemployee.ui.activity.view.ProjectDetailsActivity;
import com.belrator.madibaemployee.ui.activity.view.ProjectDetailsActivity_MembersInjector;
import com.belrator.madibaemployee.ui.activity.view.SearchEmpActivity;
import com.belrator.madibaemployee.ui.activity.view.SearchEmpActivity_MembersInjector;
import com.belrator.madibaemployee.ui.activity.view.SearchFilterActivity;
import com.belrator.madibaemployee.ui.activity.view.SearchFilterActivity_MembersInjector;
import com.belrator.madibaemployee.ui.activity.view.SearchManagerActivity;
import com.belrator.madibaemployee.ui.activity.view.SearchManagerActivity_MembersInjector;
import com.belrator.madibaemployee.ui.activity.view.SearchTechActivity;
import com.belrator.madibaemployee.ui.activity.view.SearchTechActivity_MembersInjector;
import com.belrator.madibaemployee.ui.activity.view.SplashScreenActivity;
import com.belrator.madibaemployee.ui.activity.view.SplashScreenActivity_MembersInjector;
import com.belrator.madibaemployee.ui.activity.view.TaskDetailsActivity;
import com.belrator.madibaemployee.ui.activity.view.TaskDetailsActivity_MembersInjector;
import com.belrator.madibaemployee.ui.activity.view.TaskListActivity;
import com.belrator.madibaemployee.ui.activity.view.TaskListActivity_MembersInjector;
import com.belrator.madibaemployee.ui.fragment.contract.AddEmpContract;
import com.belrator.madibaemployee.ui.fragment.contract.AddProjectFragment1Contract;
import com.belrator.madibaemployee.ui.fragment.contract.AddProjectFragment2Contract;
import com.belrator.madibaemployee.ui.fragment.contract.AddProjectFragment3Contract;
import com.belrator.madibaemployee.ui.fragment.contract.AllEmpInfoFragmentContract;
import com.belrator.madibaemployee.ui.fragment.contract.EmpLoginDetailsFragmentContract;
import com.belrator.madibaemployee.ui.fragment.contract.EmpPastLogInOutFragmentContract;
import com.belrator.madibaemployee.ui.fragment.contract.EmpsLoginOutFragmentContract;
import com.belrator.madibaemployee.ui.fragment.contract.HRFragmentContract;
import com.belrator.madibaemployee.ui.fragment.contract.HomeFragmentContract;
import com.belrator.madibaemployee.ui.fragment.contract.LoginStatusFragmentContract;
import com.belrator.madibaemployee.ui.fragment.contract.MeetingFragmentContract;
import com.belrator.madibaemployee.ui.fragment.contract.MyEmpGoalsFragmentContract;
import com.belrator.madibaemployee.ui.fragment.contract.MyEmpPeerReviewFragmentContract;
import com.belrator.madibaemployee.ui.fragment.contract.MyEmployeeFragmentContract;
import com.belrator.madibaemployee.ui.fragment.contract.MyTaskListFragmentContract;
import com.belrator.madibaemployee.ui.fragment.contract.PeerReviewFragmentContract;
import com.belrator.madibaemployee.ui.fragment.contract.ProfileFragmentContract;
import com.belrator.madibaemployee.ui.fragment.contract.ProjectListFragmentContract;
import com.belrator.madibaemployee.ui.fragment.contract.TaskActivityContract;
import com.belrator.madibaemployee.ui.fragment.contract.TaskAttachmentContract;
import com.belrator.madibaemployee.ui.fragment.contract.TaskCommentContract;
import com.belrator.madibaemployee.ui.fragment.view.AddEmpFragment;
import com.belrator.madibaemployee.ui.fragment.view.AddEmpFragment_MembersInjector;
import com.belrator.madibaemployee.ui.fragment.view.AddProjectFragment1;
import com.belrator.madibaemployee.ui.fragment.view.AddProjectFragment1_MembersInjector;
import com.belrator.madibaemployee.ui.fragment.view.AddProjectFragment2;
import com.belrator.madibaemployee.ui.fragment.view.AddProjectFragment2_MembersInjector;
import com.belrator.madibaemployee.ui.fragment.view.AddProjectFragment3;
import com.belrator.madibaemployee.ui.fragment.view.AddProjectFragment3_MembersInjector;
import com.belrator.madibaemployee.ui.fragment.view.AllEmpDetailsFragment;
import com.belrator.madibaemployee.ui.fragment.view.AllEmpDetailsFragment_MembersInjector;
import com.belrator.madibaemployee.ui.fragment.view.EmpLoginDetailsFragment;
import com.belrator.madibaemployee.ui.fragment.view.EmpLoginDetailsFragment_MembersInjector;
import com.belrator.madibaemployee.ui.fragment.view.EmpPastLogInOutFragment;
import com.belrator.madibaemployee.ui.fragment.view.EmpPastLogInOutFragment_MembersInjector;
import com.belrator.madibaemployee.ui.fragment.view.EmpsLoginOutFragment;
import com.belrator.madibaemployee.ui.fragment.view.EmpsLoginOutFragment_MembersInjector;
import com.belrator.madibaemployee.ui.fragment.view.HRFragment;
import com.belrator.madibaemployee.ui.fragment.view.HRFragment_MembersInjector;
import com.belrator.madibaemployee.ui.fragment.view.HomeFragment;
import com.belrator.madibaemployee.ui.fragment.view.HomeFragment_MembersInjector;
import com.belrator.madibaemployee.ui.fragment.view.LoginStatusFragment;
import com.belrator.madibaemployee.ui.fragment.view.LoginStatusFragment_MembersInjector;
import com.belrator.madibaemployee.ui.fragment.view.MeetingFragment;
import com.belrator.madibaemployee.ui.fragment.view.MeetingFragment_MembersInjector;
import com.belrator.madibaemployee.ui.fragment.view.MyEmpGoalsFragment;
import com.belrator.madibaemployee.ui.fragment.view.MyEmpGoalsFragment_MembersInjector;
import com.belrator.madibaemployee.ui.fragment.view.MyEmpPeerReviewsFragment;
import com.belrator.madibaemployee.ui.fragment.view.MyEmpPeerReviewsFragment_MembersInjector;
import com.belrator.madibaemployee.ui.fragment.view.MyEmployeeFragment;
import com.belrator.madibaemployee.ui.fragment.view.MyEmployeeFragment_MembersInjector;
import com.belrator.madibaemployee.ui.fragment.view.MyTaskListFragment;
import com.belrator.madibaemployee.ui.fragment.view.MyTaskListFragment_MembersInjector;
import com.belrator.madibaemployee.ui.fragment.view.PeerReviewFragment;
import com.belrator.madibaemployee.ui.fragment.view.PeerReviewFragment_MembersInjector;
import com.belrator.madibaemployee.ui.fragment.view.ProfileFragment;
import com.belrator.madibaemployee.ui.fragment.view.ProfileFragment_MembersInjector;
import com.belrator.madibaemployee.ui.fragment.view.ProjectListFragment;
import com.belrator.madibaemployee.ui.fragment.view.ProjectListFragment_MembersInjector;
import com.belrator.madibaemployee.ui.fragment.view.TaskActivityFragment;
import com.belrator.madibaemployee.ui.fragment.view.TaskActivityFragment_MembersInjector;
import com.belrator.madibaemployee.ui.fragment.view.TaskAttachmentFragment;
import com.belrator.madibaemployee.ui.fragment.view.TaskAttachmentFragment_MembersInjector;
import com.belrator.madibaemployee.ui.fragment.view.TaskCommentFragment;
import com.belrator.madibaemployee.ui.fragment.view.TaskCommentFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Assigned once in initialize(). Because DoubleCheck caches, the first get() runs the
   * SharedPrefHelperModule factory and every later get() returns that same PreferenceHelper. For
   * example, injecting MainActivity and then HomeFragment gives both the identical object. Nothing
   * in this class reassigns the field after initialize().
   */
  private Provider<PreferenceHelper> providePreferenceHelperProvider;

  /**
   * Builds the HomeFragment presenter by passing the module, plus the module's own context and
   * view callback, to the module's provide method. Nothing is cached here, so every call goes back
   * to that provide method. The numeric suffixes on these helpers only keep their names distinct
   * and do not follow declaration order; the injectX methods below fix which helper feeds which
   * screen.
   */
  private HomeFragmentContract.PresenterCallback getPresenterCallback3() {
    return PresenterImplModule_ProvideHomeFragmentPresenterImplFactory.proxyProvideHomeFragmentPresenterImpl(
        presenterImplModule, 
        PresenterImplModule_ProvideContextFactory.proxyProvideContext(presenterImplModule), 
        PresenterImplModule_ProvideViewCallbackFactory.proxyProvideViewCallback(presenterImplModule));
  }

  /**
   * Presenter source for LoginActivity, used only by injectLoginActivity. The context and view
   * callback arguments are fetched from presenterImplModule at each call rather than held by this
   * component.
   */
  private LoginActivityContract.PresenterCallback getPresenterCallback2() {
    return PresenterImplModule_ProvideLoginActivityPresenterImplFactory.proxyProvideLoginActivityPresenterImpl(
        presenterImplModule, 
        PresenterImplModule_ProvideContextFactory.proxyProvideContext(presenterImplModule), 
        PresenterImplModule_ProvideViewCallbackFactory.proxyProvideViewCallback(presenterImplModule));
  }

  /**
   * The helper without a numeric suffix; it serves MainActivity. injectMainActivity sets the
   * preference helper before requesting this presenter, but the presenter is built from the module
   * alone, so that order does not change what is built.
   */
  private MainActivityContract.PresenterCallback getPresenterCallback() {
    return PresenterImplModule_ProvideMainActivityPresenterImplFactory.proxyProvideMainActivityPresenterImpl(
        presenterImplModule, 
        PresenterImplModule_ProvideContextFactory.proxyProvideContext(presenterImplModule), 
        PresenterImplModule_ProvideViewCallbackFactory.proxyProvideViewCallback(presenterImplModule));
  }

  /**
   * Serves PeerReviewFragment. The fragment being injected is never passed in, so the presenter's
   * link to a view depends only on what presenterImplModule provides.
   */
  private PeerReviewFragmentContract.PresenterCallback getPresenterCallback5() {
    return PresenterImplModule_ProvidePeerReviewFragmentPresenterImplFactory.proxyProvidePeerReviewFragmentPresenterImpl(
        presenterImplModule, 
        PresenterImplModule_ProvideContextFactory.proxyProvideContext(presenterImplModule), 
        PresenterImplModule_ProvideViewCallbackFactory.proxyProvideViewCallback(presenterImplModule));
  }

  /**
   * Feeds EditFormActivity. It is numbered 4 though declared after 5, which has no effect because
   * only injectEditFormActivity calls it.
   */
  private EditFormActivityContract.PresenterCallback getPresenterCallback4() {
    return PresenterImplModule_ProvideEditFormActivityPresenterImplFactory.proxyProvideEditFormActivityPresenterImpl(
        presenterImplModule, 
        PresenterImplModule_ProvideContextFactory.proxyProvideContext(presenterImplModule), 
        PresenterImplModule_ProvideViewCallbackFactory.proxyProvideViewCallback(presenterImplModule));
  }

  /**
   * Presenter for SearchEmpActivity. Each injection of a SearchEmpActivity instance triggers a new
   * call here, and this component keeps no reference that would let it hand back an earlier
   * presenter.
   */
  private SearchEmpActivityContract.PresenterCallback getPresenterCallback6() {
    return PresenterImplModule_ProvideSearchEmpActivityPresenterImplFactory.proxyProvideSearchEmpActivityPresenterImpl(
        presenterImplModule, 
        PresenterImplModule_ProvideContextFactory.proxyProvideContext(presenterImplModule), 
        PresenterImplModule_ProvideViewCallbackFactory.proxyProvideViewCallback(presenterImplModule));
  }

  /**
   * Feeds PeerFormActivity. It and getPresenterCallback5 use different contracts and different
   * provide methods, so the form activity and the review fragment get separate presenter types.
   */
  private PeerFormActivityContract.PresenterCallback getPresenterCallback7() {
    return PresenterImplModule_ProvidePeerFormActivityPresenterImplFactory.proxyProvidePeerFormActivityPresenterImpl(
        presenterImplModule, 
        PresenterImplModule_ProvideContextFactory.proxyProvideContext(presenterImplModule), 
        PresenterImplModule_ProvideViewCallbackFactory.proxyProvideViewCallback(presenterImplModule));
  }

  /**
   * Supplies ProfileFragment's presenter. injectProfileFragment requests it before fetching the
   * cached PreferenceHelper, and since the two values do not depend on each other, either order
   * produces the same injected state.
   */
  private ProfileFragmentContract.PresenterCallback getPresenterCallback8() {
    return PresenterImplModule_ProvideProfileFragmentPresenterImplFactory.proxyProvideProfileFragmentPresenterImpl(
        presenterImplModule, 
        PresenterImplModule_ProvideContextFactory.proxyProvideContext(presenterImplModule), 
        PresenterImplModule_ProvideViewCallbackFactory.proxyProvideViewCallback(presenterImplModule));
  }

  /**
   * Presenter for MyEmployeeFragment, requested after that fragment's PreferenceHelper has been
   * set.
   */
  private MyEmployeeFragmentContract.PresenterCallback getPresenterCallback9() {
    return PresenterImplModule_ProvideMyEmployeeFragmentPresenterImplFactory.proxyProvideMyEmployeeFragmentPresenterImpl(
        presenterImplModule, 
        PresenterImplModule_ProvideContextFactory.proxyProvideContext(presenterImplModule), 
        PresenterImplModule_ProvideViewCallbackFactory.proxyProvideViewCallback(presenterImplModule));
  }

  /**
   * The provide method name drops the word Fragment (ProvideMyEmpGoals) while the contract is
   * MyEmpGoalsFragmentContract. The return type is what ties this helper to MyEmpGoalsFragment.
   */
  private MyEmpGoalsFragmentContract.PresenterCallback getPresenterCallback10() {
    return PresenterImplModule_ProvideMyEmpGoalsPresenterImplFactory.proxyProvideMyEmpGoalsPresenterImpl(
        presenterImplModule, 
        PresenterImplModule_ProvideContextFactory.proxyProvideContext(presenterImplModule), 
        PresenterImplModule_ProvideViewCallbackFactory.proxyProvideViewCallback(presenterImplModule));
  }

  /**
   * Uses the EmpPeerReview provide method to satisfy MyEmpPeerReviewFragmentContract, and its only
   * caller is injectMyEmpPeerReviewsFragment (plural Reviews). When renaming, trace these three
   * names by type, not by spelling.
   */
  private MyEmpPeerReviewFragmentContract.PresenterCallback getPresenterCallback11() {
    return PresenterImplModule_ProvideEmpPeerReviewPresenterImplFactory.proxyProvideEmpPeerReviewPresenterImpl(
        presenterImplModule, 
        PresenterImplModule_ProvideContextFactory.proxyProvideContext(presenterImplModule), 
        PresenterImplModule_ProvideViewCallbackFactory.proxyProvideViewCallback(presenterImplModule));
  }

  /**
   * Pairs the MyEmpEditActivity provide method with EditMyEmpFormActivityContract for
   * EditMyEmpFormActivity. The word order differs between the two names, so search by type when
   * tracing it.
   */
  private EditMyEmpFormActivityContract.PresenterCallback getPresenterCallback12() {
    return PresenterImplModule_ProvideMyEmpEditActivityPresenterImplFactory.proxyProvideMyEmpEditActivityPresenterImpl(
        presenterImplModule, 
        PresenterImplModule_ProvideContextFactory.proxyProvideContext(presenterImplModule), 
        PresenterImplModule_ProvideViewCallbackFactory.proxyProvideViewCallback(presenterImplModule));
  }

  /**
   * Presenter for HRFragment, injected after that fragment's PreferenceHelper.
   */
  private HRFragmentContract.PresenterCallback getPresenterCallback13() {
    return PresenterImplModule_ProvideHRFragmentPresenterImplFactory.proxyProvideHRFragmentPresenterImpl(
        presenterImplModule, 
        PresenterImplModule_ProvideContextFactory.proxyProvideContext(presenterImplModule), 
        PresenterImplModule_ProvideViewCallbackFactory.proxyProvideViewCallback(presenterImplModule));
  }

  /**
   * The EditHRActivity provide method yields the EditHRFormActivityContract presenter used by
   * EditHRFormActivity.
   */
  private EditHRFormActivityContract.PresenterCallback getPresenterCallback14() {
    return PresenterImplModule_ProvideEditHRActivityPresenterImplFactory.proxyProvideEditHRActivityPresenterImpl(
        presenterImplModule, 
        PresenterImplModule_ProvideContextFactory.proxyProvideContext(presenterImplModule), 
        PresenterImplModule_ProvideViewCallbackFactory.proxyProvideViewCallback(presenterImplModule));
  }

  /**
   * Presenter for HRGoalsActivity; it is independent of the HRFragment presenter from
   * getPresenterCallback13.
   */
  private HRGoalsActivityContract.PresenterCallback getPresenterCallback15() {
    return PresenterImplModule_ProvideHRGoalsPresenterImplFactory.proxyProvideHRGoalsPresenterImpl(
        presenterImplModule, 
        PresenterImplModule_ProvideContextFactory.proxyProvideContext(presenterImplModule), 
        PresenterImplModule_ProvideViewCallbackFactory.proxyProvideViewCallback(presenterImplModule));
  }

  /**
   * The ProjectLists (plural) provide method backs ProjectListFragment's singular contract.
   */
  private ProjectListFragmentContract.PresenterCallback getPresenterCallback16() {
    return PresenterImplModule_ProvideProjectListsPresenterImplFactory.proxyProvideProjectListsPresenterImpl(
        presenterImplModule, 
        PresenterImplModule_ProvideContextFactory.proxyProvideContext(presenterImplModule), 
        PresenterImplModule_ProvideViewCallbackFactory.proxyProvideViewCallback(presenterImplModule));
  }

  /**
   * Serves TaskListActivity even though its contract is ProjectTaskListContract and its provide
   * method is ProvideProjectTaskLists. The link exists only through injectTaskListActivity.
   */
  private ProjectTaskListContract.PresenterCallback getPresenterCallback17() {
    return PresenterImplModule_ProvideProjectTaskListsPresenterImplFactory.proxyProvideProjectTaskListsPresenterImpl(
        presenterImplModule, 
        PresenterImplModule_ProvideContextFactory.proxyProvideContext(presenterImplModule), 
        PresenterImplModule_ProvideViewCallbackFactory.proxyProvideViewCallback(presenterImplModule));
  }

  /**
   * Presenter for ProjectDetailsActivity.
   */
  private ProjectDetailsActivityContract.PresenterCallback getPresenterCallback18() {
    return PresenterImplModule_ProvideProjectDetailsPresenterImplFactory.proxyProvideProjectDetailsPresenterImpl(
        presenterImplModule, 
        PresenterImplModule_ProvideContextFactory.proxyProvideContext(presenterImplModule), 
        PresenterImplModule_ProvideViewCallbackFactory.proxyProvideViewCallback(presenterImplModule));
  }

  /**
   * Presenter for AddProjectActivity. It is separate from the three AddProjectFragment presenters
   * (getPresenterCallback32 to 34), so the activity and each of the three fragments get their own
   * presenter types.
   */
  private AddProjectActivityContract.PresenterCallback getPresenterCallback19() {
    return PresenterImplModule_ProvideAddProjectPresenterImplFactory.proxyProvideAddProjectPresenterImpl(
        presenterImplModule, 
        PresenterImplModule_ProvideContextFactory.proxyProvideContext(presenterImplModule), 
        PresenterImplModule_ProvideViewCallbackFactory.proxyProvideViewCallback(presenterImplModule));
  }

  /**
   * The AddDoc provide method supplies AddDocumentActivity's presenter.
   */
  private AddDocumentActivityContract.PresenterCallback getPresenterCallback20() {
    return PresenterImplModule_ProvideAddDocPresenterImplFactory.proxyProvideAddDocPresenterImpl(
        presenterImplModule, 
        PresenterImplModule_ProvideContextFactory.proxyProvideContext(presenterImplModule), 
        PresenterImplModule_ProvideViewCallbackFactory.proxyProvideViewCallback(presenterImplModule));
  }

  /**
   * Presenter for AddEmpToProjActivity via the AddEmpToProj provide method.
   */
  private AddEmpToProjActivityContract.PresenterCallback getPresenterCallback21() {
    return PresenterImplModule_ProvideAddEmpToProjPresenterImplFactory.proxyProvideAddEmpToProjPresenterImpl(
        presenterImplModule, 
        PresenterImplModule_ProvideContextFactory.proxyProvideContext(presenterImplModule), 
        PresenterImplModule_ProvideViewCallbackFactory.proxyProvideViewCallback(presenterImplModule));
  }

  /**
   * Presenter for TaskDetailsActivity. The comment, activity and attachment task fragments get
   * theirs from getPresenterCallback23 to 25, so through this component they share no presenter
   * object with the details activity.
   */
  private TaskDetailsActivityContract.PresenterCallback getPresenterCallback22() {
    return PresenterImplModule_ProvideTaskDetailsPresenterImplFactory.proxyProvideTaskDetailsPresenterImpl(
        presenterImplModule, 
        PresenterImplModule_ProvideContextFactory.proxyProvideContext(presenterImplModule), 
        PresenterImplModule_ProvideViewCallbackFactory.proxyProvideViewCallback(presenterImplModule));
  }

  /**
   * Presenter for TaskCommentFragment.
   */
  private TaskCommentContract.PresenterCallback getPresenterCallback23() {
    return PresenterImplModule_ProvideTaskCommentFragPresenterImplFactory.proxyProvideTaskCommentFragPresenterImpl(
        presenterImplModule, 
        PresenterImplModule_ProvideContextFactory.proxyProvideContext(presenterImplModule), 
        PresenterImplModule_ProvideViewCallbackFactory.proxyProvideViewCallback(presenterImplModule));
  }

  /**
   * TaskActivityContract here is the type from the fragment contract package and is served to
   * TaskActivityFragment, not to an Android Activity.
   */
  private TaskActivityContract.PresenterCallback getPresenterCallback24() {
    return PresenterImplModule_ProvideTaskActivityFragPresenterImplFactory.proxyProvideTaskActivityFragPresenterImpl(
        presenterImplModule, 
        PresenterImplModule_ProvideContextFactory.proxyProvideContext(presenterImplModule), 
        PresenterImplModule_ProvideViewCallbackFactory.proxyProvideViewCallback(presenterImplModule));
  }

  /**
   * Presenter for TaskAttachmentFragment.
   */
  private TaskAttachmentContract.PresenterCallback getPresenterCallback25() {
    return PresenterImplModule_ProvideTaskAttachmentFragPresenterImplFactory.proxyProvideTaskAttachmentFragPresenterImpl(
        presenterImplModule, 
        PresenterImplModule_ProvideContextFactory.proxyProvideContext(presenterImplModule), 
        PresenterImplModule_ProvideViewCallbackFactory.proxyProvideViewCallback(presenterImplModule));
  }

  /**
   * Presenter for SearchTechActivity, one of three search screens that each have their own
   * contract.
   */
  private SearchTechActivityContract.PresenterCallback getPresenterCallback26() {
    return PresenterImplModule_ProvideSearchTechPresenterImplFactory.proxyProvideSearchTechPresenterImpl(
        presenterImplModule, 
        PresenterImplModule_ProvideContextFactory.proxyProvideContext(presenterImplModule), 
        PresenterImplModule_ProvideViewCallbackFactory.proxyProvideViewCallback(presenterImplModule));
  }

  /**
   * Presenter for AddTaskActivity.
   */
  private AddTaskActivityContract.PresenterCallback getPresenterCallback27() {
    return PresenterImplModule_ProvideAddTaskPresenterImplFactory.proxyProvideAddTaskPresenterImpl(
        presenterImplModule, 
        PresenterImplModule_ProvideContextFactory.proxyProvideContext(presenterImplModule), 
        PresenterImplModule_ProvideViewCallbackFactory.proxyProvideViewCallback(presenterImplModule));
  }

  /**
   * Presenter for NotificationListActivity.
   */
  private NotificationListActivityContract.PresenterCallback getPresenterCallback28() {
    return PresenterImplModule_ProvideNotificationListPresenterImplFactory.proxyProvideNotificationListPresenterImpl(
        presenterImplModule, 
        PresenterImplModule_ProvideContextFactory.proxyProvideContext(presenterImplModule), 
        PresenterImplModule_ProvideViewCallbackFactory.proxyProvideViewCallback(presenterImplModule));
  }

  /**
   * Presenter for MyTaskListFragment; it has no tie to the ProjectTaskListContract presenter used
   * by TaskListActivity.
   */
  private MyTaskListFragmentContract.PresenterCallback getPresenterCallback29() {
    return PresenterImplModule_ProvideMyTaskListPresenterImplFactory.proxyProvideMyTaskListPresenterImpl(
        presenterImplModule, 
        PresenterImplModule_ProvideContextFactory.proxyProvideContext(presenterImplModule), 
        PresenterImplModule_ProvideViewCallbackFactory.proxyProvideViewCallback(presenterImplModule));
  }

  /**
   * The Meeting provide method is singular and serves MeetingFragment. The plural MeetingsActivity
   * uses a different contract and the helper below.
   */
  private MeetingFragmentContract.PresenterCallback getPresenterCallback30() {
    return PresenterImplModule_ProvideMeetingPresenterImplFactory.proxyProvideMeetingPresenterImpl(
        presenterImplModule, 
        PresenterImplModule_ProvideContextFactory.proxyProvideContext(presenterImplModule), 
        PresenterImplModule_ProvideViewCallbackFactory.proxyProvideViewCallback(presenterImplModule));
  }

  /**
   * MeetingsActivity's presenter. Its contract is distinct from MeetingFragmentContract even
   * though the names differ only by one letter.
   */
  private MeetingsActivityContract.PresenterCallback getPresenterCallback31() {
    return PresenterImplModule_ProvideMeetingsActivityPresenterImplFactory.proxyProvideMeetingsActivityPresenterImpl(
        presenterImplModule, 
        PresenterImplModule_ProvideContextFactory.proxyProvideContext(presenterImplModule), 
        PresenterImplModule_ProvideViewCallbackFactory.proxyProvideViewCallback(presenterImplModule));
  }

  /**
   * Presenter for the first of the three AddProjectFragment classes.
   */
  private AddProjectFragment1Contract.PresenterCallback getPresenterCallback32() {
    return PresenterImplModule_ProvideAddProjectFrag1PresenterImplFactory.proxyProvideAddProjectFrag1PresenterImpl(
        presenterImplModule, 
        PresenterImplModule_ProvideContextFactory.proxyProvideContext(presenterImplModule), 
        PresenterImplModule_ProvideViewCallbackFactory.proxyProvideViewCallback(presenterImplModule));
  }

  /**
   * Presenter for AddProjectFragment2; it has its own contract, not shared with fragments 1 or 3.
   */
  private AddProjectFragment2Contract.PresenterCallback getPresenterCallback33() {
    return PresenterImplModule_ProvideAddProjectFrag2PresenterImplFactory.proxyProvideAddProjectFrag2PresenterImpl(
        presenterImplModule, 
        PresenterImplModule_ProvideContextFactory.proxyProvideContext(presenterImplModule), 
        PresenterImplModule_ProvideViewCallbackFactory.proxyProvideViewCallback(presenterImplModule));
  }

  /**
   * Presenter for AddProjectFragment3.
   */
  private AddProjectFragment3Contract.PresenterCallback getPresenterCallback34() {
    return PresenterImplModule_ProvideAddProjectFrag3PresenterImplFactory.proxyProvideAddProjectFrag3PresenterImpl(
        presenterImplModule, 
        PresenterImplModule_ProvideContextFactory.proxyProvideContext(presenterImplModule), 
        PresenterImplModule_ProvideViewCallbackFactory.proxyProvideViewCallback(presenterImplModule));
  }

  /**
   * Presenter for LoginStatusFragment.
   */
  private LoginStatusFragmentContract.PresenterCallback getPresenterCallback35() {
    return PresenterImplModule_ProvideLoginStatusPresenterImplFactory.proxyProvideLoginStatusPresenterImpl(
        presenterImplModule, 
        PresenterImplModule_ProvideContextFactory.proxyProvideContext(presenterImplModule), 
        PresenterImplModule_ProvideViewCallbackFactory.proxyProvideViewCallback(presenterImplModule));
  }

  /**
   * Presenter for EmpLoginDetailsFragment.
   */
  private EmpLoginDetailsFragmentContract.PresenterCallback getPresenterCallback36() {
    return PresenterImplModule_ProvideEmpLoginDetailsPresenterImplFactory.proxyProvideEmpLoginDetailsPresenterImpl(
        presenterImplModule, 
        PresenterImplModule_ProvideContextFactory.proxyProvideContext(presenterImplModule), 
        PresenterImplModule_ProvideViewCallbackFactory.proxyProvideViewCallback(presenterImplModule));
  }

  /**
   * Presenter for SearchFilterActivity.
   */
  private SearchFilterActivityContract.PresenterCallback getPresenterCallback37() {
    return PresenterImplModule_ProvideSearchFilterPresenterImplFactory.proxyProvideSearchFilterPresenterImpl(
        presenterImplModule, 
        PresenterImplModule_ProvideContextFactory.proxyProvideContext(presenterImplModule), 
        PresenterImplModule_ProvideViewCallbackFactory.proxyProvideViewCallback(presenterImplModule));
  }

  /**
   * The LoginOut provide method satisfies EmpsLoginOutFragmentContract for EmpsLoginOutFragment;
   * the Emps prefix appears only in the contract and the fragment names.
   */
  private EmpsLoginOutFragmentContract.PresenterCallback getPresenterCallback38() {
    return PresenterImplModule_ProvideLoginOutPresenterImplFactory.proxyProvideLoginOutPresenterImpl(
        presenterImplModule, 
        PresenterImplModule_ProvideContextFactory.proxyProvideContext(presenterImplModule), 
        PresenterImplModule_ProvideViewCallbackFactory.proxyProvideViewCallback(presenterImplModule));
  }

  /**
   * The PastLoginOut provide method feeds EmpPastLogInOutFragment. The capitalisation differs
   * (Login versus LogIn), so exact-case searches miss one side.
   */
  private EmpPastLogInOutFragmentContract.PresenterCallback getPresenterCallback39() {
    return PresenterImplModule_ProvidePastLoginOutPresenterImplFactory.proxyProvidePastLoginOutPresenterImpl(
        presenterImplModule, 
        PresenterImplModule_ProvideContextFactory.proxyProvideContext(presenterImplModule), 
        PresenterImplModule_ProvideViewCallbackFactory.proxyProvideViewCallback(presenterImplModule));
  }

  /**
   * Presenter for AddEmpFragment.
   */
  private AddEmpContract.PresenterCallback getPresenterCallback40() {
    return PresenterImplModule_ProvideAddEmpPresenterImplFactory.proxyProvideAddEmpPresenterImpl(
        presenterImplModule, 
        PresenterImplModule_ProvideContextFactory.proxyProvideContext(presenterImplModule), 
        PresenterImplModule_ProvideViewCallbackFactory.proxyProvideViewCallback(presenterImplModule));
  }

  /**
   * The AllEmpDetails provide method returns an AllEmpInfoFragmentContract presenter, which
   * injectAllEmpDetailsFragment hands to AllEmpDetailsFragment.
   */
  private AllEmpInfoFragmentContract.PresenterCallback getPresenterCallback41() {
    return PresenterImplModule_ProvideAllEmpDetailsPresenterImplFactory.proxyProvideAllEmpDetailsPresenterImpl(
        presenterImplModule, 
        PresenterImplModule_ProvideContextFactory.proxyProvideContext(presenterImplModule), 
        PresenterImplModule_ProvideViewCallbackFactory.proxyProvideViewCallback(presenterImplModule));
  }

  /**
   * The ManagerList provide method supplies SearchManagerActivityContract's presenter for
   * SearchManagerActivity.
   */
  private SearchManagerActivityContract.PresenterCallback getPresenterCallback42() {
    return PresenterImplModule_ProvideManagerListPresenterImplFactory.proxyProvideManagerListPresenterImpl(
        presenterImplModule, 
        PresenterImplModule_ProvideContextFactory.proxyProvideContext(presenterImplModule), 
        PresenterImplModule_ProvideViewCallbackFactory.proxyProvideViewCallback(presenterImplModule));
  }

  /**
   * Copied from the builder in initialize() and read by every getPresenterCallbackN helper, both
   * as the receiver of the provide call and as the source of the context and view callback.
   * build() refuses to proceed without it, so it is non-null once construction finishes.
   */
  private PresenterImplModule presenterImplModule;

  /**
   * Private, so a component can only come from Builder.build(), which has already checked that
   * both modules are present. All field setup is delegated to initialize().
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a new, empty Builder, so modules set on one builder never carry over to
   * another.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once per component. Wrapping the factory with DoubleCheck here, rather than on each
   * injection, is what makes the PreferenceHelper shared by all screens this component injects. A
   * second component built from another builder gets its own independent cache. The presenter
   * module is kept by reference, so any state that module object holds is read again at each
   * presenter build rather than copied here.
   */
  private void initialize(final Builder builder) {
    // create() only captures the module; following Dagger's factory and DoubleCheck behaviour, the
    // module's provide method first runs on the first get(), which happens inside whichever
    // injectX method is called first.
    this.providePreferenceHelperProvider = DoubleCheck.provider(SharedPrefHelperModule_ProvidePreferenceHelperFactory.create(builder.sharedPrefHelperModule));
    this.presenterImplModule = builder.presenterImplModule;
  }

  @CanIgnoreReturnValue
  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    ProfileFragment_MembersInjector.injectMPresenterCallback(instance, getPresenterCallback8());
    ProfileFragment_MembersInjector.injectMPreferenceHelper(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Every call requests a presenter from getPresenterCallback3 anew, while the PreferenceHelper is
   * the component-wide cached one.
   */
  @CanIgnoreReturnValue
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    HomeFragment_MembersInjector.injectMPresenterCallback(instance, getPresenterCallback3());
    HomeFragment_MembersInjector.injectMPreferenceHelper(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Supplies LoginActivity with its presenter first and then the shared PreferenceHelper.
   */
  @CanIgnoreReturnValue
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectMPresenterCallback(instance, getPresenterCallback2());
    LoginActivity_MembersInjector.injectMPreferenceHelper(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Whichever injectX method runs first triggers creation of the shared PreferenceHelper; if
   * MainActivity is injected before anything else, that happens on the first line here.
   */
  @CanIgnoreReturnValue
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectMPreferenceHelper(instance, providePreferenceHelperProvider.get());
    MainActivity_MembersInjector.injectMPresenterCallback(instance, getPresenterCallback());
    return instance;
  }

  /**
   * PeerReviewFragment receives its presenter and then the shared preference helper.
   */
  @CanIgnoreReturnValue
  private PeerReviewFragment injectPeerReviewFragment(PeerReviewFragment instance) {
    PeerReviewFragment_MembersInjector.injectMPresenterCallback(instance, getPresenterCallback5());
    PeerReviewFragment_MembersInjector.injectMPreferenceHelper(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * EditFormActivity gets the preference helper before its presenter; this order is the reverse of
   * the fragment injections above, and the two values do not depend on each other.
   */
  @CanIgnoreReturnValue
  private EditFormActivity injectEditFormActivity(EditFormActivity instance) {
    EditFormActivity_MembersInjector.injectMPreferenceHelper(instance, providePreferenceHelperProvider.get());
    EditFormActivity_MembersInjector.injectMPresenterCallback(instance, getPresenterCallback4());
    return instance;
  }

  /**
   * SearchEmpActivity is filled with the shared helper and a presenter from getPresenterCallback6.
   */
  @CanIgnoreReturnValue
  private SearchEmpActivity injectSearchEmpActivity(SearchEmpActivity instance) {
    SearchEmpActivity_MembersInjector.injectMPreferenceHelper(instance, providePreferenceHelperProvider.get());
    SearchEmpActivity_MembersInjector.injectMPresenterCallback(instance, getPresenterCallback6());
    return instance;
  }

  /**
   * PeerFormActivity receives the shared helper and a presenter from getPresenterCallback7.
   */
  @CanIgnoreReturnValue
  private PeerFormActivity injectPeerFormActivity(PeerFormActivity instance) {
    PeerFormActivity_MembersInjector.injectMPreferenceHelper(instance, providePreferenceHelperProvider.get());
    PeerFormActivity_MembersInjector.injectMPresenterCallback(instance, getPresenterCallback7());
    return instance;
  }

  /**
   * MyEmployeeFragment takes the preference helper first, unlike most fragments here, which take
   * the presenter first.
   */
  @CanIgnoreReturnValue
  private MyEmployeeFragment injectMyEmployeeFragment(MyEmployeeFragment instance) {
    MyEmployeeFragment_MembersInjector.injectMPreferenceHelper(instance, providePreferenceHelperProvider.get());
    MyEmployeeFragment_MembersInjector.injectMPresenterCallback(instance, getPresenterCallback9());
    return instance;
  }

  /**
   * MyEmpGoalsFragment receives the getPresenterCallback10 presenter, then the shared helper.
   */
  @CanIgnoreReturnValue
  private MyEmpGoalsFragment injectMyEmpGoalsFragment(MyEmpGoalsFragment instance) {
    MyEmpGoalsFragment_MembersInjector.injectMPresenterCallback(instance, getPresenterCallback10());
    MyEmpGoalsFragment_MembersInjector.injectMPreferenceHelper(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * The wrapped signature is only formatting; the method behaves like its siblings, using the
   * getPresenterCallback11 presenter plus the shared helper.
   */
  @CanIgnoreReturnValue
  private MyEmpPeerReviewsFragment injectMyEmpPeerReviewsFragment(
      MyEmpPeerReviewsFragment instance) {
    MyEmpPeerReviewsFragment_MembersInjector.injectMPresenterCallback(instance, getPresenterCallback11());
    MyEmpPeerReviewsFragment_MembersInjector.injectMPreferenceHelper(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * EditMyEmpFormActivity gets the shared helper, then the getPresenterCallback12 presenter.
   */
  @CanIgnoreReturnValue
  private EditMyEmpFormActivity injectEditMyEmpFormActivity(EditMyEmpFormActivity instance) {
    EditMyEmpFormActivity_MembersInjector.injectMPreferenceHelper(instance, providePreferenceHelperProvider.get());
    EditMyEmpFormActivity_MembersInjector.injectMPresenterCallback(instance, getPresenterCallback12());
    return instance;
  }

  /**
   * HRFragment is one of the fragments that receives the preference helper before its presenter.
   */
  @CanIgnoreReturnValue
  private HRFragment injectHRFragment(HRFragment instance) {
    HRFragment_MembersInjector.injectMPreferenceHelper(instance, providePreferenceHelperProvider.get());
    HRFragment_MembersInjector.injectMPresenterCallback(instance, getPresenterCallback13());
    return instance;
  }

  /**
   * EditHRFormActivity receives the shared helper and the getPresenterCallback14 presenter.
   */
  @CanIgnoreReturnValue
  private EditHRFormActivity injectEditHRFormActivity(EditHRFormActivity instance) {
    EditHRFormActivity_MembersInjector.injectMPreferenceHelper(instance, providePreferenceHelperProvider.get());
    EditHRFormActivity_MembersInjector.injectMPresenterCallback(instance, getPresenterCallback14());
    return instance;
  }

  /**
   * HRGoalsActivity receives the shared helper and the getPresenterCallback15 presenter.
   */
  @CanIgnoreReturnValue
  private HRGoalsActivity injectHRGoalsActivity(HRGoalsActivity instance) {
    HRGoalsActivity_MembersInjector.injectMPreferenceHelper(instance, providePreferenceHelperProvider.get());
    HRGoalsActivity_MembersInjector.injectMPresenterCallback(instance, getPresenterCallback15());
    return instance;
  }

  /**
   * ProjectListFragment receives the getPresenterCallback16 presenter, then the shared helper.
   */
  @CanIgnoreReturnValue
  private ProjectListFragment injectProjectListFragment(ProjectListFragment instance) {
    ProjectListFragment_MembersInjector.injectMPresenterCallback(instance, getPresenterCallback16());
    ProjectListFragment_MembersInjector.injectMPreferenceHelper(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * TaskListActivity is paired with getPresenterCallback17, the ProjectTaskListContract presenter.
   */
  @CanIgnoreReturnValue
  private TaskListActivity injectTaskListActivity(TaskListActivity instance) {
    TaskListActivity_MembersInjector.injectMPreferenceHelper(instance, providePreferenceHelperProvider.get());
    TaskListActivity_MembersInjector.injectMPresenterCallback(instance, getPresenterCallback17());
    return instance;
  }

  /**
   * ProjectDetailsActivity receives the shared helper and the getPresenterCallback18 presenter.
   */
  @CanIgnoreReturnValue
  private ProjectDetailsActivity injectProjectDetailsActivity(ProjectDetailsActivity instance) {
    ProjectDetailsActivity_MembersInjector.injectMPreferenceHelper(instance, providePreferenceHelperProvider.get());
    ProjectDetailsActivity_MembersInjector.injectMPresenterCallback(instance, getPresenterCallback18());
    return instance;
  }

  /**
   * AddProjectActivity receives the shared helper and the getPresenterCallback19 presenter; its
   * fragments are injected separately, each with its own presenter.
   */
  @CanIgnoreReturnValue
  private AddProjectActivity injectAddProjectActivity(AddProjectActivity instance) {
    AddProjectActivity_MembersInjector.injectMPreferenceHelper(instance, providePreferenceHelperProvider.get());
    AddProjectActivity_MembersInjector.injectMPresenterCallback(instance, getPresenterCallback19());
    return instance;
  }

  /**
   * AddDocumentActivity receives the shared helper and the getPresenterCallback20 presenter.
   */
  @CanIgnoreReturnValue
  private AddDocumentActivity injectAddDocumentActivity(AddDocumentActivity instance) {
    AddDocumentActivity_MembersInjector.injectMPreferenceHelper(instance, providePreferenceHelperProvider.get());
    AddDocumentActivity_MembersInjector.injectMPresenterCallback(instance, getPresenterCallback20());
    return instance;
  }

  /**
   * AddEmpToProjActivity receives the shared helper and the getPresenterCallback21 presenter.
   */
  @CanIgnoreReturnValue
  private AddEmpToProjActivity injectAddEmpToProjActivity(AddEmpToProjActivity instance) {
    AddEmpToProjActivity_MembersInjector.injectMPreferenceHelper(instance, providePreferenceHelperProvider.get());
    AddEmpToProjActivity_MembersInjector.injectMPresenterCallback(instance, getPresenterCallback21());
    return instance;
  }

  /**
   * TaskDetailsActivity receives the shared helper and the getPresenterCallback22 presenter.
   */
  @CanIgnoreReturnValue
  private TaskDetailsActivity injectTaskDetailsActivity(TaskDetailsActivity instance) {
    TaskDetailsActivity_MembersInjector.injectMPreferenceHelper(instance, providePreferenceHelperProvider.get());
    TaskDetailsActivity_MembersInjector.injectMPresenterCallback(instance, getPresenterCallback22());
    return instance;
  }

  /**
   * TaskCommentFragment receives the getPresenterCallback23 presenter and the same
   * PreferenceHelper as the TaskDetailsActivity.
   */
  @CanIgnoreReturnValue
  private TaskCommentFragment injectTaskCommentFragment(TaskCommentFragment instance) {
    TaskCommentFragment_MembersInjector.injectMPresenterCallback(instance, getPresenterCallback23());
    TaskCommentFragment_MembersInjector.injectMPreferenceHelper(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * TaskActivityFragment receives the getPresenterCallback24 presenter, then the shared helper.
   */
  @CanIgnoreReturnValue
  private TaskActivityFragment injectTaskActivityFragment(TaskActivityFragment instance) {
    TaskActivityFragment_MembersInjector.injectMPresenterCallback(instance, getPresenterCallback24());
    TaskActivityFragment_MembersInjector.injectMPreferenceHelper(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * TaskAttachmentFragment receives the getPresenterCallback25 presenter, then the shared helper.
   */
  @CanIgnoreReturnValue
  private TaskAttachmentFragment injectTaskAttachmentFragment(TaskAttachmentFragment instance) {
    TaskAttachmentFragment_MembersInjector.injectMPresenterCallback(instance, getPresenterCallback25());
    TaskAttachmentFragment_MembersInjector.injectMPreferenceHelper(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * SearchTechActivity receives the shared helper and the getPresenterCallback26 presenter.
   */
  @CanIgnoreReturnValue
  private SearchTechActivity injectSearchTechActivity(SearchTechActivity instance) {
    SearchTechActivity_MembersInjector.injectMPreferenceHelper(instance, providePreferenceHelperProvider.get());
    SearchTechActivity_MembersInjector.injectMPresenterCallback(instance, getPresenterCallback26());
    return instance;
  }

  /**
   * AddTaskActivity receives the shared helper and the getPresenterCallback27 presenter.
   */
  @CanIgnoreReturnValue
  private AddTaskActivity injectAddTaskActivity(AddTaskActivity instance) {
    AddTaskActivity_MembersInjector.injectMPreferenceHelper(instance, providePreferenceHelperProvider.get());
    AddTaskActivity_MembersInjector.injectMPresenterCallback(instance, getPresenterCallback27());
    return instance;
  }

  /**
   * The only injection in this class that sets no presenter: SplashScreenActivity receives just
   * the shared PreferenceHelper.
   */
  @CanIgnoreReturnValue
  private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
    SplashScreenActivity_MembersInjector.injectMPreferenceHelper(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * NotificationListActivity receives the shared helper and the getPresenterCallback28 presenter;
   * the signature is wrapped for width only.
   */
  @CanIgnoreReturnValue
  private NotificationListActivity injectNotificationListActivity(
      NotificationListActivity instance) {
    NotificationListActivity_MembersInjector.injectMPreferenceHelper(instance, providePreferenceHelperProvider.get());
    NotificationListActivity_MembersInjector.injectMPresenterCallback(instance, getPresenterCallback28());
    return instance;
  }

  /**
   * MyTaskListFragment receives the shared helper, then the getPresenterCallback29 presenter.
   */
  @CanIgnoreReturnValue
  private MyTaskListFragment injectMyTaskListFragment(MyTaskListFragment instance) {
    MyTaskListFragment_MembersInjector.injectMPreferenceHelper(instance, providePreferenceHelperProvider.get());
    MyTaskListFragment_MembersInjector.injectMPresenterCallback(instance, getPresenterCallback29());
    return instance;
  }

  /**
   * MeetingFragment receives the getPresenterCallback30 presenter, then the shared helper.
   */
  @CanIgnoreReturnValue
  private MeetingFragment injectMeetingFragment(MeetingFragment instance) {
    MeetingFragment_MembersInjector.injectMPresenterCallback(instance, getPresenterCallback30());
    MeetingFragment_MembersInjector.injectMPreferenceHelper(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * MeetingsActivity, unlike most activities here, receives its presenter before the preference
   * helper.
   */
  @CanIgnoreReturnValue
  private MeetingsActivity injectMeetingsActivity(MeetingsActivity instance) {
    MeetingsActivity_MembersInjector.injectMPresenterCallback(instance, getPresenterCallback31());
    MeetingsActivity_MembersInjector.injectMPreferenceHelper(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * AddProjectFragment1 receives the getPresenterCallback32 presenter and the shared helper.
   */
  @CanIgnoreReturnValue
  private AddProjectFragment1 injectAddProjectFragment1(AddProjectFragment1 instance) {
    AddProjectFragment1_MembersInjector.injectMPresenterCallback(instance, getPresenterCallback32());
    AddProjectFragment1_MembersInjector.injectMPreferenceHelper(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * AddProjectFragment2 receives the getPresenterCallback33 presenter and the shared helper.
   */
  @CanIgnoreReturnValue
  private AddProjectFragment2 injectAddProjectFragment2(AddProjectFragment2 instance) {
    AddProjectFragment2_MembersInjector.injectMPresenterCallback(instance, getPresenterCallback33());
    AddProjectFragment2_MembersInjector.injectMPreferenceHelper(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * AddProjectFragment3 receives the getPresenterCallback34 presenter and the shared helper.
   */
  @CanIgnoreReturnValue
  private AddProjectFragment3 injectAddProjectFragment3(AddProjectFragment3 instance) {
    AddProjectFragment3_MembersInjector.injectMPresenterCallback(instance, getPresenterCallback34());
    AddProjectFragment3_MembersInjector.injectMPreferenceHelper(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * LoginStatusFragment receives the shared helper first, then the getPresenterCallback35
   * presenter.
   */
  @CanIgnoreReturnValue
  private LoginStatusFragment injectLoginStatusFragment(LoginStatusFragment instance) {
    LoginStatusFragment_MembersInjector.injectMPreferenceHelper(instance, providePreferenceHelperProvider.get());
    LoginStatusFragment_MembersInjector.injectMPresenterCallback(instance, getPresenterCallback35());
    return instance;
  }

  /**
   * EmpLoginDetailsFragment receives the getPresenterCallback36 presenter, then the shared helper.
   */
  @CanIgnoreReturnValue
  private EmpLoginDetailsFragment injectEmpLoginDetailsFragment(EmpLoginDetailsFragment instance) {
    EmpLoginDetailsFragment_MembersInjector.injectMPresenterCallback(instance, getPresenterCallback36());
    EmpLoginDetailsFragment_MembersInjector.injectMPreferenceHelper(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * SearchFilterActivity receives the shared helper and the getPresenterCallback37 presenter.
   */
  @CanIgnoreReturnValue
  private SearchFilterActivity injectSearchFilterActivity(SearchFilterActivity instance) {
    SearchFilterActivity_MembersInjector.injectMPreferenceHelper(instance, providePreferenceHelperProvider.get());
    SearchFilterActivity_MembersInjector.injectMPresenterCallback(instance, getPresenterCallback37());
    return instance;
  }

  /**
   * EmpsLoginOutFragment receives the shared helper and the getPresenterCallback38 presenter.
   */
  @CanIgnoreReturnValue
  private EmpsLoginOutFragment injectEmpsLoginOutFragment(EmpsLoginOutFragment instance) {
    EmpsLoginOutFragment_MembersInjector.injectMPreferenceHelper(instance, providePreferenceHelperProvider.get());
    EmpsLoginOutFragment_MembersInjector.injectMPresenterCallback(instance, getPresenterCallback38());
    return instance;
  }

  /**
   * EmpPastLogInOutFragment receives the getPresenterCallback39 presenter and the shared helper.
   */
  @CanIgnoreReturnValue
  private EmpPastLogInOutFragment injectEmpPastLogInOutFragment(EmpPastLogInOutFragment instance) {
    EmpPastLogInOutFragment_MembersInjector.injectMPresenterCallback(instance, getPresenterCallback39());
    EmpPastLogInOutFragment_MembersInjector.injectMPreferenceHelper(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * AddEmpFragment receives the getPresenterCallback40 presenter and the shared helper.
   */
  @CanIgnoreReturnValue
  private AddEmpFragment injectAddEmpFragment(AddEmpFragment instance) {
    AddEmpFragment_MembersInjector.injectMPresenterCallback(instance, getPresenterCallback40());
    AddEmpFragment_MembersInjector.injectMPreferenceHelper(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * This fragment's injector has differently named setters, injectMPresenterCallBack and
   * injectMPrefHelperModule. They still receive the same kinds of value as elsewhere: the
   * getPresenterCallback41 presenter and the shared PreferenceHelper.
   */
  @CanIgnoreReturnValue
  private AllEmpDetailsFragment injectAllEmpDetailsFragment(AllEmpDetailsFragment instance) {
    AllEmpDetailsFragment_MembersInjector.injectMPresenterCallBack(instance, getPresenterCallback41());
    AllEmpDetailsFragment_MembersInjector.injectMPrefHelperModule(instance, providePreferenceHelperProvider.get());
    return instance;
  }

  /**
   * SearchManagerActivity receives the shared helper and the getPresenterCallback42 presenter.
   */
  @CanIgnoreReturnValue
  private SearchManagerActivity injectSearchManagerActivity(SearchManagerActivity instance) {
    SearchManagerActivity_MembersInjector.injectMPreferenceHelper(instance, providePreferenceHelperProvider.get());
    SearchManagerActivity_MembersInjector.injectMPresenterCallback(instance, getPresenterCallback42());
    return instance;
  }

  /**
   * The public overloads implement AppComponent, and each one only delegates to its private
   * injectX method and drops the returned instance. Java picks the overload from the argument's
   * static type, so callers must pass the concrete screen type.
   */
  @Override
  public void inject(AddDocumentActivity activity) {
    injectAddDocumentActivity(activity);
  }

  @Override
  public void inject(AddEmpToProjActivity activity) {
    injectAddEmpToProjActivity(activity);
  }

  @Override
  public void inject(AddProjectActivity activity) {
    injectAddProjectActivity(activity);
  }

  @Override
  public void inject(AddTaskActivity activity) {
    injectAddTaskActivity(activity);
  }

  @Override
  public void inject(EditFormActivity activity) {
    injectEditFormActivity(activity);
  }

  @Override
  public void inject(EditHRFormActivity activity) {
    injectEditHRFormActivity(activity);
  }

  @Override
  public void inject(EditMyEmpFormActivity activity) {
    injectEditMyEmpFormActivity(activity);
  }

  @Override
  public void inject(HRGoalsActivity activity) {
    injectHRGoalsActivity(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  /**
   * MainActivity's overload. Any earlier injection on the same component has already created the
   * PreferenceHelper MainActivity will receive.
   */
  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(MeetingsActivity activity) {
    injectMeetingsActivity(activity);
  }

  @Override
  public void inject(NotificationListActivity activity) {
    injectNotificationListActivity(activity);
  }

  @Override
  public void inject(PeerFormActivity activity) {
    injectPeerFormActivity(activity);
  }

  @Override
  public void inject(ProjectDetailsActivity activity) {
    injectProjectDetailsActivity(activity);
  }

  @Override
  public void inject(SearchEmpActivity activity) {
    injectSearchEmpActivity(activity);
  }

  /**
   * SplashScreenActivity ends up with only a PreferenceHelper; see injectSplashScreenActivity.
   */
  @Override
  public void inject(SplashScreenActivity activity) {
    injectSplashScreenActivity(activity);
  }

  @Override
  public void inject(TaskDetailsActivity activity) {
    injectTaskDetailsActivity(activity);
  }

  @Override
  public void inject(TaskListActivity activity) {
    injectTaskListActivity(activity);
  }

  /**
   * Fragment overloads name their parameter instance rather than activity; the name has no effect
   * on which method is chosen.
   */
  @Override
  public void inject(AddEmpFragment instance) {
    injectAddEmpFragment(instance);
  }

  @Override
  public void inject(AddProjectFragment1 instance) {
    injectAddProjectFragment1(instance);
  }

  @Override
  public void inject(AddProjectFragment2 instance) {
    injectAddProjectFragment2(instance);
  }

  @Override
  public void inject(AddProjectFragment3 instance) {
    injectAddProjectFragment3(instance);
  }

  /**
   * Routes to the injector with the differently named setters described at
   * injectAllEmpDetailsFragment.
   */
  @Override
  public void inject(AllEmpDetailsFragment instance) {
    injectAllEmpDetailsFragment(instance);
  }

  @Override
  public void inject(EmpLoginDetailsFragment instance) {
    injectEmpLoginDetailsFragment(instance);
  }

  @Override
  public void inject(EmpPastLogInOutFragment instance) {
    injectEmpPastLogInOutFragment(instance);
  }

  @Override
  public void inject(EmpsLoginOutFragment instance) {
    injectEmpsLoginOutFragment(instance);
  }

  @Override
  public void inject(HRFragment instance) {
    injectHRFragment(instance);
  }

  @Override
  public void inject(HomeFragment instance) {
    injectHomeFragment(instance);
  }

  @Override
  public void inject(LoginStatusFragment instance) {
    injectLoginStatusFragment(instance);
  }

  @Override
  public void inject(MeetingFragment instance) {
    injectMeetingFragment(instance);
  }

  @Override
  public void inject(MyEmpGoalsFragment instance) {
    injectMyEmpGoalsFragment(instance);
  }

  @Override
  public void inject(MyEmpPeerReviewsFragment instance) {
    injectMyEmpPeerReviewsFragment(instance);
  }

  @Override
  public void inject(MyEmployeeFragment instance) {
    injectMyEmployeeFragment(instance);
  }

  @Override
  public void inject(MyTaskListFragment instance) {
    injectMyTaskListFragment(instance);
  }

  @Override
  public void inject(PeerReviewFragment instance) {
    injectPeerReviewFragment(instance);
  }

  @Override
  public void inject(ProfileFragment instance) {
    injectProfileFragment(instance);
  }

  @Override
  public void inject(ProjectListFragment instance) {
    injectProjectListFragment(instance);
  }

  @Override
  public void inject(TaskActivityFragment instance) {
    injectTaskActivityFragment(instance);
  }

  @Override
  public void inject(TaskAttachmentFragment instance) {
    injectTaskAttachmentFragment(instance);
  }

  @Override
  public void inject(TaskCommentFragment instance) {
    injectTaskCommentFragment(instance);
  }

  /**
   * SearchFilterActivity, SearchManagerActivity and SearchTechActivity are activities even though
   * their overloads follow the fragment ones and use the parameter name instance.
   */
  @Override
  public void inject(SearchFilterActivity instance) {
    injectSearchFilterActivity(instance);
  }

  @Override
  public void inject(SearchManagerActivity instance) {
    injectSearchManagerActivity(instance);
  }

  @Override
  public void inject(SearchTechActivity instance) {
    injectSearchTechActivity(instance);
  }

  /**
   * Collects the two modules. Both are mandatory and neither has a default, so build() fails
   * unless each setter was called.
   */
  public static final class Builder {
    /**
     * Null until sharedPrefHelperModule(...) is called; build() checks it first.
     */
    private SharedPrefHelperModule sharedPrefHelperModule;

    /**
     * Null until presenterImplModule(...) is called; build() checks it second and then copies it
     * into the component.
     */
    private PresenterImplModule presenterImplModule;

    private Builder() {
    }

    /**
     * Rejects null at once through Dagger's checkNotNull, which throws NullPointerException, so a
     * null module fails here rather than in build(). Calling it again replaces the earlier module,
     * and it returns this for chaining.
     */
    public Builder sharedPrefHelperModule(SharedPrefHelperModule sharedPrefHelperModule) {
      this.sharedPrefHelperModule = Preconditions.checkNotNull(sharedPrefHelperModule);
      return this;
    }

    /**
     * Same contract as the other setter: a null argument throws immediately, and a second call
     * overwrites the first module.
     */
    public Builder presenterImplModule(PresenterImplModule presenterImplModule) {
      this.presenterImplModule = Preconditions.checkNotNull(presenterImplModule);
      return this;
    }

    /**
     * Validates, then constructs. For example, builder().presenterImplModule(m).build() without a
     * SharedPrefHelperModule throws IllegalStateException with that module's canonical class name
     * followed by " must be set". The shared-pref check runs first, so when both modules are
     * missing only that one is reported. Calling build() twice yields two components with separate
     * PreferenceHelper caches.
     */
    public AppComponent build() {
      if (sharedPrefHelperModule == null) {
        throw new IllegalStateException(SharedPrefHelperModule.class.getCanonicalName() + " must be set");
      }
      if (presenterImplModule == null) {
        throw new IllegalStateException(PresenterImplModule.class.getCanonicalName() + " must be set");
      }
      // Construction reads this builder's fields once inside initialize(); changing the builder
      // afterwards does not affect the component already returned.
      return new DaggerAppComponent(this);
    }
  }
}
