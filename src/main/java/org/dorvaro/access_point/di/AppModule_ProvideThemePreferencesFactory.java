/*
 * Supplies a SettingsManager produced by AppModule.INSTANCE.provideThemePreferences from a
 * Context. SettingsManager is also an input to both three-argument OkHttpClient factories in this
 * package, so the result can reach those clients when this factory is the provider wired to them.
 */
package org.dorvaro.access_point.di;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import org.dorvaro.access_point.utils.SettingsManager;

public final class AppModule_ProvideThemePreferencesFactory implements Provider<SettingsManager> {
  private final Provider<Context> contextProvider;

  private AppModule_ProvideThemePreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsManager get() {
    return provideThemePreferences(contextProvider.get());
  }

  public static AppModule_ProvideThemePreferencesFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideThemePreferencesFactory(contextProvider);
  }

  public static SettingsManager provideThemePreferences(Context context) {
    SettingsManager manager = AppModule.INSTANCE.provideThemePreferences(context);
    // Throws a NullPointerException when the module returns null.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
