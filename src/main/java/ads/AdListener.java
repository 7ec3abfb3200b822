/*
 * Bridges banner and native ad SDK callbacks to the callbacks held by an AdController and its
 * BannerAd. Load results, from banner receive and from a native ad list, are packed into a
 * SparseArray under integer keys and handed to the owner's callback. Banner lifecycle events
 * (exposure, close, click, leaving the app) go to the stored BannerAd's own callback instead.
 * Those events depend on owner.bannerAd having been set, normally by onADReceive; if it or its
 * callback is null, the event is skipped.
 */
package ads;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import logging.Logger;

import java.util.List;

public final class AdListener implements UnifiedBannerADListener, NativeADUnifiedListener {
    /**
     * Only read in onNoAD, and both switch branches there log and call AdController.onError, so
     * every type value is handled the same way.
     */
    public final int type;
    public final AdController owner;

    public AdListener(AdController owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onNoAD(AdError adError) {
        switch (type) {
            case 0:
                Logger.log("onNoAD adError = " + adError);
                AdController.onError(owner, adError);
                break;
            default:
                Logger.log("onNoAD adError = " + adError);
                AdController.onError(owner, adError);
                break;
        }
    }

    @Override
    public void onADReceive() {
        Logger.log("onADReceive");

        // Without an owner callback nothing is built, so bannerAd stays unset and later banner
        // events are skipped.
        if (owner.callback != null) {
            UnifiedBannerView bannerView = owner.bannerView;
            // When bannerView is null, whatever owner.bannerAd already holds, possibly null, is
            // still sent under key 50005.
            if (bannerView != null) {
                BannerAd ad = new BannerAd();
                ad.bannerView = bannerView;
                owner.bannerAd = ad;
            }

            SparseArray<Object> params = new SparseArray<>();
            params.put(-99999987, 60008);
            params.put(-99999985, null);
            params.put(50005, owner.bannerAd);

            owner.callback.apply(params);
        }
    }

    @Override
    public void onADExposure() {
        Logger.log("onADExposure ");

        BannerAd ad = owner.bannerAd;

        // Needs both a stored BannerAd and a callback registered on it; otherwise the exposure is
        // not reported.
        if (null != ad && null != ad.callback) {
            SparseArray<Object> result = new SparseArray<>();
            // The other banner handlers build their result the same way and differ only in the
            // code passed: 60006 for close, 60004 for click and 60012 for leaving the app.
            AdEventHelper.report(60009, result, -99999987, -99999985, Void.class);
            ad.callback.apply(result);
        }
    }

    @Override
    public void onADClosed() {
        Logger.log("onADClosed ");

        BannerAd ad = owner.bannerAd;

        if (null != ad && null != ad.callback) {
            SparseArray<Object> result = new SparseArray<>();
            AdEventHelper.report(60006, result, -99999987, -99999985, Void.class);
            ad.callback.apply(result);
        }
    }

    @Override
    public void onADClicked() {
        Logger.log("onADClicked ");

        BannerAd ad = owner.bannerAd;

        if (null != ad && null != ad.callback) {
            SparseArray<Object> result = new SparseArray<>();
            AdEventHelper.report(60004, result, -99999987, -99999985, Void.class);
            ad.callback.apply(result);
        }
    }

    @Override
    public void onADLeftApplication() {
        Logger.log("onADLeftApplication ");

        BannerAd ad = owner.bannerAd;

        if (null != ad && null != ad.callback) {
            SparseArray<Object> result = new SparseArray<>();
            AdEventHelper.report(60012, result, -99999987, -99999985, Void.class);
            ad.callback.apply(result);
        }
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        Logger.log("onADLoaded native list = " + list + " list.size = " + (list == null ? 0 : list.size()));

        if (owner.callback != null) {
            // For a null or empty list the owner callback is not called at all.
            if (null != list && list.size() > 0) {
                SparseArray<Object> params = new SparseArray<>();
                params.put(-99999987, 60000);
                params.put(-99999985, null);

                // Only the first ad is wrapped, so any further entries in the list are ignored.
                NativeUnifiedADData data = list.get(0);

                NativeAd ad = new NativeAd();
                // The NativeAd starts with loaded set to false and with a holder that points back
                // at it.
                ad.loaded = false;
                NativeAdHolder holder = new NativeAdHolder(ad);
                ad.holder = holder;

                ad.nativeData = data;
                params.put(50005, ad);

                owner.callback.apply(params);
            }
        }
    }

}
