// Plain stand-in for Google Mobile Ads' LoadAdError under its R8 name (u8.j_2); see u8.a.
package u8;

public class j_2 extends a {
    /** The ad server had no ad to serve. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public j_2(int code, String message) {
        super(code, message);
    }
}
