/*
 * Wraps one NativeAd reference, fixed at construction and never reassigned.
 */
package ads;

public final class NativeAdHolder {
    public final NativeAd ad;

    public NativeAdHolder(NativeAd ad) {
        this.ad = ad;
    }
}
