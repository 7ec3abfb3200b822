/*
 * Plain holder pairing a received banner view with the callback its later events go to; both
 * fields start null.
 */
package ads;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.function.Function;

/**
 * A received banner. Whoever takes it from key 50005 sets callback to get its exposure, click,
 * close and leave events.
 */
public final class BannerAd {
    public UnifiedBannerView bannerView;
    public Function<SparseArray<Object>, Object> callback;
}
