// Plain stand-in for Google Mobile Ads' NativeAdOptions under its R8 name (j9.g_2).
package j9;

public final class g_2 {
    public g_2(f_2 builder) {
    }
}
