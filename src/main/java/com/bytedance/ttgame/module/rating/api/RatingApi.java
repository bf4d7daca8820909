/*
 * Declares the module's requests for the network client to turn into Calls. fetchContents has a
 * fixed path and a typed answer. doGet and doPost take the address as their Url argument, add
 * request_time to the query and give the body as a String, and doPost sends fields as a form body.
 */
package com.bytedance.ttgame.module.rating.api;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Query;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.retrofit2.http.Url;

import java.util.Map;

/**
 * Rating requests to the SDK servers; a true AddCommonParam argument adds the SDK's common params.
 */
public interface RatingApi {
    @GET("/gsdk/rating/content")
    Call<RatingResponse> fetchContents(@AddCommonParam boolean addCommonParams);

    @GET
    Call<String> doGet(@AddCommonParam boolean addCommonParams, @Url String url,
                       @Query("request_time") int requestTime);

    @POST
    Call<String> doPost(@Query("request_time") int requestTime, @Url String url,
                        @QueryMap Map<String, String> queryMap, @FieldMap Map<String, String> fields);
}
