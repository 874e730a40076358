/*
 * Supplies a BaateeService on demand. get() pulls a fresh PreferencesHelper from its provider and
 * hands it, with the module instance, to the static proxy, which calls provideBaateeInService and
 * rejects a null result. create() and the constructor only store the two collaborators.
 */
package io.antcolony.baatee.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.antcolony.baatee.data.local.PreferencesHelper;
import io.antcolony.baatee.data.remote.BaateeService;

import javax.inject.Provider;

public final class ApplicationModule_ProvideBaateeInServiceFactory implements Factory<BaateeService> {
  private final ApplicationModule module;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public ApplicationModule_ProvideBaateeInServiceFactory(ApplicationModule module,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.module = module;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public BaateeService get() {
    return proxyProvideBaateeInService(module, preferencesHelperProvider.get());
  }

  public static ApplicationModule_ProvideBaateeInServiceFactory create(ApplicationModule module,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new ApplicationModule_ProvideBaateeInServiceFactory(module, preferencesHelperProvider);
  }

  public static BaateeService proxyProvideBaateeInService(ApplicationModule instance,
      PreferencesHelper preferencesHelper) {
    // checkNotNull throws with the quoted message if the module returns null, so callers of get()
    // never receive null from this factory.
    return Preconditions.checkNotNull(instance.provideBaateeInService(preferencesHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
