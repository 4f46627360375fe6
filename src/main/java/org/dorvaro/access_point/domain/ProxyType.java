/*
 * Lists the proxy kinds as enum constants, here only the lowercase outline, with getEntries
 * returning a shared EnumEntries list.
 */
package org.dorvaro.access_point.domain;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProxyType {
    outline;

    private static final EnumEntries<ProxyType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ProxyType> getEntries() {
        return $ENTRIES;
    }
}
