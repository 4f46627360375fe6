/*
 * Fetches the same four response types as static .data files addressed only by path, with no
 * Authorization or Bundle-ID headers, so no token is needed. The paths are relative, so each
 * request resolves against whatever base URL the creating Retrofit instance was given.
 */
package org.dorvaro.access_point.network;

import kotlin.coroutines.Continuation;

import org.dorvaro.access_point.domain.BundleResponse;
import org.dorvaro.access_point.domain.StreamDetailResponse;
import org.dorvaro.access_point.domain.VideoResponse;
import org.dorvaro.access_point.domain.VideosResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface FallbackConfig {

    @GET("bundle/{uuid}.data")
    Object getBundle(
            @Path("uuid") String uuid,
            Continuation<? super BundleResponse> continuation
    );

    @GET("stream/{uuid}.data")
    Object getStreamDetail(
            @Path("uuid") String uuid,
            Continuation<? super StreamDetailResponse> continuation
    );

    @GET("video/{uuid}.data")
    Object getVideo(
            @Path("uuid") String uuid,
            Continuation<? super VideoResponse> continuation
    );

    /**
     * The page is part of the file name: uuid abc with page 3 requests videos/abc-3.data, unlike
     * the header-based paging of the v1 APIs.
     */
    @GET("videos/{uuid}-{page}.data")
    Object getVideos(
            @Path("uuid") String uuid,
            @Path("page") int page,
            Continuation<? super VideosResponse> continuation
    );
}
