/*
 * Two stream kinds, HLS and audio, with an entries list built once from values() and cached.
 */
package org.midatra.smartproxy.domain;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StreamType {
	HLS, AUDIO;

	private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

	public static EnumEntries<StreamType> getEntries() {
		return $ENTRIES;
	}
}
