/*
 * Collects static one-line wrappers around Android platform APIs. They cover building window
 * insets, navigation bar contrast, typeface fallback chains, font families and media sessions.
 * Builders come back from the create methods and are passed back into the setter wrappers, which
 * change them in place. The caller still has to build them. The class is abstract and holds no
 * state.
 */
package app.activity;

import android.content.Context;
import android.graphics.Insets;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.media.session.MediaSession;
import android.view.Window;
import android.view.WindowInsets;

public abstract class PlatformApiHelper {
    /**
     * The session tag is the fixed string ExoPlayerManager, and the session-info Bundle argument
     * is null.
     */
    public static MediaSession createMediaSession(Context context) {
        return new MediaSession(context, "ExoPlayerManager", null);
    }

    public static WindowInsets.Builder createWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    /**
     * The builder starts with every value of the given insets, so later setter calls override only
     * the types they touch.
     */
    public static WindowInsets.Builder createWindowInsetsBuilderFrom(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets gestureInsets) {
        builder.setSystemGestureInsets(gestureInsets);
    }

    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static void setSystemWindowInsetsCompat(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    /**
     * Passing true asks the system to keep enough contrast behind the navigation bar. This helper
     * offers no way to pass false.
     */
    public static void enforceNavBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(true);
    }

    /**
     * The given family becomes the first in the fallback chain. addCustomFallbackFamily appends
     * later families, and setSystemFallbackName names a system font used after all custom ones.
     */
    public static Typeface.CustomFallbackBuilder createCustomFallbackBuilder(android.graphics.fonts.FontFamily fontFamily) {
        return new Typeface.CustomFallbackBuilder(fontFamily);
    }

    public static void addCustomFallbackFamily(Typeface.CustomFallbackBuilder builder, android.graphics.fonts.FontFamily fontFamily) {
        builder.addCustomFallback(fontFamily);
    }

    public static void setSystemFallbackName(Typeface.CustomFallbackBuilder builder, String systemFallbackName) {
        builder.setSystemFallback(systemFallbackName);
    }

    /**
     * The builder starts with exactly one font. More fonts can be added before the caller builds
     * the family.
     */
    public static FontFamily.Builder createFontFamilyBuilder(Font font) {
        return new FontFamily.Builder(font);
    }

    /**
     * Both methods have empty bodies, so calling either has no effect.
     */
    public static void noOpFirst() {
    }

    public static void noOpSecond() {
    }
}
