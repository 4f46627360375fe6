/*
 * Dagger factory for the PlayerVm KeyModule entry. create() returns one shared instance held in
 * the nested class, which builds it on first access. get() boxes the constant true that provide()
 * returns.
 */
package org.dorvaro.access_point.ui.vm;

import dagger.internal.Factory;

public final class PlayerVm_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  public static PlayerVm_HiltModules_KeyModule_ProvideFactory create() {
    return PlayerVm_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlayerVm_HiltModules.KeyModule.provide();
  }

  @Override
  public Boolean get() {
    return provide();
  }

  public static final class InstanceHolder {
    static final PlayerVm_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayerVm_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
