/*
 * Declares Retrofit GET endpoints under a v1 path as Kotlin suspend functions. Each method takes a
 * trailing Continuation and returns Object, so it is meant to be called from a coroutine. Every
 * call sends an Authorization header, and the stream and video lookups also send a Bundle-ID
 * header.
 */
package org.dorvaro.access_point.network;

import kotlin.coroutines.Continuation;

import org.dorvaro.access_point.domain.BundleResponse;
import org.dorvaro.access_point.domain.StreamDetailResponse;
import org.dorvaro.access_point.domain.VideoResponse;
import org.dorvaro.access_point.domain.VideosResponse;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface AccessPointApi {

    @GET("v1/bundle/{uuid}/")
    Object getBundle(
            @Header("Authorization") String token,
            @Path("uuid") String uuid,
            Continuation<? super BundleResponse> continuation
    );

    /**
     * The first uuid becomes the Bundle-ID header and uuid2 fills the path, so swapping them
     * requests the wrong item under the wrong bundle.
     */
    @GET("v1/stream/{uuid}/")
    Object getStreamDetail(
            @Header("Authorization") String token,
            @Header("Bundle-ID") String uuid,
            @Path("uuid") String uuid2,
            Continuation<? super StreamDetailResponse> continuation
    );

    @GET("v1/video/{uuid}/")
    Object getVideo(
            @Header("Authorization") String token,
            @Header("Bundle-ID") String uuid,
            @Path("uuid") String uuid2,
            Continuation<? super VideoResponse> continuation
    );

    /**
     * The page number travels in the X-Videos-Page header rather than in the URL, so page 2 for
     * uuid abc requests v1/videos/abc/ with X-Videos-Page: 2.
     */
    @GET("v1/videos/{uuid}/")
    Object getVideos(
            @Header("Authorization") String token,
            @Path("uuid") String uuid,
            @Header("X-Videos-Page") int page,
            Continuation<? super VideosResponse> continuation
    );
}
