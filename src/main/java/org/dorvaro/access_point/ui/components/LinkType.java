/*
 * Three link kinds, with getEntries returning entries built once from values().
 */
package org.dorvaro.access_point.ui.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LinkType {
    EMAIL,
    URL,
    SIGNAL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LinkType> getEntries() {
        return $ENTRIES;
    }
}
