/*
 * A centred, clickable text chip for a tag. The String constructor applies the chip background and
 * padding. onMeasure sets the chip's margins from the same spacing resource on every measure pass.
 * setTagClickListener hands clicks to TagPopupClickListener, built from this view, the tag text
 * and the caller's listener.
 */
package app.teltevan.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import app.nedze.R;

import rg.d_2;

import views.TagPopupClickListener;

public final class TagView extends AppCompatTextView {
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_GRAVITY = 0;

    public TagView(Context context) {
        this(context, null, 6, 0);
    }

    public TagView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, 0);
    }

    // bit 2 of defaultMask means no attributes were passed
    public TagView(Context context, AttributeSet attributeSet,
                   int defaultMask, int marker) {
        this(context, (defaultMask & 2) != 0 ? null : attributeSet, 0);
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        d_2.i(context, "context");
        // 17 is Gravity.CENTER, which centres the text on both axes.
        setGravity(17);
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the size is 14sp and scales with the user's
        // font setting.
        setTextSize(2, 14.0F);
        setClickable(true);
        setIncludeFontPadding(false);
    }

    public TagView(Context context, String tag) {
        this(context, null, 6, 0);
        d_2.i(tag, "tag");
        setText(tag);
        setBackground(R.drawable.tag_bg);
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.space_2);
        int dimensionPixelSize2 = getResources().getDimensionPixelSize(R.dimen.space_8);
        // The horizontal padding comes from space_8 and the vertical padding from space_2.
        setPadding(dimensionPixelSize2, dimensionPixelSize, dimensionPixelSize2, dimensionPixelSize);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.space_2);
            // The horizontal margin is 1.5 times space_2, truncated to an int. For example, 4px
            // gives 6px sides with 4px top and bottom, and 3px gives 4 (4.5 truncated).
            int horizontalMargin = (int) (dimensionPixelSize * 1.5d);
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(horizontalMargin, dimensionPixelSize, horizontalMargin, dimensionPixelSize);
        }

    }

    public final void setTagClickListener(String tag, View.OnClickListener clickListener) {
        d_2.i(tag, "text");
        setOnClickListener(new TagPopupClickListener(this, tag, clickListener));
    }

    /**
     * This overload takes a resource id, so it does not replace View.setBackground(Drawable).
     */
    public final void setBackground(int resId) {
        setBackgroundResource(resId);
    }
}
