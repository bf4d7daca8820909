/*
 * Sends rating dialog analytics through the core SDK log. An exposure event goes out with an empty
 * payload. A click event carries a click_button field holding GOOD, BAD or CANCEL as passed in.
 */
package optional.rating;

import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData;

import org.json.JSONException;
import org.json.JSONObject;

public class RatingLogger {
    private static final String EXPOSURE_EVENT = "rating_exposure";
    private static final String CLICK_EVENT = "rating_click";

    public static final String GOOD = "good";
    public static final String BAD = "bad";
    public static final String CANCEL = "cancel";

    public static void logExposure() {
        SdkCoreData.getInstance().sendLog(EXPOSURE_EVENT, new JSONObject());
    }

    public static void logClick(final String button) {
        JSONObject jsonObject = new JSONObject();
        // A failed put is only printed, and the click event is still sent with whatever the object
        // holds.
        try {
            jsonObject.put("click_button", button);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SdkCoreData.getInstance().sendLog(CLICK_EVENT, jsonObject);
    }
}
