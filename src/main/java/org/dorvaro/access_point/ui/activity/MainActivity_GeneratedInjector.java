package org.dorvaro.access_point.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// Implemented by the generated component that injects members into {@link MainActivity}.
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = MainActivity.class
)
@GeneratedEntryPoint
public interface MainActivity_GeneratedInjector {
  /**
   * Called once per activity from Hilt_MainActivity.inject, when the activity's context first
   * becomes available.
   */
  void injectMainActivity(MainActivity mainActivity);
}
