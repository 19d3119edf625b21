/*
 * Lazily creates one shared native ad service, choosing the implementation from the configured ad
 * source the first time a known source is returned.
 */
package com.transsion.gamead.proguard;

import com.transsion.gamead.adconfig.AdConfigHelper;
import com.transsion.gamead.impl.NativeAdImpl;

/**
 * 广告源在首次获取时确定，之后不再切换
 */
public abstract class AdServiceFactory {

    public static NativeAdImpl instance;
    public static final Object lock = new Object();

    public static AdService getAdService() {
        if (instance == null) {
            synchronized (lock) {
                // Checked again under the lock so that only the first caller builds the instance.
                if (instance != null) {
                    return (AdService) instance;
                }
                // Source 2 picks AdmobAdLoader, 3 picks TopOnAdLoader and 1 picks an empty ad. Any
                // other value leaves instance null, so null is returned and the next call reads
                // the config again.
                int type = AdConfigHelper.getAdSource();
                if (type == 2) {
                    instance = new AdmobAdLoader();
                } else if (type == 3) {
                    instance = new TopOnAdLoader();
                } else if (type == 1) {
                    instance = new EmptyNativeAd();
                }
            }
        }
        return (AdService) instance;
    }
}
