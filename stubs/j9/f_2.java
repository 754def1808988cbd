// Plain stand-in for Google Mobile Ads' NativeAdOptions.Builder under its R8 name (j9.f_2).
package j9;

public final class f_2 {
}
