/*
 * Mutable holder for a native ad's text, images, icon, rating, store and price. It also carries
 * its video controller, ad-choices content, click-handling flags and a Bundle of media extras.
 */
package ads.adapter;

import android.os.Bundle;

import java.util.List;

import adsapi.VideoController;
import formats.NativeImage;

/**
 * Represents an ad's assets and metadata that enables it to be displayed.
 */
public abstract class NativeAdData {

    public String headline;
    public List images;
    public String body;
    public NativeImage icon;
    public String callToAction;
    public String advertiser;
    public Double starRating;
    public String store;
    public String price;

    public VideoController videoController;
    public Object adChoicesContent;

    public boolean overrideImageClickHandling;

    public boolean overrideClickHandling;

    /**
     * Final and created with each instance, so it is never null. Callers add to it rather than
     * replace it.
     */
    public final Bundle mediaExtras = new Bundle();

}
