/*
 * Dagger factory for KeyModule.provide(). create() returns one shared instance, and get() boxes
 * the constant true. The nested holder defers building that instance until create() first touches
 * it.
 */
package org.dorvaro.access_point.ui.vm;

import dagger.internal.Factory;

public final class AboutVm_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  public static AboutVm_HiltModules_KeyModule_ProvideFactory create() {
    return AboutVm_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AboutVm_HiltModules.KeyModule.provide();
  }

  @Override
  public Boolean get() {
    return provide();
  }

  public static final class InstanceHolder {
    static final AboutVm_HiltModules_KeyModule_ProvideFactory INSTANCE = new AboutVm_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
