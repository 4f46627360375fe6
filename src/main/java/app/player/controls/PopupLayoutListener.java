/*
 * Moves the control view's popup window when the watched view changes size while the popup is
 * showing. The popup is placed against the right edge of the control view and above the anchor,
 * offset by the margin.
 */
package app.player.controls;

import android.view.View;
import android.widget.PopupWindow;

import androidx.media3.ui.PlayerControlView;

public final class PopupLayoutListener implements View.OnLayoutChangeListener {
    public final PlayerControlView playerControlView;

    public PopupLayoutListener(PlayerControlView playerControlView) {
        this.playerControlView = playerControlView;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int margin = playerControlView.D;
        PopupWindow popupWindow = playerControlView.C;
        // Only size changes count: a move that keeps both width and height triggers nothing.
        if ((right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) && popupWindow.isShowing()) {
            playerControlView.u();
            // Example: a control view width of 1000, a popup of 300 by 200 and a margin of 16 give
            // x 684 and y -216. Passing -1 for width and height keeps the popup's current size.
            popupWindow.update(view, playerControlView.getWidth() - popupWindow.getWidth() - margin, (-popupWindow.getHeight()) - margin, -1, -1);
        }
    }
}
