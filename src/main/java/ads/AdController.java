/*
 * Creates a GDT banner or native ad request for one activity, each with an AdListener holding this
 * controller and a type code, 0 for banner and 1 for native. The banner view is put into the
 * container before it loads, so it shows once filled; onError takes it back out and forwards the
 * error to callback.
 */
package ads;

import android.app.Activity;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.comm.util.AdError;

import java.util.function.Function;

/**
 * Loads one GDT banner (into the container) or native ad for an activity; AdListener reports the
 * load and later events to callback, when one is set.
 */
public final class AdController {
    // No ad position is configured in this build.
    public static final String POS_ID = "";

    public final Activity activity;
    public final ViewGroup container;
    /**
     * Stays null until a caller sets it, and while it is null onError sends nothing.
     */
    public Function<SparseArray<Object>, Object> callback;
    public UnifiedBannerView bannerView;
    public BannerAd bannerAd;

    public AdController(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    public void loadBanner() {
        bannerView = new UnifiedBannerView(activity, POS_ID, new AdListener(this, 0));
        // Clearing first means a second loadBanner leaves only the newest banner in the container.
        container.removeAllViews();
        container.addView(bannerView);
        bannerView.loadAD();
    }

    public void loadNative() {
        new NativeUnifiedAD(activity, POS_ID, new AdListener(this, 1)).loadData(1);
    }

    /**
     * With no ad the banner leaves the container empty. The error has no event code of its own, so
     * the callback gets it alone, under the value key -99999985.
     */
    public static void onError(AdController controller, AdError adError) {
        if (controller.bannerView != null) {
            controller.container.removeView(controller.bannerView);
        }
        if (controller.callback != null) {
            SparseArray<Object> params = new SparseArray<>();
            params.put(-99999985, adError);
            controller.callback.apply(params);
        }
    }
}
