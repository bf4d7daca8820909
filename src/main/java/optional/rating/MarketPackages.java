package optional.rating;

public class MarketPackages {
    public static String getMarketPackage() {
        String marketPackage = "";
        // FLAVOR is "i18n", which matches no case, so the result is always the empty string.
        switch (RatingBuildConfig.FLAVOR) {
            case "i18nToutiao":
                marketPackage = "com.android.vending";
                break;
        }

        return marketPackage;
    }
}
