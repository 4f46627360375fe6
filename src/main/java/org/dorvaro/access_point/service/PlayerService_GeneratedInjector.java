package org.dorvaro.access_point.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// Implemented by the generated component that injects members into {@link PlayerService}.
@InstallIn(ServiceComponent.class)
@OriginatingElement(
    topLevelClass = PlayerService.class
)
@GeneratedEntryPoint
public interface PlayerService_GeneratedInjector {
  /**
   * Called once per service instance from Hilt_PlayerService.inject, which its injected flag
   * guards.
   */
  void injectPlayerService(PlayerService playerService);
}
