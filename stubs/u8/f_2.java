// Plain stand-in for Google Mobile Ads' AdRequest under its R8 name (u8.f_2): a request with no targeting.
package u8;

public final class f_2 {
}
