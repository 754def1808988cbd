/*
 * Draws a filled pie wedge in a square of the given size, its angle following a percent progress,
 * starting at 12 o'clock and growing clockwise. setProgress turns the percent into sweepAngle and
 * redraws on change; onBoundsChange keeps arcBounds, the rectangle the wedge is drawn in; draw
 * uses both.
 */
package views;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class CircularProgressDrawable extends Drawable {
    public RectF arcBounds;
    public final Paint paint;
    public float sweepAngle;
    public final int size;

    public CircularProgressDrawable(int size2) {
        this.size = size2;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; the drawable starts at 100 percent, a full circle.
        this.paint = new Paint(1);
        setProgress(100.0f);
        // setBounds calls onBoundsChange only when bounds differ from the empty default, so with
        // size 0 arcBounds stays null.
        setBounds(0, 0, size2, size2);
    }

    public final void setProgress(float value) {
        // Percent to degrees: 25 gives 90 and 100 gives 360; values past 100 give 360 or more,
        // which drawArc draws as the whole oval.
        float newSweep = (360.0f * value) / 100.0f;
        boolean changed = newSweep != this.sweepAngle;
        this.sweepAngle = newSweep;
        if (changed) {
            invalidateSelf();
        }
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.size;
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.size;
    }

    @Override
    public final void draw(Canvas canvas) {
        rg.d_2.i(canvas, "canvas");
        canvas.save();
        // Canvas angle 0 points to 3 o'clock; turning by -90 about the center moves the start to
        // 12 o'clock.
        canvas.rotate(-90.0f, getBounds().centerX(), getBounds().centerY());
        Paint paint = this.paint;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStyle(Paint.Style.FILL);
        RectF rectF = this.arcBounds;
        rg.d_2.f(rectF);
        // useCenter true closes the arc through the center, making a wedge rather than a curved
        // line.
        canvas.drawArc(rectF, 0.0f, this.sweepAngle, true, paint);
        canvas.restore();
    }

    @Override
    public final void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public final int getOpacity() {
        return this.paint.getAlpha();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        rg.d_2.i(bounds, "bounds");
        super.onBoundsChange(bounds);
        this.arcBounds = new RectF(bounds);
        // Half the stroke width rounded to nearest: width 3 gives 1.5 + 0.5 = 2, the default width
        // 0 gives 0, so the arc fills the bounds.
        int halfStroke = (int) ((this.paint.getStrokeWidth() / 2.0f) + 0.5f);
        RectF rectF = this.arcBounds;
        rg.d_2.f(rectF);
        rectF.inset((float) halfStroke, (float) halfStroke);
    }
}
