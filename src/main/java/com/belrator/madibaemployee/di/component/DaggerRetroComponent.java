/*
 * Builds the object graph that gives dialogs and screen model classes one shared APIInterface for
 * server calls. A Builder supplies a RetrofitModule, or a new one if none was set, and the private
 * constructor runs initialize. initialize chains four providers: logging interceptor, then OkHttp
 * client, then Retrofit, then APIInterface. The Retrofit and APIInterface providers are wrapped in
 * DoubleCheck, so each component instance builds them once, on first use, and hands the same
 * APIInterface to every object passed to an inject overload. Each public inject forwards to a
 * private helper that sets the target's field through that type's MembersInjector.
 */
package com.belrator.madibaemployee.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.belrator.madibaemployee.di.module.RetrofitModule;
import com.belrator.madibaemployee.di.module.RetrofitModule_ProvideApiInterfaceFactory;
import com.belrator.madibaemployee.di.module.RetrofitModule_ProvideHttpLoggingIntercepterFactory;
import com.belrator.madibaemployee.di.module.RetrofitModule_ProvideOkHttpClientFactory;
import com.belrator.madibaemployee.di.module.RetrofitModule_ProvideRetrofitFactory;
import com.belrator.madibaemployee.dialog.ChangePasswordDialog;
import com.belrator.madibaemployee.dialog.ChangePasswordDialog_MembersInjector;
import com.belrator.madibaemployee.dialog.UpdateDateTimeDialog;
import com.belrator.madibaemployee.dialog.UpdateDateTimeDialog_MembersInjector;
import com.belrator.madibaemployee.retrofit.APIInterface;
import com.belrator.madibaemployee.ui.activity.model.AddDocumentActivityModelImpl;
import com.belrator.madibaemployee.ui.activity.model.AddDocumentActivityModelImpl_MembersInjector;
import com.belrator.madibaemployee.ui.activity.model.AddEmpToProjActivityModelImpl;
import com.belrator.madibaemployee.ui.activity.model.AddEmpToProjActivityModelImpl_MembersInjector;
import com.belrator.madibaemployee.ui.activity.model.AddProjectActivityModelImpl;
import com.belrator.madibaemployee.ui.activity.model.AddProjectActivityModelImpl_MembersInjector;
import com.belrator.madibaemployee.ui.activity.model.AddTaskActivityModelImpl;
import com.belrator.madibaemployee.ui.activity.model.AddTaskActivityModelImpl_MembersInjector;
import com.belrator.madibaemployee.ui.activity.model.EditFormActivityModelImpl;
import com.belrator.madibaemployee.ui.activity.model.EditFormActivityModelImpl_MembersInjector;
import com.belrator.madibaemployee.ui.activity.model.EditHRFormActivityModelImpl;
import com.belrator.madibaemployee.ui.activity.model.EditHRFormActivityModelImpl_MembersInjector;
import com.belrator.madibaemployee.ui.activity.model.EditMyEmpFormActivityModelImpl;
import com.belrator.madibaemployee.ui.activity.model.EditMyEmpFormActivityModelImpl_MembersInjector;
import com.belrator.madibaemployee.ui.activity.model.HRGoalsActivityModelImpl;
import com.belrator.madibaemployee.ui.activity.model.HRGoalsActivityModelImpl_MembersInjector;
import com.belrator.madibaemployee.ui.activity.model.LoginActivityModelImpl;
import com.belrator.madibaemployee.ui.activity.model.LoginActivityModelImpl_MembersInjector;
import com.belrator.madibaemployee.ui.activity.model.MainActivityModelImpl;
import com.belrator.madibaemployee.ui.activity.model.MainActivityModelImpl_MembersInjector;
import com.belrator.madibaemployee.ui.activity.model.MeetingsActivityModelImpl;
import com.belrator.madibaemployee.ui.activity.model.MeetingsActivityModelImpl_MembersInjector;
import com.belrator.madibaemployee.ui.activity.model.NotificationListActivityModelImpl;
import com.belrator.madibaemployee.ui.activity.model.NotificationListActivityModelImpl_MembersInjector;
import com.belrator.madibaemployee.ui.activity.model.PeerFormActivityModelImpl;
import com.belrator.madibaemployee.ui.activity.model.PeerFormActivityModelImpl_MembersInjector;
import com.belrator.madibaemployee.ui.activity.model.ProjectDetailsActivityModelImpl;
import com.belrator.madibaemployee.ui.activity.model.ProjectDetailsActivityModelImpl_MembersInjector;
import com.belrator.madibaemployee.ui.activity.model.ProjectTaskListModelImpl;
import com.belrator.madibaemployee.ui.activity.model.ProjectTaskListModelImpl_MembersInjector;
import com.belrator.madibaemployee.ui.activity.model.SearchEmpFormActivityModelImpl;
import com.belrator.madibaemployee.ui.activity.model.SearchEmpFormActivityModelImpl_MembersInjector;
import com.belrator.madibaemployee.ui.activity.model.SearchFilterActivityModelImpl;
import com.belrator.madibaemployee.ui.activity.model.SearchFilterActivityModelImpl_MembersInjector;
import com.belrator.madibaemployee.ui.activity.model.SearchManagerActivityModelImpl;
import com.belrator.madibaemployee.ui.activity.model.SearchManagerActivityModelImpl_MembersInjector;
import com.belrator.madibaemployee.ui.activity.model.SearchTechActivityModelImpl;
import com.belrator.madibaemployee.ui.activity.model.SearchTechActivityModelImpl_MembersInjector;
import com.belrator.madibaemployee.ui.activity.model.TaskDetailsActivityModelImpl;
import com.belrator.madibaemployee.ui.activity.model.TaskDetailsActivityModelImpl_MembersInjector;
import com.belrator.madibaemployee.ui.fragment.model.AddEmpModelImpl;
import com.belrator.madibaemployee.ui.fragment.model.AddEmpModelImpl_MembersInjector;
import com.belrator.madibaemployee.ui.fragment.model.AddProjectFragment1ModelImpl;
import com.belrator.madibaemployee.ui.fragment.model.AddProjectFragment1ModelImpl_MembersInjector;
import com.belrator.madibaemployee.ui.fragment.model.AddProjectFragment2ModelImpl;
import com.belrator.madibaemployee.ui.fragment.model.AddProjectFragment2ModelImpl_MembersInjector;
import com.belrator.madibaemployee.ui.fragment.model.AddProjectFragment3ModelImpl;
import com.belrator.madibaemployee.ui.fragment.model.AddProjectFragment3ModelImpl_MembersInjector;
import com.belrator.madibaemployee.ui.fragment.model.AllEmpInfoFragmentModelImpl;
import com.belrator.madibaemployee.ui.fragment.model.AllEmpInfoFragmentModelImpl_MembersInjector;
import com.belrator.madibaemployee.ui.fragment.model.EmpLoginDetailsFragmentModelImpl;
import com.belrator.madibaemployee.ui.fragment.model.EmpLoginDetailsFragmentModelImpl_MembersInjector;
import com.belrator.madibaemployee.ui.fragment.model.EmpPastLogInOutFragmentModelImpl;
import com.belrator.madibaemployee.ui.fragment.model.EmpPastLogInOutFragmentModelImpl_MembersInjector;
import com.belrator.madibaemployee.ui.fragment.model.EmpsLoginOutFragmentModelImpl;
import com.belrator.madibaemployee.ui.fragment.model.EmpsLoginOutFragmentModelImpl_MembersInjector;
import com.belrator.madibaemployee.ui.fragment.model.HRFragmentModelImpl;
import com.belrator.madibaemployee.ui.fragment.model.HRFragmentModelImpl_MembersInjector;
import com.belrator.madibaemployee.ui.fragment.model.HomeFragmentModelImpl;
import com.belrator.madibaemployee.ui.fragment.model.HomeFragmentModelImpl_MembersInjector;
import com.belrator.madibaemployee.ui.fragment.model.LoginStatusFragmentModelImpl;
import com.belrator.madibaemployee.ui.fragment.model.LoginStatusFragmentModelImpl_MembersInjector;
import com.belrator.madibaemployee.ui.fragment.model.MeetingFragmentModelImpl;
import com.belrator.madibaemployee.ui.fragment.model.MeetingFragmentModelImpl_MembersInjector;
import com.belrator.madibaemployee.ui.fragment.model.MyEmpGoalsFragmentModelImpl;
import com.belrator.madibaemployee.ui.fragment.model.MyEmpGoalsFragmentModelImpl_MembersInjector;
import com.belrator.madibaemployee.ui.fragment.model.MyEmpPeerReviewFragmentModelImpl;
import com.belrator.madibaemployee.ui.fragment.model.MyEmpPeerReviewFragmentModelImpl_MembersInjector;
import com.belrator.madibaemployee.ui.fragment.model.MyEmployeeFragmentModelImpl;
import com.belrator.madibaemployee.ui.fragment.model.MyEmployeeFragmentModelImpl_MembersInjector;
import com.belrator.madibaemployee.ui.fragment.model.MyTaskListFragmentModelImpl;
import com.belrator.madibaemployee.ui.fragment.model.MyTaskListFragmentModelImpl_MembersInjector;
import com.belrator.madibaemployee.ui.fragment.model.PeerReviewFragmentModelImpl;
import com.belrator.madibaemployee.ui.fragment.model.PeerReviewFragmentModelImpl_MembersInjector;
import com.belrator.madibaemployee.ui.fragment.model.ProfileFragmentModelImpl;
import com.belrator.madibaemployee.ui.fragment.model.ProfileFragmentModelImpl_MembersInjector;
import com.belrator.madibaemployee.ui.fragment.model.ProjectListFragmentModelImpl;
import com.belrator.madibaemployee.ui.fragment.model.ProjectListFragmentModelImpl_MembersInjector;
import com.belrator.madibaemployee.ui.fragment.model.TaskActivityModelImpl;
import com.belrator.madibaemployee.ui.fragment.model.TaskActivityModelImpl_MembersInjector;
import com.belrator.madibaemployee.ui.fragment.model.TaskAttachmentModelImpl;
import com.belrator.madibaemployee.ui.fragment.model.TaskAttachmentModelImpl_MembersInjector;
import com.belrator.madibaemployee.ui.fragment.model.TaskCommentModelImpl;
import com.belrator.madibaemployee.ui.fragment.model.TaskCommentModelImpl_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Implements RetroComponent with one inject overload per target type. Java picks the overload from
 * the argument's declared type at compile time, so an instance of a subclass gets only the members
 * set for the nearest listed type. An argument whose declared type matches none of these
 * parameters does not compile.
 */
public final class DaggerRetroComponent implements RetroComponent {
  /**
   * Top of the provider chain and the only provider the inject helpers read. It is null until
   * initialize runs, and the private constructor runs initialize before any inject call can
   * happen. After that, every get() on one component returns the same APIInterface.
   */
  private Provider<APIInterface> provideApiInterfaceProvider;

  /**
   * Memoized Retrofit, passed into the APIInterface factory so the API object is built from this
   * single Retrofit. No inject helper reads it directly.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Not wrapped in DoubleCheck, so this class does not cache its value. Within this class it is
   * handed only to the OkHttp client factory.
   */
  private RetrofitModule_ProvideHttpLoggingIntercepterFactory provideHttpLoggingIntercepterProvider;

  /**
   * Also uncached here. In initialize it is handed only to the Retrofit factory, so no other path
   * in this class can request a client.
   */
  private RetrofitModule_ProvideOkHttpClientFactory provideOkHttpClientProvider;

  /**
   * Private so that instances come only from Builder.build, which has already filled in a
   * RetrofitModule. initialize reads builder.retrofitModule once, so changing the builder
   * afterwards does not affect a component that was already built.
   */
  private DaggerRetroComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Shortcut for builder().build() with the default RetrofitModule. Each call returns a new
   * component with its own cached Retrofit and APIInterface. Objects injected from two different
   * components therefore do not share an API instance.
   */
  public static RetroComponent create() {
    return new Builder().build();
  }

  /**
   * Use this path to pass a custom RetrofitModule before build(); otherwise create() is enough.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires the provider chain in dependency order. Each factory's create takes the provider
   * assigned just before it, so these assignments must stay in this order: moving one up would
   * hand the next factory a field that is still null. Creating factories and DoubleCheck wrappers
   * builds no client or Retrofit yet; that waits for the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // First link: it needs only the module, so it can be created before anything else.
    this.provideHttpLoggingIntercepterProvider =
        RetrofitModule_ProvideHttpLoggingIntercepterFactory.create(
            builder.retrofitModule);
    // Takes the interceptor provider assigned just above. Without DoubleCheck, each get() on this
    // factory goes back to the module for a client.
    this.provideOkHttpClientProvider =
        RetrofitModule_ProvideOkHttpClientFactory.create(
            builder.retrofitModule, provideHttpLoggingIntercepterProvider);
    // DoubleCheck makes this provider lazy and memoizing under a lock. The first get() builds the
    // Retrofit from a client, and later calls from any thread return that same object.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideRetrofitFactory.create(
                builder.retrofitModule, provideOkHttpClientProvider));
    // Same wrapping one level up: the APIInterface is built from the cached Retrofit on the first
    // inject call and reused by every later one. For example, inject a LoginActivityModelImpl and
    // then a HomeFragmentModelImpl: the first call builds Retrofit and the APIInterface, and the
    // second only reads the cache.
    this.provideApiInterfaceProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideApiInterfaceFactory.create(
                builder.retrofitModule, provideRetrofitProvider));
  }

  /**
   * Dialogs are filled from the same provider as the screen models. A ChangePasswordDialog and any
   * model injected from this component therefore hold the same APIInterface object.
   */
  @Override
  public void inject(ChangePasswordDialog changePasswordDialog) {
    injectChangePasswordDialog(changePasswordDialog);
  }

  /**
   * Injection sets a field on an existing object, so the dialog must already be constructed when
   * it is passed in. Code in its constructor runs before this call gives it an API object.
   */
  @Override
  public void inject(UpdateDateTimeDialog updateDateTimeDialog) {
    injectUpdateDateTimeDialog(updateDateTimeDialog);
  }

  /**
   * Each public overload only forwards to its private helper and drops the instance the helper
   * returns. The caller keeps its own reference to the object it passed in.
   */
  @Override
  public void inject(AddDocumentActivityModelImpl addDocumentActivityModelImpl) {
    injectAddDocumentActivityModelImpl(addDocumentActivityModelImpl);
  }

  @Override
  public void inject(AddEmpToProjActivityModelImpl addEmpToProjActivityModelImpl) {
    injectAddEmpToProjActivityModelImpl(addEmpToProjActivityModelImpl);
  }

  @Override
  public void inject(AddProjectActivityModelImpl addProjectActivityModelImpl) {
    injectAddProjectActivityModelImpl(addProjectActivityModelImpl);
  }

  @Override
  public void inject(AddTaskActivityModelImpl addTaskActivityModelImpl) {
    injectAddTaskActivityModelImpl(addTaskActivityModelImpl);
  }

  /**
   * Because the API arrives after construction, any use of the field inside the target's
   * constructor happens before this call has set it.
   */
  @Override
  public void inject(EditFormActivityModelImpl editFormActivityModelImpl) {
    injectEditFormActivityModelImpl(editFormActivityModelImpl);
  }

  @Override
  public void inject(EditHRFormActivityModelImpl editHRFormActivityModelImpl) {
    injectEditHRFormActivityModelImpl(editHRFormActivityModelImpl);
  }

  @Override
  public void inject(EditMyEmpFormActivityModelImpl editMyEmpFormActivityModelImpl) {
    injectEditMyEmpFormActivityModelImpl(editMyEmpFormActivityModelImpl);
  }

  @Override
  public void inject(HRGoalsActivityModelImpl hRGoalsActivityModelImpl) {
    injectHRGoalsActivityModelImpl(hRGoalsActivityModelImpl);
  }

  /**
   * If this is the first inject on a new component, this call is where the Retrofit and
   * APIInterface chain is first built, so it costs more than later calls.
   */
  @Override
  public void inject(LoginActivityModelImpl loginActivityModelImpl) {
    injectLoginActivityModelImpl(loginActivityModelImpl);
  }

  @Override
  public void inject(MainActivityModelImpl mainActivityModelImpl) {
    injectMainActivityModelImpl(mainActivityModelImpl);
  }

  @Override
  public void inject(MeetingsActivityModelImpl meetingsActivityModelImpl) {
    injectMeetingsActivityModelImpl(meetingsActivityModelImpl);
  }

  @Override
  public void inject(NotificationListActivityModelImpl notificationListActivityModelImpl) {
    injectNotificationListActivityModelImpl(notificationListActivityModelImpl);
  }

  @Override
  public void inject(PeerFormActivityModelImpl peerFormActivityModelImpl) {
    injectPeerFormActivityModelImpl(peerFormActivityModelImpl);
  }

  @Override
  public void inject(ProjectDetailsActivityModelImpl projectDetailsActivityModelImpl) {
    injectProjectDetailsActivityModelImpl(projectDetailsActivityModelImpl);
  }

  @Override
  public void inject(ProjectTaskListModelImpl projectTaskListModelImpl) {
    injectProjectTaskListModelImpl(projectTaskListModelImpl);
  }

  @Override
  public void inject(SearchEmpFormActivityModelImpl searchEmpFormActivityModelImpl) {
    injectSearchEmpFormActivityModelImpl(searchEmpFormActivityModelImpl);
  }

  @Override
  public void inject(SearchFilterActivityModelImpl searchFilterActivityModelImpl) {
    injectSearchFilterActivityModelImpl(searchFilterActivityModelImpl);
  }

  @Override
  public void inject(SearchManagerActivityModelImpl searchManagerActivityModelImpl) {
    injectSearchManagerActivityModelImpl(searchManagerActivityModelImpl);
  }

  @Override
  public void inject(SearchTechActivityModelImpl searchTechActivityModelImpl) {
    injectSearchTechActivityModelImpl(searchTechActivityModelImpl);
  }

  @Override
  public void inject(TaskDetailsActivityModelImpl taskDetailsActivityModelImpl) {
    injectTaskDetailsActivityModelImpl(taskDetailsActivityModelImpl);
  }

  /**
   * Fragment models follow the same pattern as the activity models above: every helper in this
   * class sets exactly one member, the API interface.
   */
  @Override
  public void inject(AddEmpModelImpl addEmpModelImpl) {
    injectAddEmpModelImpl(addEmpModelImpl);
  }

  @Override
  public void inject(AddProjectFragment1ModelImpl addProjectFragment1ModelImpl) {
    injectAddProjectFragment1ModelImpl(addProjectFragment1ModelImpl);
  }

  @Override
  public void inject(AddProjectFragment2ModelImpl addProjectFragment2ModelImpl) {
    injectAddProjectFragment2ModelImpl(addProjectFragment2ModelImpl);
  }

  @Override
  public void inject(AddProjectFragment3ModelImpl addProjectFragment3ModelImpl) {
    injectAddProjectFragment3ModelImpl(addProjectFragment3ModelImpl);
  }

  @Override
  public void inject(AllEmpInfoFragmentModelImpl allEmpInfoFragmentModelImpl) {
    injectAllEmpInfoFragmentModelImpl(allEmpInfoFragmentModelImpl);
  }

  @Override
  public void inject(EmpLoginDetailsFragmentModelImpl empLoginDetailsFragmentModelImpl) {
    injectEmpLoginDetailsFragmentModelImpl(empLoginDetailsFragmentModelImpl);
  }

  @Override
  public void inject(EmpPastLogInOutFragmentModelImpl empPastLogInOutFragmentModelImpl) {
    injectEmpPastLogInOutFragmentModelImpl(empPastLogInOutFragmentModelImpl);
  }

  @Override
  public void inject(EmpsLoginOutFragmentModelImpl empsLoginOutFragmentModelImpl) {
    injectEmpsLoginOutFragmentModelImpl(empsLoginOutFragmentModelImpl);
  }

  @Override
  public void inject(HRFragmentModelImpl hRFragmentModelImpl) {
    injectHRFragmentModelImpl(hRFragmentModelImpl);
  }

  @Override
  public void inject(HomeFragmentModelImpl homeFragmentModelImpl) {
    injectHomeFragmentModelImpl(homeFragmentModelImpl);
  }

  @Override
  public void inject(LoginStatusFragmentModelImpl loginStatusFragmentModelImpl) {
    injectLoginStatusFragmentModelImpl(loginStatusFragmentModelImpl);
  }

  @Override
  public void inject(MeetingFragmentModelImpl meetingFragmentModelImpl) {
    injectMeetingFragmentModelImpl(meetingFragmentModelImpl);
  }

  @Override
  public void inject(MyEmpGoalsFragmentModelImpl myEmpGoalsFragmentModelImpl) {
    injectMyEmpGoalsFragmentModelImpl(myEmpGoalsFragmentModelImpl);
  }

  @Override
  public void inject(MyEmpPeerReviewFragmentModelImpl myEmpPeerReviewFragmentModelImpl) {
    injectMyEmpPeerReviewFragmentModelImpl(myEmpPeerReviewFragmentModelImpl);
  }

  @Override
  public void inject(MyEmployeeFragmentModelImpl myEmployeeFragmentModelImpl) {
    injectMyEmployeeFragmentModelImpl(myEmployeeFragmentModelImpl);
  }

  @Override
  public void inject(MyTaskListFragmentModelImpl myTaskListFragmentModelImpl) {
    injectMyTaskListFragmentModelImpl(myTaskListFragmentModelImpl);
  }

  @Override
  public void inject(PeerReviewFragmentModelImpl peerReviewFragmentModelImpl) {
    injectPeerReviewFragmentModelImpl(peerReviewFragmentModelImpl);
  }

  @Override
  public void inject(ProfileFragmentModelImpl profileFragmentModelImpl) {
    injectProfileFragmentModelImpl(profileFragmentModelImpl);
  }

  @Override
  public void inject(ProjectListFragmentModelImpl projectListFragmentModelImpl) {
    injectProjectListFragmentModelImpl(projectListFragmentModelImpl);
  }

  @Override
  public void inject(TaskActivityModelImpl taskActivityModelImpl) {
    injectTaskActivityModelImpl(taskActivityModelImpl);
  }

  @Override
  public void inject(TaskAttachmentModelImpl taskAttachmentModelImpl) {
    injectTaskAttachmentModelImpl(taskAttachmentModelImpl);
  }

  /**
   * Injecting the same object twice is allowed here. The helper runs again, and the memoized
   * provider passes it the same APIInterface as before.
   */
  @Override
  public void inject(TaskCommentModelImpl taskCommentModelImpl) {
    injectTaskCommentModelImpl(taskCommentModelImpl);
  }

  @CanIgnoreReturnValue
  private ChangePasswordDialog injectChangePasswordDialog(
      ChangePasswordDialog instance) {
    // If building the Retrofit or the API object throws inside get(), the exception leaves this
    // method before the field is set. DoubleCheck then holds no cached value, so a later inject
    // tries the build again.
    ChangePasswordDialog_MembersInjector.injectMAPIInterface(instance, provideApiInterfaceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private UpdateDateTimeDialog injectUpdateDateTimeDialog(
      UpdateDateTimeDialog instance) {
    UpdateDateTimeDialog_MembersInjector.injectMAPIInterface(instance, provideApiInterfaceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private AddDocumentActivityModelImpl injectAddDocumentActivityModelImpl(
      AddDocumentActivityModelImpl instance) {
    // Same shape as the dialog helpers: one MembersInjector call with the shared API object, then
    // the same instance returned.
    AddDocumentActivityModelImpl_MembersInjector.injectMAPIInterface(instance, provideApiInterfaceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private AddEmpToProjActivityModelImpl injectAddEmpToProjActivityModelImpl(
      AddEmpToProjActivityModelImpl instance) {
    // The provider is read when the helper runs, so the value comes from whatever DoubleCheck
    // holds at that moment, not from anything captured when the component was built.
    AddEmpToProjActivityModelImpl_MembersInjector.injectMAPIInterface(instance, provideApiInterfaceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private AddProjectActivityModelImpl injectAddProjectActivityModelImpl(
      AddProjectActivityModelImpl instance) {
    AddProjectActivityModelImpl_MembersInjector.injectMAPIInterface(instance, provideApiInterfaceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private AddTaskActivityModelImpl injectAddTaskActivityModelImpl(
      AddTaskActivityModelImpl instance) {
    AddTaskActivityModelImpl_MembersInjector.injectMAPIInterface(instance, provideApiInterfaceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private EditFormActivityModelImpl injectEditFormActivityModelImpl(
      EditFormActivityModelImpl instance) {
    EditFormActivityModelImpl_MembersInjector.injectMAPIInterface(instance, provideApiInterfaceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private EditHRFormActivityModelImpl injectEditHRFormActivityModelImpl(
      EditHRFormActivityModelImpl instance) {
    EditHRFormActivityModelImpl_MembersInjector.injectMAPIInterface(instance, provideApiInterfaceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private EditMyEmpFormActivityModelImpl injectEditMyEmpFormActivityModelImpl(
      EditMyEmpFormActivityModelImpl instance) {
    EditMyEmpFormActivityModelImpl_MembersInjector.injectMAPIInterface(instance, provideApiInterfaceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private HRGoalsActivityModelImpl injectHRGoalsActivityModelImpl(
      HRGoalsActivityModelImpl instance) {
    HRGoalsActivityModelImpl_MembersInjector.injectMAPIInterface(instance, provideApiInterfaceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private LoginActivityModelImpl injectLoginActivityModelImpl(
      LoginActivityModelImpl instance) {
    // LoginActivityModelImpl gets the same API object as every other target; nothing in this class
    // gives the login path its own client or Retrofit.
    LoginActivityModelImpl_MembersInjector.injectMAPIInterface(instance, provideApiInterfaceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private MainActivityModelImpl injectMainActivityModelImpl(
      MainActivityModelImpl instance) {
    MainActivityModelImpl_MembersInjector.injectMAPIInterface(instance, provideApiInterfaceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private MeetingsActivityModelImpl injectMeetingsActivityModelImpl(
      MeetingsActivityModelImpl instance) {
    MeetingsActivityModelImpl_MembersInjector.injectMAPIInterface(instance, provideApiInterfaceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private NotificationListActivityModelImpl injectNotificationListActivityModelImpl(
      NotificationListActivityModelImpl instance) {
    NotificationListActivityModelImpl_MembersInjector.injectMAPIInterface(instance, provideApiInterfaceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private PeerFormActivityModelImpl injectPeerFormActivityModelImpl(
      PeerFormActivityModelImpl instance) {
    PeerFormActivityModelImpl_MembersInjector.injectMAPIInterface(instance, provideApiInterfaceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ProjectDetailsActivityModelImpl injectProjectDetailsActivityModelImpl(
      ProjectDetailsActivityModelImpl instance) {
    ProjectDetailsActivityModelImpl_MembersInjector.injectMAPIInterface(instance, provideApiInterfaceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ProjectTaskListModelImpl injectProjectTaskListModelImpl(
      ProjectTaskListModelImpl instance) {
    ProjectTaskListModelImpl_MembersInjector.injectMAPIInterface(instance, provideApiInterfaceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SearchEmpFormActivityModelImpl injectSearchEmpFormActivityModelImpl(
      SearchEmpFormActivityModelImpl instance) {
    SearchEmpFormActivityModelImpl_MembersInjector.injectMAPIInterface(instance, provideApiInterfaceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SearchFilterActivityModelImpl injectSearchFilterActivityModelImpl(
      SearchFilterActivityModelImpl instance) {
    SearchFilterActivityModelImpl_MembersInjector.injectMAPIInterface(instance, provideApiInterfaceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SearchManagerActivityModelImpl injectSearchManagerActivityModelImpl(
      SearchManagerActivityModelImpl instance) {
    SearchManagerActivityModelImpl_MembersInjector.injectMAPIInterface(instance, provideApiInterfaceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SearchTechActivityModelImpl injectSearchTechActivityModelImpl(
      SearchTechActivityModelImpl instance) {
    SearchTechActivityModelImpl_MembersInjector.injectMAPIInterface(instance, provideApiInterfaceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TaskDetailsActivityModelImpl injectTaskDetailsActivityModelImpl(
      TaskDetailsActivityModelImpl instance) {
    TaskDetailsActivityModelImpl_MembersInjector.injectMAPIInterface(instance, provideApiInterfaceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private AddEmpModelImpl injectAddEmpModelImpl(AddEmpModelImpl instance) {
    // Activity models and fragment models read the same provider. An activity model and a fragment
    // model injected from one component therefore share the APIInterface.
    AddEmpModelImpl_MembersInjector.injectMAPIInterface(instance, provideApiInterfaceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private AddProjectFragment1ModelImpl injectAddProjectFragment1ModelImpl(
      AddProjectFragment1ModelImpl instance) {
    // Apart from its API field, the instance passes through unchanged; no other member of the
    // target is touched here.
    AddProjectFragment1ModelImpl_MembersInjector.injectMAPIInterface(instance, provideApiInterfaceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private AddProjectFragment2ModelImpl injectAddProjectFragment2ModelImpl(
      AddProjectFragment2ModelImpl instance) {
    AddProjectFragment2ModelImpl_MembersInjector.injectMAPIInterface(instance, provideApiInterfaceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private AddProjectFragment3ModelImpl injectAddProjectFragment3ModelImpl(
      AddProjectFragment3ModelImpl instance) {
    AddProjectFragment3ModelImpl_MembersInjector.injectMAPIInterface(instance, provideApiInterfaceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private AllEmpInfoFragmentModelImpl injectAllEmpInfoFragmentModelImpl(
      AllEmpInfoFragmentModelImpl instance) {
    AllEmpInfoFragmentModelImpl_MembersInjector.injectMAPIInterface(instance, provideApiInterfaceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private EmpLoginDetailsFragmentModelImpl injectEmpLoginDetailsFragmentModelImpl(
      EmpLoginDetailsFragmentModelImpl instance) {
    EmpLoginDetailsFragmentModelImpl_MembersInjector.injectMAPIInterface(instance, provideApiInterfaceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private EmpPastLogInOutFragmentModelImpl injectEmpPastLogInOutFragmentModelImpl(
      EmpPastLogInOutFragmentModelImpl instance) {
    EmpPastLogInOutFragmentModelImpl_MembersInjector.injectMAPIInterface(instance, provideApiInterfaceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private EmpsLoginOutFragmentModelImpl injectEmpsLoginOutFragmentModelImpl(
      EmpsLoginOutFragmentModelImpl instance) {
    EmpsLoginOutFragmentModelImpl_MembersInjector.injectMAPIInterface(instance, provideApiInterfaceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private HRFragmentModelImpl injectHRFragmentModelImpl(HRFragmentModelImpl instance) {
    HRFragmentModelImpl_MembersInjector.injectMAPIInterface(instance, provideApiInterfaceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private HomeFragmentModelImpl injectHomeFragmentModelImpl(
      HomeFragmentModelImpl instance) {
    HomeFragmentModelImpl_MembersInjector.injectMAPIInterface(instance, provideApiInterfaceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private LoginStatusFragmentModelImpl injectLoginStatusFragmentModelImpl(
      LoginStatusFragmentModelImpl instance) {
    LoginStatusFragmentModelImpl_MembersInjector.injectMAPIInterface(instance, provideApiInterfaceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private MeetingFragmentModelImpl injectMeetingFragmentModelImpl(
      MeetingFragmentModelImpl instance) {
    MeetingFragmentModelImpl_MembersInjector.injectMAPIInterface(instance, provideApiInterfaceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private MyEmpGoalsFragmentModelImpl injectMyEmpGoalsFragmentModelImpl(
      MyEmpGoalsFragmentModelImpl instance) {
    // The returned reference is the very object passed in, not a copy.
    MyEmpGoalsFragmentModelImpl_MembersInjector.injectMAPIInterface(instance, provideApiInterfaceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private MyEmpPeerReviewFragmentModelImpl injectMyEmpPeerReviewFragmentModelImpl(
      MyEmpPeerReviewFragmentModelImpl instance) {
    MyEmpPeerReviewFragmentModelImpl_MembersInjector.injectMAPIInterface(instance, provideApiInterfaceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private MyEmployeeFragmentModelImpl injectMyEmployeeFragmentModelImpl(
      MyEmployeeFragmentModelImpl instance) {
    MyEmployeeFragmentModelImpl_MembersInjector.injectMAPIInterface(instance, provideApiInterfaceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private MyTaskListFragmentModelImpl injectMyTaskListFragmentModelImpl(
      MyTaskListFragmentModelImpl instance) {
    // If two threads make the first call at once, they still get one APIInterface, because
    // DoubleCheck builds it under a lock. This helper adds no locking of its own around the field
    // write.
    MyTaskListFragmentModelImpl_MembersInjector.injectMAPIInterface(instance, provideApiInterfaceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private PeerReviewFragmentModelImpl injectPeerReviewFragmentModelImpl(
      PeerReviewFragmentModelImpl instance) {
    PeerReviewFragmentModelImpl_MembersInjector.injectMAPIInterface(instance, provideApiInterfaceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ProfileFragmentModelImpl injectProfileFragmentModelImpl(
      ProfileFragmentModelImpl instance) {
    ProfileFragmentModelImpl_MembersInjector.injectMAPIInterface(instance, provideApiInterfaceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ProjectListFragmentModelImpl injectProjectListFragmentModelImpl(
      ProjectListFragmentModelImpl instance) {
    ProjectListFragmentModelImpl_MembersInjector.injectMAPIInterface(instance, provideApiInterfaceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TaskActivityModelImpl injectTaskActivityModelImpl(
      TaskActivityModelImpl instance) {
    TaskActivityModelImpl_MembersInjector.injectMAPIInterface(instance, provideApiInterfaceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TaskAttachmentModelImpl injectTaskAttachmentModelImpl(
      TaskAttachmentModelImpl instance) {
    TaskAttachmentModelImpl_MembersInjector.injectMAPIInterface(instance, provideApiInterfaceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TaskCommentModelImpl injectTaskCommentModelImpl(
      TaskCommentModelImpl instance) {
    // Last helper in the list. A new target type needs an overload in RetroComponent, a public
    // inject here and a helper like this one that passes the shared provider's value to that
    // type's MembersInjector.
    TaskCommentModelImpl_MembersInjector.injectMAPIInterface(instance, provideApiInterfaceProvider.get());
    return instance;
  }

  /**
   * Collects the single module this component needs; it holds no other settings.
   */
  public static final class Builder {
    /**
     * Null until the setter is called or build fills in a default.
     */
    private RetrofitModule retrofitModule;

    /**
     * Private so that a Builder comes only from DaggerRetroComponent.builder() or, indirectly,
     * create().
     */
    private Builder() {
    }

    /**
     * Fills a missing module with a new RetrofitModule and then constructs the component. Calling
     * build twice yields two components with separate Retrofit and APIInterface caches, though
     * both use the same RetrofitModule object.
     */
    public RetroComponent build() {
      // Null here means the setter was never called, since the setter rejects null.
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      return new DaggerRetroComponent(this);
    }

    public Builder retrofitModule(RetrofitModule retrofitModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null module fails
      // here instead of later inside initialize. A second call replaces the earlier module.
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      // Returns the builder for chaining, as in builder().retrofitModule(module).build().
      return this;
    }
  }
}
