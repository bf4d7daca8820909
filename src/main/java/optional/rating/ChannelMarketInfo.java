/*
 * Holds a channel and its market; the SerializedName annotations fix the JSON keys as channel and
 * market, whatever the Java field names are.
 */
package optional.rating;

import com.google.gson.annotations.SerializedName;

public class ChannelMarketInfo {
    @SerializedName("channel")
    private String channel;
    @SerializedName("market")
    private String market;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }
}
