/*
 * Supplies EncryptUtil with no inputs, so one shared factory object serves every caller. get()
 * forwards to the static method, which calls AppModule.INSTANCE and rejects null.
 */
package org.dorvaro.access_point.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import org.dorvaro.access_point.utils.EncryptUtil;

public final class AppModule_ProvideEncryptUtilFactory implements Provider<EncryptUtil> {
  @Override
  public EncryptUtil get() {
    return provideEncryptUtil();
  }

  public static AppModule_ProvideEncryptUtilFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EncryptUtil provideEncryptUtil() {
    EncryptUtil util = AppModule.INSTANCE.provideEncryptUtil();
    Preconditions.checkNotNullFromProvides(util);
    return util;
  }

  /**
   * The JVM initializes this nested class only on first access, so INSTANCE is built once, on the
   * first create() call.
   */
  public static final class InstanceHolder {
    static final AppModule_ProvideEncryptUtilFactory INSTANCE = new AppModule_ProvideEncryptUtilFactory();

    private InstanceHolder() {}
  }
}
