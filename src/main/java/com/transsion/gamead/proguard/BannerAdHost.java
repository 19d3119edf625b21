/*
 * Wraps an hs TBannerView for the configured banner unit. The constructor gives the view a request
 * body carrying a BannerAdditionalListener bound to this host, so load results come back here and
 * not to the GameAdLoadListener passed to loadAd. Errors go through onError, which clears the
 * flags, counts the failure and passes a LoadAdError to the game's AdMob AdListener. show only
 * adds the banner view to the game's view; destroy destroys it and removes it from its parent.
 */
package com.transsion.gamead.proguard;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.gson.Gson;
import com.hisavana.common.bean.TAdRequestBody;
import com.hisavana.mediation.ad.TBannerView;
import com.transsion.gamead.GameAdLoadListener;
import com.transsion.gamead.GameAdShowListener;
import com.transsion.gamead.GameNativeAdView;
import com.transsion.gamead.GameNativeAdViewBinder;

/**
 * Banner backed by the hs banner view; its events arrive in BannerAdditionalListener and reach the
 * game's AdListener.
 */
public final class BannerAdHost extends BaseBannerAd {
    public final Gson gson = new Gson();
    public final BannerParams analyticsParams = new BannerParams();
    public final TBannerView bannerView;
    public AdListener listener;
    public boolean loaded;
    /**
     * Counts errors since this host was made; no code here resets it.
     */
    public int errorCount;

    public BannerAdHost(Context context, AdListener listener) {
        this.listener = listener;
        bannerView = new TBannerView(context, AdConfigAccessor.getBannerUnitId());
        bannerView.setRequestBody(new TAdRequestBody.AdRequestBodyBuild()
                .setAdditionalListener(new BannerAdditionalListener(this)).build());
    }

    /** Loads the banner; its result reaches the AdListener, not a load listener. */
    @Override
    public void loadAd(GameAdLoadListener ignored) {
        loading = true;
        GadLog.debug("GAD_Banner", "Call load banner by hs, the ad unit = " + AdConfigAccessor.getBannerUnitId());
        bannerView.loadAd();
    }

    @Override
    public void show(GameNativeAdView view, GameNativeAdViewBinder binder, GameAdShowListener showListener) {
        // The same banner view is added on each call; ViewGroup refuses a child that already has a
        // parent, so it must be detached before it is shown again.
        view.addView(bannerView);
    }

    public void onError(int code, String msg) {
        loading = false;
        loaded = false;
        errorCount++;
        GadLog.error("GAD_Banner", "Load banner error by hs, the code = " + code + ", error count = " + errorCount);
        if (listener != null) {
            // The third LoadAdError argument is the error domain, here "hs", so the game can tell
            // these errors from AdMob's own.
            listener.onAdFailedToLoad(new LoadAdError(code, msg, "hs"));
        }
    }

    @Override
    public void destroy() {
        bannerView.destroy();
        // Removing the view from its parent after destroying it keeps a dead banner out of the
        // layout; with no parent, only the destroy happens.
        if (bannerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
    }
}
