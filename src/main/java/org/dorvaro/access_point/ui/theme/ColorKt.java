/*
 * Holds the app's fixed theme colors as static Compose Color values and exposes each through a
 * plain getter. Each value is built once, when the class loads, from a literal passed to
 * Color(Long), which reads it as packed 32-bit ARGB. Java sees Compose's Color as a raw long, so
 * every field and getter is a long that callers pass where a Color is expected. That long is
 * Compose's packed Color value, not the literal itself. Several names share one literal, so
 * changing one field leaves the others as they are.
 */
package org.dorvaro.access_point.ui.theme;

public final class ColorKt {
    /**
     * primaryDark, liveBgColor and progressColor are built from the same literal but are separate
     * fields, so each can be changed alone.
     */
    private static final long primaryDark = androidx.compose.ui.graphics.ColorKt.Color(4292232003L);
    private static final long secondaryDark = androidx.compose.ui.graphics.ColorKt.Color(4286086802L);
    private static final long onContainerColorDark = androidx.compose.ui.graphics.ColorKt.Color(4291940817L);
    private static final long onContainerColorLight = androidx.compose.ui.graphics.ColorKt.Color(4278190080L);
    /**
     * bgDark and programBgDark share a literal, as do secondaryDark and programText, while bgLight
     * and programBgLight differ.
     */
    private static final long bgDark = androidx.compose.ui.graphics.ColorKt.Color(4279769112L);
    private static final long bgLight = androidx.compose.ui.graphics.ColorKt.Color(4294177528L);
    private static final long liveBgColor = androidx.compose.ui.graphics.ColorKt.Color(4292232003L);
    private static final long progressColor = androidx.compose.ui.graphics.ColorKt.Color(4292232003L);
    private static final long programBgDark = androidx.compose.ui.graphics.ColorKt.Color(4279769112L);
    private static final long programBgLight = androidx.compose.ui.graphics.ColorKt.Color(4294177779L);
    private static final long programText = androidx.compose.ui.graphics.ColorKt.Color(4286086802L);
    private static final long btnBorderDark = androidx.compose.ui.graphics.ColorKt.Color(4280361249L);
    private static final long btnBorderLight = androidx.compose.ui.graphics.ColorKt.Color(4285562506L);

    public static final long getPrimaryDark() {
        return primaryDark;
    }

    public static final long getSecondaryDark() {
        return secondaryDark;
    }

    public static final long getOnContainerColorDark() {
        return onContainerColorDark;
    }

    public static final long getOnContainerColorLight() {
        return onContainerColorLight;
    }

    public static final long getBgDark() {
        return bgDark;
    }

    public static final long getBgLight() {
        return bgLight;
    }

    public static final long getLiveBgColor() {
        return liveBgColor;
    }

    public static final long getProgressColor() {
        return progressColor;
    }

    public static final long getProgramBgDark() {
        return programBgDark;
    }

    public static final long getProgramBgLight() {
        return programBgLight;
    }

    public static final long getProgramText() {
        return programText;
    }

    public static final long getBtnBorderDark() {
        return btnBorderDark;
    }

    public static final long getBtnBorderLight() {
        return btnBorderLight;
    }
}
