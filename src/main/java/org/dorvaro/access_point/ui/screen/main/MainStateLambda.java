/*
 * Bundles a flag, a state, a MapBuilder, a TabSlug and a MainVm. It forwards all five, with the
 * Composer and Integer from invoke, to MainScreenKt.navigationBarContent. It has no selector and
 * only one target.
 */
package org.dorvaro.access_point.ui.screen.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.collections.builders.MapBuilder;
import kotlin.jvm.functions.Function2;

import org.dorvaro.access_point.domain.TabSlug;
import org.dorvaro.access_point.ui.vm.MainVm;

public final class MainStateLambda implements Function2 {

    public final boolean flag;
    public final State state;
    public final MapBuilder map;
    public final TabSlug slug;
    public final MainVm vm;

    /**
     * The constructor accepts a MutableState but stores it and passes it on typed only as State.
     */
    public MainStateLambda(boolean z, MutableState mutableState, MapBuilder mapBuilder, TabSlug slug, MainVm vm) {
        this.flag = z;
        this.state = mutableState;
        this.map = mapBuilder;
        this.slug = slug;
        this.vm = vm;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(final Object p0, Object p1) {
        return MainScreenKt.navigationBarContent(flag, state, map, slug, vm, (Composer) p0, ((Integer) p1).intValue());
    }
}
