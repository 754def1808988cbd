package app.teltevan.ui.compose;

import androidx.compose.ui.text.input.OffsetMapping;

import kotlin.collections.u_2;

/**
 * Maps cursor offsets through the lists of a Transformation; k goes original to transformed, f
 * goes back.
 */
public final class TransformedOffsetMapping implements OffsetMapping {
    public final Transformation transformation;

    public TransformedOffsetMapping(Transformation transformation) {
        this.transformation = transformation;
    }

    @Override
    public final int f(int offset) {
        // An offset past the end of the list or a negative entry falls back to 0 rather than
        // throwing.
        Integer num = (Integer) u_2.d0(offset, this.transformation.transformedToOriginal);
        if (num != null) {
            if (num.intValue() < 0) {
                num = null;
            }
            if (num != null) {
                return num.intValue();
            }
        }
        return 0;
    }

    @Override
    public final int k(int offset) {
        Integer num = (Integer) u_2.d0(offset, this.transformation.originalToTransformed);
        if (num != null) {
            if (num.intValue() < 0) {
                num = null;
            }
            if (num != null) {
                return num.intValue();
            }
        }
        return 0;
    }
}
