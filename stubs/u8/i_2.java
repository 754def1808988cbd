// Plain stand-in for Google Mobile Ads' FullScreenContentCallback under its R8 name (u8.i_2):
// a = clicked, b = dismissed, c = failed to show, d = impression, e = showed.
package u8;

public abstract class i_2 {
    public void a() {
    }

    public void b() {
    }

    public void c(a adError) {
    }

    public void d() {
    }

    public void e() {
    }
}
