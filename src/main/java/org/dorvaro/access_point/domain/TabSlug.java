/*
 * Enumerates tab identifiers as lowercase constants, with getEntries returning one shared
 * EnumEntries list built from values().
 */
package org.dorvaro.access_point.domain;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TabSlug {
    home,
    radio,
    stream,
    video;

    private static final EnumEntries<TabSlug> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TabSlug> getEntries() {
        return $ENTRIES;
    }
}
