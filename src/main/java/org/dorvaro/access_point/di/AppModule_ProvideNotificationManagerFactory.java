/*
 * Supplies an AppNotificationManager that AppModule.INSTANCE.provideNotificationManager creates
 * from a Context. get() resolves the Context from the stored provider at call time, so creating
 * the factory needs no Context yet. provideNotificationManager can also be called directly with a
 * Context.
 */
package org.dorvaro.access_point.di;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import org.dorvaro.access_point.utils.AppNotificationManager;

public final class AppModule_ProvideNotificationManagerFactory implements Provider<AppNotificationManager> {
  private final Provider<Context> contextProvider;

  private AppModule_ProvideNotificationManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppNotificationManager get() {
    return provideNotificationManager(contextProvider.get());
  }

  public static AppModule_ProvideNotificationManagerFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideNotificationManagerFactory(contextProvider);
  }

  public static AppNotificationManager provideNotificationManager(Context context) {
    AppNotificationManager manager = AppModule.INSTANCE.provideNotificationManager(context);
    // Rejects a null manager with a NullPointerException.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
