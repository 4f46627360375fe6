/*
 * Three enum values describe a connection outcome, and getEntries returns them as a Kotlin
 * EnumEntries list built once from values().
 */
package org.dorvaro.access_point.domain;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ConnectState {
    CONNECTED,
    DISCONNECTED,
    ERROR;

    private static final EnumEntries<ConnectState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ConnectState> getEntries() {
        return $ENTRIES;
    }
}
