// Plain stand-in for Google Mobile Ads' NativeAd under its R8 name (j9.e_2): the loaded ad's texts. The
// stand-in loader never loads one.
package j9;

public abstract class e_2 {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract void destroy();
}
