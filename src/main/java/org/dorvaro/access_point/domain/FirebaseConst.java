/*
 * Groups string keys under three nested holder classes: event names, the parameter names that go
 * with them, and two storage key names. Each nested class has a private constructor and a single
 * public INSTANCE, so callers read the constants statically and cannot create other instances.
 */
package org.dorvaro.access_point.domain;

public final class FirebaseConst {
    public static final int $stable = 0;

    /**
     * The value can differ from the constant name: SESSION_START sends media_session_start and
     * SESSION_STOP sends media_session_end.
     */
    public static final class Event {
        private Event() {}
        public static final int $stable = 0;
        public static final String USED_API_TYPE = "used_api_type";
        public static final String PROXY_STATUS = "proxy_status";
        public static final String SESSION_START = "media_session_start";
        public static final String SESSION_STOP = "media_session_end";
        public static final String INVALID_DECODE = "invalid_decode";
        public static final String SELECT_CONTENT = "select_content";
        public static final Event INSTANCE = new Event();
    }

    /**
     * Parameter keys that go with the Event names; anything reading these values must match the
     * exact strings.
     */
    public static final class Param {
        private Param() {}
        public static final int $stable = 0;
        public static final String ACTION_TYPE = "action_type";
        public static final String CONTENT_ID = "content_id";
        public static final String CONTENT_CHANNEL = "content_channel";
        public static final String CONTENT_TYPE = "content_type";
        public static final String CONNECTION_STATUS = "connection_status";
        public static final String PLAYBACK_LENGTH = "playback_length";
        public static final String PLAYBACK_BYTES = "playback_bytes";
        public static final String PLAYBACK_BANDWIDTH = "playback_bandwidth";
        public static final String TRANSPORT = "transport";
        public static final String STATUS = "status";
        public static final Param INSTANCE = new Param();
    }

    /**
     * KEY holds the string okey rather than key, so lookups must go through the constant and not
     * its name.
     */
    public static final class DBKey {
        private DBKey() {}
        public static final int $stable = 0;
        public static final String HOST = "host";
        public static final String KEY = "okey";
        public static final DBKey INSTANCE = new DBKey();
    }
}
