package org.dorvaro.access_point.ui.theme;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontKt;
import androidx.compose.ui.text.font.FontListFontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.collections.ArraysKt;

import org.dorvaro.access_point.AppResources;

public final class TypeKt {
    /**
     * The family has only these two fonts, regular and bold; any other requested weight must be
     * served from one of them.
     */
    private static final FontFamily Manrope = new FontListFontFamily(ArraysKt.b(new Font[]{FontKt.a(AppResources.font.manrope_regular, null, 14), FontKt.a(AppResources.font.manrope_bold, FontWeight.r, 12)}));
    /**
     * Static fields initialize in textual order, so Manrope is set before this line reads it;
     * moving this line above Manrope would pass null.
     */
    private static final Typography Typography = new Typography(new TextStyle(TextUnitKt.b(16), FontWeight.q, (FontListFontFamily) Manrope, TextUnitKt.a(0.5d), TextUnitKt.b(24), 16645977), 32255);

    public static final FontFamily getManrope() {
        return Manrope;
    }

    public static final Typography getTypography() {
        return Typography;
    }
}
