/*
 * The values are fixed by the constructor and have no getters, so they leave only through
 * reflective JSON serialization; renaming a field keeps its JSON key, but changing an annotation
 * changes it.
 */
package optional.rating;

import com.google.gson.annotations.SerializedName;

/**
 * The market info sent to the rating library; the SerializedName keys are the JSON names it reads.
 */
public class MarketRequest {
    @SerializedName("market_package")
    private String marketPackage;
    @SerializedName("feedback_url")
    private String feedbackUrl;
    @SerializedName("market_type")
    private int marketType;

    public MarketRequest(String marketPackage, String feedbackUrl, int marketType) {
        this.marketPackage = marketPackage;
        this.feedbackUrl = feedbackUrl;
        this.marketType = marketType;
    }
}
