/*
 * Holds the shared path and paints for drawing shadows and the colours derived from one base
 * shadow colour. setShadowColor fills the three colour fields and the ambient paint.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import colors.ColorUtils;

public final class ShadowPainter {

  public static final float[] ambientStops = new float[]{0.0F, 0.5F, 1.0f};

  /**
   * Sized to match ambientStops, giving three entries.
   */
  public static final int[] ambientColors = new int[ambientStops.length];


  public final Path shadowPath = new Path();

  public final Paint fillPaint = new Paint();

  public final Paint ambientPaint = new Paint();


  public int ambientShadowColor;
  public int spotShadowColor;
  public int keyShadowColor;

  public ShadowPainter() {
    /*Default shadow color is black*/
    setShadowColor(Color.BLACK);

    fillPaint.setColor(Color.TRANSPARENT);

    // Flag 4 enables dithering; blurPaint copies this paint's flags and fill style.
    shadowPaint = new Paint(4);
    shadowPaint.setStyle(Paint.Style.FILL);
    blurPaint = new Paint(shadowPaint);
  }

  /**
   * Keeps the base RGB and replaces alpha with 68, 20 and 0 out of 255; black becomes 0x44000000,
   * 0x14000000 and 0x00000000.
   */
  public final void setShadowColor(int shadowColor) {
    final int startColorAmbient = ColorUtils.setAlphaComponent(
        shadowColor, 68);
    final int startColorSpot = ColorUtils.setAlphaComponent(
        shadowColor, 20);
    final int endColor = ColorUtils.setAlphaComponent(
        shadowColor, 0);
    ambientShadowColor = startColorAmbient;
    spotShadowColor = startColorSpot;
    keyShadowColor = endColor;
    ambientPaint.setColor(ambientShadowColor);
  }



  public final Paint shadowPaint;

  /**
   * Four stops, with 0.0 repeated at the start; spotColors takes its length from this array.
   */
  public static final float spotStops[] = {
      0.0F,
      0.0F,
      0.5F,
      1.f,
  };

  public static final int[] spotColors = new int[spotStops.length];

  public final Paint blurPaint;
}
