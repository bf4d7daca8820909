/*
 * Sends the praise dialog's GET and POST requests through a Retrofit client created once per
 * instance for the SDK server URL. GET passes the URL and requestTime straight to the rating API.
 * POST first splits the URL into a base, a relative part and query parameters, and adds common
 * parameters to the form map. Both calls block on execute and return the response body.
 */
package com.bytedance.ttgame.module.rating.configration;

import android.util.Pair;

import com.bytedance.ttgame.framework.module.network.IRetrofit;
import com.bytedance.ttgame.framework.module.network.IRetrofitService;
import com.bytedance.ttgame.framework.module.spi.ModuleManager;
import com.bytedance.ttgame.module.rating.api.RatingApi;
import com.bytedance.ttgame.sdk.module.core.internal.ChannelConstants;

import g.main.CommonParams;
import g.main.PraiseDialogNetwork;
import g.main.UrlUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class PraiseDialogNetworkImpl implements PraiseDialogNetwork {

    private IRetrofit mRetrofit;

    public PraiseDialogNetworkImpl(){
        IRetrofitService service = ModuleManager.INSTANCE.getService(IRetrofitService.class);
        mRetrofit= service.createNewRetrofit(ChannelConstants.BSDK_SERVER_URL);
    }

    @Override
    public String get(int requestTime, String url) throws Exception {
        RatingApi service = mRetrofit.create(RatingApi.class);
        return service.doGet(true,url, requestTime).execute().body();
    }


    @Override
    public String post(int requestTime, String url, Map<String, String> map) throws Exception {
        Map<String, String> queryParamsMap = new LinkedHashMap<>();
        // splitUrl fills queryParamsMap, which is later sent as the query map; if no pair comes
        // back, post returns null without sending anything.
        Pair<String, String> pair = UrlUtils.splitUrl(url, queryParamsMap);
        if (pair == null) {
            return null;
        }

        String baseUrl = pair.first;
        String relativeUrl = pair.second;

        // The common parameters go into the caller's form map before it is sent.
        CommonParams.putCommonParams(map,true);

        RatingApi service = mRetrofit.create(RatingApi.class);
        return service.doPost(requestTime,baseUrl + relativeUrl,queryParamsMap,map).execute().body();
    }
    @Override
    public int getErrorCode(Throwable e) {
        // Every error maps to code 0.
        return 0;
    }
}
