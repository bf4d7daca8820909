package optional.rating;

public class MarketPackages {
    public static String getMarketPackage() {
        String marketPackage = "";
        // The switch is on a fixed literal that matches no case, so the result is always the empty
        // string.
        switch ("i18n") {
            case "i18nToutiao":
                marketPackage = "com.android.vending";
                break;
        }

        return marketPackage;
    }
}
