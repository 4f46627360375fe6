/*
 * Adds Hilt support to a ComponentActivity. Each constructor registers a context-available
 * listener that injects MainActivity's members once, when ComponentActivity signals during its
 * onCreate. After super.onCreate, the subclass takes a SavedStateHandleHolder from the lazily
 * created component manager, and onDestroy clears it. View models get their default factory from
 * Hilt's helper, which wraps the one ComponentActivity supplies.
 */
package org.dorvaro.access_point.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MainActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_MainActivity() {
    super();
    // Both constructors register the same listener, so injection happens whichever constructor
    // builds the activity.
    _initHiltInternal();
  }

  public Hilt_MainActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The factory that ComponentActivity would use is passed in, and Hilt's helper returns the
    // factory used for this activity's view models.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This runs after super.onCreate, when the context-available listener has already done the
    // injection.
    initSavedStateHandleHolder();
  }

  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    // The holder's extras are set from the activity's default creation extras only when the holder
    // reports itself invalid.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The holder is assigned only in onCreate, so the check keeps onDestroy from throwing a
    // NullPointerException when it was never set.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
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
      // The flag is set before the component is asked to inject, so later listener calls or direct
      // calls never inject twice.
      injected = true;
      ((MainActivity_GeneratedInjector) this.generatedComponent()).injectMainActivity((MainActivity) UnsafeCasts.<MainActivity>unsafeCast(this));
    }
  }
}
