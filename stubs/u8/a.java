// Plain stand-in for Google Mobile Ads' AdError under its R8 name (u8.a): play-services-ads 19.0.1, the
// one served, lacks the API the app calls. a = code, b = message.
package u8;

public class a {
    public final int a;
    public final String b;

    public a(int code, String message) {
        this.a = code;
        this.b = message;
    }

    @Override
    public String toString() {
        return "AdError " + a + ": " + b;
    }
}
