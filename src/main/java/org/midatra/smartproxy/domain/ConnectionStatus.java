/*
 * Three connection states, with a read-only entries list built once from values() and cached.
 */
package org.midatra.smartproxy.domain;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ConnectionStatus
{
	CONNECTED,
	DISCONNECTED,
	FAILED;

	private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

	public static EnumEntries<ConnectionStatus> getEntries() {
		return $ENTRIES;
	}
}
