/*
 * A wrapping flexbox of child views whose enabled and clickable state follows the container's. The
 * constructor chain sets its flex layout options. setLocations only checks that its argument is
 * not null.
 */
package app.teltevan.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewGroupKt;

import app.teltevan.core.model.Location;

import com.google.android.flexbox.FlexboxLayout;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import rg.d_2;

public final class LocationsLayout extends FlexboxLayout {

    public LocationsLayout(Context context) {
        this(context, null, 6, 0);
    }

    public LocationsLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, 0);
    }

    // bit 2 of defaultMask means no attributes were passed
    public LocationsLayout(Context context, AttributeSet attributeSet,
                           int defaultMask, int marker) {
        // The two-argument constructor passes mask 4, and 4 & 2 = 0, so its attributes are kept;
        // the one-argument constructor passes 6, which drops them.
        this(context, (defaultMask & 2) != 0 ? null : attributeSet, 0);
    }


    public LocationsLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        d_2.i(context, "context");
        // the map is created but not kept
        new LinkedHashMap<>();
        // FlexboxLayout constants: 0 is FLEX_START for justify and align content, 2 centres items
        // on the cross axis, and 1 lets rows wrap.
        setJustifyContent(0);
        setAlignItems(2);
        setFlexWrap(1);
        setAlignContent(0);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Children are updated after the container, so each child ends with the same enabled and
        // clickable values as the container.
        super.setEnabled(enabled);
        setClickable(enabled);
        Iterator it = ViewGroupKt.getChildren(this).iterator();
        while (it.hasNext()) {
            View view = (View) it.next();
            view.setEnabled(enabled);
            view.setClickable(enabled);
        }
    }

    public final void setLocations(Map<Location, View> map) {
        d_2.i(map, "<set-?>");
    }
}
