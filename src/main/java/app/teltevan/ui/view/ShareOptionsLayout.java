/*
 * A wrapping flexbox that holds share options and keeps insertion-ordered sets of phone numbers
 * and emails. Its BillingRepository is injected by Hilt_ShareOptionsLayout before the constructor
 * body lays out rows. setBillingRepository lets the injected repository be replaced after
 * construction.
 */
package app.teltevan.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import app.teltevan.core.billing.BillingRepository;

import rg.d_2;

public final class ShareOptionsLayout extends Hilt_ShareOptionsLayout {
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_FLAGS = 0;
    /**
     * The Hilt base constructor assigns this field before the constructor body here runs.
     */
    public BillingRepository billingRepository;
    /** The phones and emails shown as chips (set by the share settings' init). */
    public java.util.Set<String> phones = new java.util.LinkedHashSet<>();
    public java.util.Set<String> emails = new java.util.LinkedHashSet<>();

    public ShareOptionsLayout(Context context) {
        this(context, null, 6, 0);
    }

    public ShareOptionsLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, 0);
    }

    // bit 2 of defaultMask means no attributes were passed
    public ShareOptionsLayout(Context context, AttributeSet attributeSet,
                              int defaultMask, int marker) {
        // With mask 6 (6 & 2 = 2) attributes are dropped, while with mask 4 (4 & 2 = 0) they are
        // passed on.
        this(context, (defaultMask & 2) != 0 ? null : attributeSet, 0);
    }

    public ShareOptionsLayout(Context context, AttributeSet attributeSet,
                              int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        d_2.i(context, "context");
        // Row direction (0), start alignment on both axes (0) and wrapping (1) lay the chips out
        // left to right across several rows.
        setFlexDirection(0);
        setJustifyContent(0);
        setAlignItems(0);
        setAlignContent(0);
        setFlexWrap(1);
    }

    public final void setBillingRepository(BillingRepository billingRepository) {
        // A null repository is rejected by the check before the field changes.
        d_2.i(billingRepository, "<set-?>");
        this.billingRepository = billingRepository;
    }
}
