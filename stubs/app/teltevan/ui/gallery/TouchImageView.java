// Stands in for the zoomable image view library (TouchImageView, not served here) under the name the
// gallery's files give it: an ImageView that pinch-zooms its picture between 1x and setMaxZoom.
package app.teltevan.ui.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class TouchImageView extends AppCompatImageView {
    private float maxZoom = 3f;
    private float zoom = 1f;
    private final ScaleGestureDetector detector;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                setZoom(zoom * d.getScaleFactor());
                return true;
            }
        });
    }

    public void setMaxZoom(float max) {
        maxZoom = max;
        setZoom(zoom);
    }

    public float getCurrentZoom() {
        return zoom;
    }

    public void setZoom(float value) {
        zoom = Math.max(1f, Math.min(maxZoom, value));
        setScaleX(zoom);
        setScaleY(zoom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        return true;
    }
}
