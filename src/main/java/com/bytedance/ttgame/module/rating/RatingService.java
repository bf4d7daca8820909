/*
 * Builds a market request from a fixed store package, the feedback URL in the core SDK config and
 * the value 1, and hands it to the rating SDK as JSON.
 */
package com.bytedance.ttgame.module.rating;

import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData;
import com.google.gson.Gson;

import g.main.RatingSdk;
import optional.rating.MarketRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class RatingService extends BaseRatingService {

    @Override
    public void initMarket() {
        MarketRequest marketRequest = new MarketRequest(
                "com.android.vending",
                SdkCoreData.getInstance().getConfig().feedbackUrl,
                1);
        try {
            // Gson writes the request as a string that org.json parses again; a parse failure is
            // only printed, and no market info is sent.
            JSONObject object = new JSONObject(new Gson().toJson(marketRequest));
            RatingSdk.getInstance().sendMarketInfo(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
