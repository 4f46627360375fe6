/*
 * Parses a cached response's headers when invoked, giving an okhttp CacheControl for kind 0 and
 * the Content-Type MediaType for any other kind.
 */
package app.network;

import coil.network.CacheResponse;

import kotlin.jvm.functions.Function0;

import okhttp3.CacheControl;
import okhttp3.MediaType;

public final class ResponseHeaderParser implements Function0 {
    // 0 parses the cache control headers, anything else the Content-Type media type
    public final int kind;
    public final CacheResponse response;

    public ResponseHeaderParser(CacheResponse cacheResponse, int kind) {
        this.kind = kind;
        this.response = cacheResponse;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CacheControl.Companion.parse(this.response.getResponseHeaders());
            default:
                String str = this.response.getResponseHeaders().get("Content-Type");
                // A missing Content-Type header returns null without parsing, and a present value
                // is handed to MediaType.parse as it is.
                if (str != null) {
                    return MediaType.Companion.parse(str);
                }
                return null;
        }
    }
}
