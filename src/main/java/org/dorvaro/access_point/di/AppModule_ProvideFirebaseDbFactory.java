/*
 * Supplies a Firebase DatabaseReference from AppModule.INSTANCE.provideFirebaseDb, which takes no
 * inputs. One shared factory, held in InstanceHolder, serves all callers.
 */
package org.dorvaro.access_point.di;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideFirebaseDbFactory implements Provider<DatabaseReference> {
  @Override
  public DatabaseReference get() {
    return provideFirebaseDb();
  }

  public static AppModule_ProvideFirebaseDbFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DatabaseReference provideFirebaseDb() {
    // This class keeps no reference between calls; each get() asks the module again.
    DatabaseReference reference = AppModule.INSTANCE.provideFirebaseDb();
    Preconditions.checkNotNullFromProvides(reference);
    return reference;
  }

  public static final class InstanceHolder {
    static final AppModule_ProvideFirebaseDbFactory INSTANCE = new AppModule_ProvideFirebaseDbFactory();

    private InstanceHolder() {}
  }
}
