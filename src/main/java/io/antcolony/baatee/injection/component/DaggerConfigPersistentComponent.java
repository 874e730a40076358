/*
 * Wires the app's screens to their presenters using Dagger. A Builder takes one
 * ApplicationComponent, and build() wraps it in this component. activityComponent() then hands out
 * ActivityComponentImpl objects whose inject() overloads set a presenter on each activity or
 * fragment. Every presenter is created fresh from the application component's dataManager() at the
 * moment inject() runs, so no presenter is cached or shared between calls or screens.
 * applicationComponent(...) must be called on the Builder before build(), and a screen's presenter
 * is only set once that screen has been passed to inject().
 */
package io.antcolony.baatee.injection.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import io.antcolony.baatee.injection.module.ActivityModule;
import io.antcolony.baatee.ui.addEditProperty.AddEditPropertyActivity;
import io.antcolony.baatee.ui.addEditProperty.AddEditPropertyActivity_MembersInjector;
import io.antcolony.baatee.ui.addEditProperty.AddEditPropertyPresenter;
import io.antcolony.baatee.ui.addEditProperty.AddEditPropertyPresenter_Factory;
import io.antcolony.baatee.ui.agentDetails.AgentDetailsActivity;
import io.antcolony.baatee.ui.agentDetails.AgentDetailsActivity_MembersInjector;
import io.antcolony.baatee.ui.agentDetails.AgentDetailsPresenter;
import io.antcolony.baatee.ui.agentDetails.AgentDetailsPresenter_Factory;
import io.antcolony.baatee.ui.dashboard.DashboardActivity;
import io.antcolony.baatee.ui.dashboard.DashboardActivity_MembersInjector;
import io.antcolony.baatee.ui.dashboard.DashboardPresenter;
import io.antcolony.baatee.ui.dashboard.DashboardPresenter_Factory;
import io.antcolony.baatee.ui.dashboardList.DashboardListFragment;
import io.antcolony.baatee.ui.dashboardList.DashboardListFragment_MembersInjector;
import io.antcolony.baatee.ui.dashboardList.DashboardListPresenter;
import io.antcolony.baatee.ui.dashboardList.DashboardListPresenter_Factory;
import io.antcolony.baatee.ui.dashboardList.favorites.FavoritesPresenter;
import io.antcolony.baatee.ui.dashboardList.favorites.FavoritesPresenter_Factory;
import io.antcolony.baatee.ui.filters.FilterActivity;
import io.antcolony.baatee.ui.filters.FilterActivity_MembersInjector;
import io.antcolony.baatee.ui.filters.FilterPresenter;
import io.antcolony.baatee.ui.filters.FilterPresenter_Factory;
import io.antcolony.baatee.ui.logInSignUp.LogInSignUpActivity;
import io.antcolony.baatee.ui.logInSignUp.LogInSignUpActivity_MembersInjector;
import io.antcolony.baatee.ui.logInSignUp.LogInSignUpPresenter;
import io.antcolony.baatee.ui.logInSignUp.LogInSignUpPresenter_Factory;
import io.antcolony.baatee.ui.logInSignUp.forgotPassword.ForgotPasswordActivity;
import io.antcolony.baatee.ui.logInSignUp.forgotPassword.ForgotPasswordActivity_MembersInjector;
import io.antcolony.baatee.ui.logInSignUp.forgotPassword.ForgotPasswordPresenter;
import io.antcolony.baatee.ui.logInSignUp.forgotPassword.ForgotPasswordPresenter_Factory;
import io.antcolony.baatee.ui.profile.ProfileActivity;
import io.antcolony.baatee.ui.profile.ProfileActivity_MembersInjector;
import io.antcolony.baatee.ui.profile.ProfilePresenter;
import io.antcolony.baatee.ui.profile.ProfilePresenter_Factory;
import io.antcolony.baatee.ui.profile.sections.EditProfileFragment;
import io.antcolony.baatee.ui.profile.sections.EditProfileFragment_MembersInjector;
import io.antcolony.baatee.ui.propertyDetails.PropertyDetailsActivity;
import io.antcolony.baatee.ui.propertyDetails.PropertyDetailsActivity_MembersInjector;
import io.antcolony.baatee.ui.propertyDetails.PropertyDetailsPresenter;
import io.antcolony.baatee.ui.propertyDetails.PropertyDetailsPresenter_Factory;
import io.antcolony.baatee.ui.resultList.ResultListFragment;
import io.antcolony.baatee.ui.resultList.ResultListFragment_MembersInjector;
import io.antcolony.baatee.ui.showMore.ShowMoreActivity;
import io.antcolony.baatee.ui.showMore.ShowMoreActivity_MembersInjector;
import io.antcolony.baatee.ui.showMore.ShowMorePresenter;
import io.antcolony.baatee.ui.showMore.ShowMorePresenter_Factory;
import io.antcolony.baatee.ui.userFavorites.UserFavoritesActivity;
import io.antcolony.baatee.ui.userFavorites.UserFavoritesActivity_MembersInjector;
import io.antcolony.baatee.ui.userFavorites.UserFavoritesPresenter;
import io.antcolony.baatee.ui.userFavorites.UserFavoritesPresenter_Factory;

/**
 * Holds only the ApplicationComponent. All presenter construction happens in the inner
 * ActivityComponentImpl, which reads this field on every request.
 */
public final class DaggerConfigPersistentComponent implements ConfigPersistentComponent {

  /**
   * Set once in the constructor and never replaced. Every ActivityComponentImpl made by this
   * component reaches the same ApplicationComponent through it.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Private, so Builder.build() is the only way in, and build() has already refused a missing
   * ApplicationComponent.
   */
  private DaggerConfigPersistentComponent(ApplicationComponent applicationComponentParam) {

    this.applicationComponent = applicationComponentParam;

  }

  /**
   * Returns a new Builder on every call, so separate builders never share a partly set
   * ApplicationComponent.
   */
  public static Builder builder() {

    return new Builder();

  }

  @Override
  public ActivityComponent activityComponent(ActivityModule activityModule) {

    // A null module fails here with a NullPointerException before any component object is created.
    checkNotNull(activityModule);

    // Each call yields a new, independent ActivityComponentImpl. Two activities calling this get
    // separate objects that still share the outer ApplicationComponent.
    return new ActivityComponentImpl(activityModule);

  }

  /**
   * A non-static inner class, so each presenter getter can read the enclosing applicationComponent
   * directly instead of holding its own copy.
   */
  private final class ActivityComponentImpl implements ActivityComponent {

    private ActivityComponentImpl(ActivityModule module) {}

    /**
     * Calls dataManager() on every request rather than caching it. If it returns null,
     * checkNotNull throws a NullPointerException with the given message instead of building a
     * presenter around null. The getters below follow the same pattern, each returning a new
     * presenter per call.
     */
    private DashboardPresenter getDashboardPresenter() {

      return DashboardPresenter_Factory.newDashboardPresenter(checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));

    }

    private DashboardListPresenter getDashboardListPresenter() {

      return DashboardListPresenter_Factory.newDashboardListPresenter(checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));

    }

    private AddEditPropertyPresenter getAddEditPropertyPresenter() {

      return AddEditPropertyPresenter_Factory.newAddEditPropertyPresenter(checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));

    }

    private PropertyDetailsPresenter getPropertyDetailsPresenter() {

      return PropertyDetailsPresenter_Factory.newPropertyDetailsPresenter(checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));

    }

    private LogInSignUpPresenter getLogInSignUpPresenter() {

      return LogInSignUpPresenter_Factory.newLogInSignUpPresenter(checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));

    }

    private FilterPresenter getFilterPresenter() {

      return FilterPresenter_Factory.newFilterPresenter(checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));

    }

    /**
     * Called by both the ProfileActivity and the EditProfileFragment helpers. Each call builds its
     * own ProfilePresenter, so those two screens never share one instance.
     */
    private ProfilePresenter getProfilePresenter() {

      return ProfilePresenter_Factory.newProfilePresenter(checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));

    }

    private AgentDetailsPresenter getAgentDetailsPresenter() {

      return AgentDetailsPresenter_Factory.newAgentDetailsPresenter(checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));

    }

    private UserFavoritesPresenter getUserFavoritesPresenter() {

      return UserFavoritesPresenter_Factory.newUserFavoritesPresenter(checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));

    }

    /**
     * Used only for ResultListFragment, which receives a FavoritesPresenter rather than a
     * presenter of its own type.
     */
    private FavoritesPresenter getFavoritesPresenter() {

      return FavoritesPresenter_Factory.newFavoritesPresenter(checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));

    }

    private ShowMorePresenter getShowMorePresenter() {

      return ShowMorePresenter_Factory.newShowMorePresenter(checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));

    }

    private ForgotPasswordPresenter getForgotPasswordPresenter() {

      return ForgotPasswordPresenter_Factory.newForgotPasswordPresenter(checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));

    }

    /**
     * Each public inject overload forwards to a private helper that sets exactly one presenter
     * field. The helper's return value is discarded here.
     */
    @Override
    public void inject(DashboardActivity targetActivity) {

      injectDashboardActivity(targetActivity);

    }

    @Override
    public void inject(DashboardListFragment fragment) {

      injectDashboardListFragment(fragment);

    }

    @Override
    public void inject(AddEditPropertyActivity activity) {

      injectAddEditPropertyActivity(activity);

    }

    @Override
    public void inject(PropertyDetailsActivity activity) {

      injectPropertyDetailsActivity(activity);

    }

    @Override
    public void inject(LogInSignUpActivity targetActivity) {

      injectLogInSignUpActivity(targetActivity);

    }

    @Override
    public void inject(FilterActivity targetActivity) {

      injectFilterActivity(targetActivity);

    }

    @Override
    public void inject(ProfileActivity targetActivity) {

      injectProfileActivity(targetActivity);

    }

    /**
     * Goes through getProfilePresenter() again, so the fragment's presenter is a different object
     * from the one injected into a ProfileActivity.
     */
    @Override
    public void inject(EditProfileFragment targetFragment) {

      injectEditProfileFragment(targetFragment);

    }

    @Override
    public void inject(AgentDetailsActivity targetActivity) {

      injectAgentDetailsActivity(targetActivity);

    }

    @Override
    public void inject(UserFavoritesActivity targetActivity) {

      injectUserFavoritesActivity(targetActivity);

    }

    /**
     * The fragment is filled with a FavoritesPresenter from getFavoritesPresenter().
     */
    @Override
    public void inject(ResultListFragment targetFragment) {

      injectResultListFragment(targetFragment);

    }

    @Override
    public void inject(ShowMoreActivity targetActivity) {

      injectShowMoreActivity(targetActivity);

    }

    @Override
    public void inject(ForgotPasswordActivity targetActivity) {

      injectForgotPasswordActivity(targetActivity);

    }

    /**
     * Builds a new DashboardPresenter and hands it to the members injector, which stores it on the
     * activity. The same instance comes back so the call can be chained. Injecting the same
     * activity twice replaces its presenter with a new one.
     */
    private DashboardActivity injectDashboardActivity(DashboardActivity instance) {

      DashboardActivity_MembersInjector.injectMDashboardPresenter(instance, getDashboardPresenter());

      return instance;

    }

    /**
     * Sets the fragment's list presenter. Because a DashboardListPresenter is created on each
     * call, re-injecting a fragment also swaps its presenter.
     */
    private DashboardListFragment injectDashboardListFragment(DashboardListFragment instance) {

      DashboardListFragment_MembersInjector.injectMListPresenter(instance, getDashboardListPresenter());

      return instance;

    }

    private AddEditPropertyActivity injectAddEditPropertyActivity(AddEditPropertyActivity instance) {

      AddEditPropertyActivity_MembersInjector.injectMAddEditPropertyPresenter(instance, getAddEditPropertyPresenter());

      return instance;

    }

    private PropertyDetailsActivity injectPropertyDetailsActivity(PropertyDetailsActivity instance) {

      PropertyDetailsActivity_MembersInjector.injectMPresenter(instance, getPropertyDetailsPresenter());

      return instance;

    }

    private LogInSignUpActivity injectLogInSignUpActivity(LogInSignUpActivity instance) {

      LogInSignUpActivity_MembersInjector.injectMPresenter(instance, getLogInSignUpPresenter());

      return instance;

    }

    private FilterActivity injectFilterActivity(FilterActivity instance) {

      FilterActivity_MembersInjector.injectMFilterPresenter(instance, getFilterPresenter());

      return instance;

    }

    private ProfileActivity injectProfileActivity(ProfileActivity instance) {

      ProfileActivity_MembersInjector.injectMProfilePresenter(instance, getProfilePresenter());

      return instance;

    }

    /**
     * Reuses the ProfileActivity injector's presenter type but not its instance:
     * getProfilePresenter() runs again and returns a separate object.
     */
    private EditProfileFragment injectEditProfileFragment(EditProfileFragment instance) {

      EditProfileFragment_MembersInjector.injectMProfilePresenter(instance, getProfilePresenter());

      return instance;

    }

    private AgentDetailsActivity injectAgentDetailsActivity(AgentDetailsActivity instance) {

      AgentDetailsActivity_MembersInjector.injectMAgentDetailsPresenter(instance, getAgentDetailsPresenter());

      return instance;

    }

    private UserFavoritesActivity injectUserFavoritesActivity(UserFavoritesActivity instance) {

      UserFavoritesActivity_MembersInjector.injectMUserFavoritesPresenter(instance, getUserFavoritesPresenter());

      return instance;

    }

    /**
     * The only helper whose presenter type differs from its target's name; it injects a
     * FavoritesPresenter into the fragment's favorites field.
     */
    private ResultListFragment injectResultListFragment(ResultListFragment instance) {

      ResultListFragment_MembersInjector.injectMFavoritesPresenter(instance, getFavoritesPresenter());

      return instance;

    }

    private ShowMoreActivity injectShowMoreActivity(ShowMoreActivity instance) {

      ShowMoreActivity_MembersInjector.injectMShowMorePresenter(instance, getShowMorePresenter());

      return instance;

    }

    private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {

      // Like the other helpers, it builds the presenter at injection time, so a null dataManager()
      // surfaces as a NullPointerException here rather than when the activity starts.
      ForgotPasswordActivity_MembersInjector.injectMPresenter(instance, getForgotPasswordPresenter());

      return instance;

    }

  }

  /**
   * Collects the single required dependency before building. It has no other settings, so one
   * applicationComponent(...) call followed by build() is the whole protocol.
   */
  public static final class Builder {

    /**
     * Stays null until applicationComponent(...) is called. build() treats null as "not set".
     */
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Rejects null with a NullPointerException at once instead of deferring the failure to
     * build(). If it is called more than once, the last value wins, and it returns this so calls
     * can be chained.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {

      this.applicationComponent = checkNotNull(applicationComponent);
      return this;

    }

    public ConfigPersistentComponent build() {
      // Throws an IllegalStateException naming ApplicationComponent if the setter was never
      // called, so no component can exist without its dependency.
      checkBuilderRequirement(applicationComponent, ApplicationComponent.class);

      // Every build() makes a new component. Components built from the same Builder share the
      // ApplicationComponent that was passed in, and through it the dataManager() source.
      return new DaggerConfigPersistentComponent(applicationComponent);

    }

  }

}
