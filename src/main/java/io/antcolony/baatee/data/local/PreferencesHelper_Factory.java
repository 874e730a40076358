/*
 * Supplies PreferencesHelper instances to the injection graph through a Context provider: create
 * wraps a provider in a factory, get draws a context from it, and newPreferencesHelper builds one
 * from a context the caller already holds.
 */
package io.antcolony.baatee.data.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Injection factory; each get call builds a new PreferencesHelper from the provided context.
 */
public final class PreferencesHelper_Factory implements Factory<PreferencesHelper> {
  private final Provider<Context> contextProvider;

  public PreferencesHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesHelper get() {
    // The factory keeps no helper between calls, so two get calls give two separate helpers.
    return new PreferencesHelper(contextProvider.get());
  }

  public static PreferencesHelper_Factory create(Provider<Context> contextProvider) {
    return new PreferencesHelper_Factory(contextProvider);
  }

  public static PreferencesHelper newPreferencesHelper(Context context) {
    return new PreferencesHelper(context);
  }
}
