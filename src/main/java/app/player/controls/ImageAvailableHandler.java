/*
 * Acts as a dynamic proxy handler that reacts only to onImageAvailable. It takes the Bitmap
 * argument and posts an ImageUpdateRunnable with mode 5 to the player view's A. Every method call,
 * matched or not, returns null.
 */
package app.player.controls;

import android.graphics.Bitmap;

import androidx.media3.ui.PlayerView;

import app.player.ui.ImageUpdateRunnable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class ImageAvailableHandler implements InvocationHandler {
    public final PlayerView playerView;

    public ImageAvailableHandler(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object proxy, Method method, Object[] args) {
        int ignored = PlayerView.T;
        if (method.getName().equals("onImageAvailable")) {
            // The args array must have at least two elements, with a Bitmap at index 1; otherwise
            // an exception is thrown.
            Bitmap bitmap = (Bitmap) args[1];
            playerView.A.post(new ImageUpdateRunnable(5, playerView, bitmap));
            return null;
        }
        return null;
    }
}
