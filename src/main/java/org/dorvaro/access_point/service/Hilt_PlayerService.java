/*
 * Gives a lifecycle-aware service Hilt field injection. The component manager is created lazily,
 * once per service object, and generatedComponent reads through it. onCreate injects the
 * PlayerService members before the LifecycleService setup runs.
 */
package org.dorvaro.access_point.service;

import androidx.lifecycle.LifecycleService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PlayerService extends LifecycleService implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so a thread that sees the field as non-null also sees the fully built manager; the
   * double-checked locking below depends on this.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // The first check skips the lock once the manager exists, and the second check inside the lock
    // stops two threads from both creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so any later call does nothing even if the first
      // injection throws.
      injected = true;
      ((PlayerService_GeneratedInjector) this.generatedComponent()).injectPlayerService((PlayerService) UnsafeCasts.<PlayerService>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection comes first so that injected fields are already set when super.onCreate runs.
    inject();
    super.onCreate();
  }
}
