/*
 * Zero-argument callback bound to one PlayerVm that forwards to a player-screen helper chosen by
 * variant: 0 refreshes the player notification, 1 retries the connection, and any other value
 * notifies a player update. Whatever the helper returns, invoke returns unchanged.
 */
package org.dorvaro.access_point.ui.screen.player;

import kotlin.jvm.functions.Function0;

import org.dorvaro.access_point.ui.vm.PlayerVm;

public final class PlayerVmFunction implements Function0 {
    public final int variant;
    public final PlayerVm viewModel;

    public PlayerVmFunction(PlayerVm playerVm, int variant) {
        this.variant = variant;
        this.viewModel = playerVm;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        PlayerVm playerVm = this.viewModel;
        switch (i) {
            case 0:
                return PlayerScreenKt.refreshPlayerNotification(playerVm);
            case 1:
                return PlayerScreenKt.retryConnection(playerVm);
            default:
                return PlayerScreenKt.notifyPlayerUpdate(playerVm);
        }
    }
}
