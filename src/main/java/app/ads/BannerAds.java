/*
 * Builds a Google Mobile Ads view, gives it a unit ID and size, starts loading a default request
 * and appends the view to the caller's LinearLayout. The banner path always uses the standard
 * banner size, while the native path takes its size from the caller.
 */
package app.ads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;

/**
 * This class gets and handles admob advertising
 */
public class BannerAds {

    private static String nativeAdUnitId = "0";
    private static String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";

    /**
     * Public because MainActivity reads it when it builds its interstitial ad.
     */
    public static String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    public static void showBannerAd(Activity activity, LinearLayout adContainer) {

        AdView adView = new AdView(activity);
        adView.setAdUnitId(bannerAdUnitId);
        adView.setAdSize(AdSize.BANNER);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The view is added right after loadAd is called, so it sits in the layout while the ad is
        // still loading.
        adContainer.addView(adView);

    }

    public static void showNativeAd(Activity activity, LinearLayout adContainer, AdSize adSize) {
        NativeExpressAdView nativeExpressAdView = new NativeExpressAdView(activity);
        nativeExpressAdView.setAdUnitId(nativeAdUnitId);
        nativeExpressAdView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        nativeExpressAdView.loadAd(adRequest);

        adContainer.addView(nativeExpressAdView);

    }

}
