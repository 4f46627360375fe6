/*
 * Wraps a MainVm as a no-argument action. Selector 0 calls MainScreenKt.refreshVm and any other
 * value calls loadVm, both on the same captured vm.
 */
package org.dorvaro.access_point.ui.screen.main;

import kotlin.jvm.functions.Function0;

import org.dorvaro.access_point.ui.vm.MainVm;

public final class MainVmAction implements Function0 {

    public final int selector;

    public final MainVm vm;

    public MainVmAction(MainVm vm, int selector) {
        this.selector = selector;
        this.vm = vm;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return MainScreenKt.refreshVm(vm);
            default:
                return MainScreenKt.loadVm(vm);
        }
    }
}
