/*
 * Dagger factory that builds a DbOpenHelper from a Context provider, asking it on each get();
 * newDbOpenHelper takes a Context directly instead.
 */
package io.antcolony.baatee.data.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbOpenHelper_Factory implements Factory<DbOpenHelper> {
  private final Provider<Context> contextProvider;

  public DbOpenHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DbOpenHelper get() {
    return new DbOpenHelper(contextProvider.get());
  }

  public static DbOpenHelper_Factory create(Provider<Context> contextProvider) {
    return new DbOpenHelper_Factory(contextProvider);
  }

  public static DbOpenHelper newDbOpenHelper(Context context) {
    return new DbOpenHelper(context);
  }
}
