/*
 * Holds one formatting result: the formatted text, which can be null, and the two offset lists.
 * equals, hashCode and toString all use the three fields, and hashCode folds them with the usual
 * multiplier of 31.
 */
package app.teltevan.ui.compose;

import java.util.ArrayList;
import java.util.List;

public final class Transformation {
    public final String formatted;
    public final List originalToTransformed;
    public final List transformedToOriginal;

    public Transformation(String formatted, ArrayList originalToTransformed, ArrayList transformedToOriginal) {
        this.formatted = formatted;
        this.originalToTransformed = originalToTransformed;
        this.transformedToOriginal = transformedToOriginal;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Transformation)) {
            return false;
        }
        Transformation transformation = (Transformation) obj;
        return rg.d_2.c(this.formatted, transformation.formatted)
                && rg.d_2.c(this.originalToTransformed, transformation.originalToTransformed)
                && rg.d_2.c(this.transformedToOriginal, transformation.transformedToOriginal);
    }

    @Override
    public final int hashCode() {
        String str = this.formatted;
        // A null formatted counts as 0; e.g. null text with two empty lists gives (0 + 1) * 31 + 1
        // = 32.
        int result = (str == null ? 0 : str.hashCode()) * 31;
        result = (this.originalToTransformed.hashCode() + result) * 31;
        return this.transformedToOriginal.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Transformation(formatted=" + this.formatted + ", originalToTransformed=" + this.originalToTransformed + ", transformedToOriginal=" + this.transformedToOriginal + ")";
    }
}
