/*
 * Plain mutable record of a native ad: whether it loaded, its holder and its data.
 */
package ads;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * A received native ad, handed on under key 50005.
 */
public final class NativeAd {
    public boolean loaded;
    public NativeAdHolder holder;
    public NativeUnifiedADData nativeData;
}
