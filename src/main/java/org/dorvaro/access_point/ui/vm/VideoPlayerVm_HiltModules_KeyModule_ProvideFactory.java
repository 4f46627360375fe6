package org.dorvaro.access_point.ui.vm;

import dagger.internal.Factory;

/**
 * The single instance is created lazily in InstanceHolder, and create() always returns it.
 */
public final class VideoPlayerVm_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  public static VideoPlayerVm_HiltModules_KeyModule_ProvideFactory create() {
    return VideoPlayerVm_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VideoPlayerVm_HiltModules.KeyModule.provide();
  }

  @Override
  public Boolean get() {
    // Always true, from KeyModule.provide().
    return provide();
  }

  public static final class InstanceHolder {
    static final VideoPlayerVm_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoPlayerVm_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
