/*
 * Enumerates content formats as lowercase constants, and getEntries returns the EnumEntries list
 * created once from values() when the class loads.
 */
package org.dorvaro.access_point.domain;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StreamFormat {
    video,
    audio,
    banner,
    vod;

    private static final EnumEntries<StreamFormat> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<StreamFormat> getEntries() {
        return $ENTRIES;
    }
}
