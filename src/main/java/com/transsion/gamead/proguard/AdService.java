/*
 * Contract for a native ad source that loads an ad, reports through a load listener, and shows the
 * ad in a view through a binder.
 */
package com.transsion.gamead.proguard;

import com.transsion.gamead.GameAdLoadListener;
import com.transsion.gamead.GameAdShowListener;
import com.transsion.gamead.GameNativeAdView;
import com.transsion.gamead.GameNativeAdViewBinder;

public interface AdService {

    /**
     * 开始加载广告
     */
    void load();

    /**
     * 设置广告加载的回调
     */
    void setLoadListener(GameAdLoadListener listener);

    /**
     * 展示原生广告
     */
    void showNativeAd(GameNativeAdView view, GameNativeAdViewBinder binder, GameAdShowListener listener);
}
