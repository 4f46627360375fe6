/*
 * Static wrappers for bitmap creation, StrictMode policy building, and autofill setup on a Compose
 * view and its ViewStructure; each method acts only on the arguments it is given.
 */
package app.compat.view;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.os.StrictMode;
import android.view.ViewStructure;
import android.view.autofill.AutofillManager;

import androidx.compose.ui.platform.AndroidComposeView;

public abstract class ViewAutofillHelper {
    public static Bitmap createBitmapWithColorSpace(int width, int height, Bitmap.Config config, ColorSpace colorSpace) {
        // Passes no DisplayMetrics and asks for an alpha channel, so the bitmap is made with the
        // requested config in the given color space.
        return Bitmap.createBitmap(null, width, height, config, true, colorSpace);
    }

    public static AutofillManager.AutofillCallback asAutofillCallback(Object obj) {
        // Cast only: an object of another type throws ClassCastException, and null passes through.
        return (AutofillManager.AutofillCallback) obj;
    }

    public static void detectUnbufferedIo(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    public static void setPasswordInputType(ViewStructure viewStructure) {
        viewStructure.setInputType(129);
    }

    public static void enableImportantForAutofill(AndroidComposeView androidComposeView) {
        androidComposeView.setImportantForAutofill(1);
    }

    public static void markDataSensitive(ViewStructure viewStructure) {
        viewStructure.setDataIsSensitive(true);
    }
}
