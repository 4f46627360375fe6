/*
 * Builds a font family from two bundled fonts, regular at normal weight and bold at bold weight,
 * and a Material 3 Typography from that family, both once at class load, by passing 16 sp, normal
 * weight, the family, 0.5 sp and 24 sp to ThemeNames.bodyTypography.
 */
package org.dorvaro.access_point.ui.theme;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontListFontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.collections.ArraysKt;

import org.dorvaro.access_point.AppResources;

public final class TypeKt {
    /**
     * Manrope must stay above Typography, since static fields initialize in textual order and
     * Typography reads it.
     */
    private static final FontFamily Manrope = new FontListFontFamily(ArraysKt.asList(new Font[]{ThemeNames.resourceFont(AppResources.font.manrope_regular, FontWeight.Companion.getNormal()), ThemeNames.resourceFont(AppResources.font.manrope_bold, FontWeight.Companion.getBold())}));
    private static final Typography Typography = ThemeNames.bodyTypography(TextUnitKt.getSp(16), FontWeight.Companion.getNormal(), Manrope, TextUnitKt.getSp(0.5d), TextUnitKt.getSp(24));

    public static final FontFamily getManrope() {
        return Manrope;
    }

    public static final Typography getTypography() {
        return Typography;
    }
}
