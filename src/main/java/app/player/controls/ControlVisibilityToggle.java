/*
 * Handles a click by passing the negation of the control view's current D0 value to its o method.
 * Example: if D0 is true, o is called with false.
 */
package app.player.controls;

import android.view.View;

import androidx.media3.ui.PlayerControlView;

public final class ControlVisibilityToggle implements View.OnClickListener {
    public final PlayerControlView playerControlView;

    public ControlVisibilityToggle(PlayerControlView playerControlView) {
        this.playerControlView = playerControlView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        playerControlView.o(!playerControlView.D0);
    }
}
