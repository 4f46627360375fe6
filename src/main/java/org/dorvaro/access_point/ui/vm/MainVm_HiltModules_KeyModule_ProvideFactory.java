/*
 * Dagger factory for the MainVm KeyModule entry. create() hands out one instance, built lazily in
 * the nested holder. get() boxes the constant true from provide().
 */
package org.dorvaro.access_point.ui.vm;

import dagger.internal.Factory;

public final class MainVm_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  public static MainVm_HiltModules_KeyModule_ProvideFactory create() {
    return MainVm_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MainVm_HiltModules.KeyModule.provide();
  }

  @Override
  public Boolean get() {
    return provide();
  }

  public static final class InstanceHolder {
    static final MainVm_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainVm_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
