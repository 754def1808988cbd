/*
 * Answers the phone field's cursor-offset queries in both directions by looking up a
 * Transformation's index lists.
 */
package app.teltevan.ui.compose;

import androidx.compose.ui.text.input.OffsetMapping;

import kotlin.collections.CollectionsKt;

public final class TransformedOffsetMapping implements OffsetMapping {
    public final Transformation transformation;

    public TransformedOffsetMapping(Transformation transformation) {
        this.transformation = transformation;
    }

    @Override
    public final int transformedToOriginal(int offset) {
        // An offset outside the list or a negative stored value yields 0; e.g. with [0,1,1,2,3],
        // offset 2 gives 1 and offset 9 gives 0.
        Integer num = (Integer) CollectionsKt.getOrNull(this.transformation.transformedToOriginal, offset);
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
    public final int originalToTransformed(int offset) {
        // Same lookup over originalToTransformed; with [0,1,3,4], offset 2 gives 3.
        Integer num = (Integer) CollectionsKt.getOrNull(this.transformation.originalToTransformed, offset);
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
