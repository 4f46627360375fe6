/*
 * Feeds lifecycle events to four different receivers through one LifecycleEventObserver, chosen by
 * kind. The receivers are a navigation controller with its back stack, a saved-state registry, a
 * menu host, and a main-screen callback. The two-argument constructor accepts any kind with an
 * untyped target and leaves provider null. The MenuHostHelper constructor fixes kind 2 and is the
 * only one that sets provider. Each branch casts the target on every event, so kind and target
 * type must agree.
 */
package app.lifecycle;

import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.internal.NavBackStackEntryImpl;
import androidx.navigation.internal.NavControllerImpl;
import androidx.savedstate.internal.SavedStateRegistryImpl;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import org.dorvaro.access_point.ui.screen.main.MainScreenKt;

public final class LifecycleDispatchObserver implements LifecycleEventObserver {
    public final int kind;
    public final Object target;
    public final MenuProvider provider;

    public LifecycleDispatchObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.provider = null;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                NavControllerImpl navControllerImpl = (NavControllerImpl) this.target;
                NavBackStackEntryImpl navBackStackEntryImpl;
                // Kind 0 stores event.a() on the controller's r for every event. Only when the
                // controller's c is non-null does it push the same value down to each back stack
                // entry.
                navControllerImpl.r = event.a();
                if (navControllerImpl.c != null) {
                    ArrayList entries = CollectionsKt.R(navControllerImpl.f);
                    int size = entries.size();
                    int index = 0;
                    while (index < size) {
                        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entries.get(index);
                        index++;
                        // These getClass calls act only as null checks. A null entry or a null
                        // impl throws NullPointerException here before any field is written.
                        navBackStackEntry.getClass();
                        navBackStackEntryImpl = navBackStackEntry.t;
                        navBackStackEntryImpl.getClass();
                        // Each entry's impl gets event.a() in two fields, a.p and d, and only then
                        // is c called on it. So c always runs after both fields are updated.
                        navBackStackEntryImpl.a.p = event.a();
                        navBackStackEntryImpl.d = event.a();
                        navBackStackEntryImpl.c();
                    }
                }
                break;
            case 1:
                SavedStateRegistryImpl savedStateRegistryImpl = (SavedStateRegistryImpl) this.target;
                // Kind 1 sets h to true on ON_START and to false on ON_STOP. Every other event
                // leaves h unchanged.
                if (event == Lifecycle.Event.ON_START) {
                    savedStateRegistryImpl.h = true;
                    break;
                } else if (event == Lifecycle.Event.ON_STOP) {
                    savedStateRegistryImpl.h = false;
                    break;
                }
                break;
            case 2:
                MenuHostHelper menuHostHelper = (MenuHostHelper) this.target;
                // getClass throws NullPointerException here if the target is null, before the
                // event is examined.
                menuHostHelper.getClass();
                // Kind 2 reacts only to ON_DESTROY, where it passes the stored provider to c.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // An observer built with the two-argument constructor and kind 2 has a null
                    // provider, so it passes null to c.
                    menuHostHelper.c(this.provider);
                    break;
                }
                break;
            default:
                // Any kind outside 0 to 2, including negative values, casts the target to
                // Function0. It forwards that Function0, the source and the event to
                // MainScreenKt.onLifecycleStart.
                MainScreenKt.onLifecycleStart((Function0) this.target, source, event);
                break;
        }
    }

    /**
     * The provider is stored for ON_DESTROY. This constructor always selects kind 2.
     */
    public LifecycleDispatchObserver(MenuHostHelper menuHostHelper, MenuProvider provider) {
        this.kind = 2;
        this.target = menuHostHelper;
        this.provider = provider;
    }
}
