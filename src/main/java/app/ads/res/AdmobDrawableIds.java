package app.ads.res;

/**
 * Fixed drawable resource ids for close buttons.
 */
public abstract class AdmobDrawableIds {

    public static final int admob_close_button_black_circle_white_cross = 2131230839;
    public static final int admob_close_button_white_circle_black_cross = 2131230840;
}
