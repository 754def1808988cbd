package p6

import app.nedze.R

/** The app's styleable ids (R.styleable) under the name the code uses. */
object Styleable {
    /** VideoView attributes: index 0 thumbnail_enabled (boolean), index 1 video_resize_mode (int). */
    @JvmField
    val VideoView: IntArray = R.styleable.VideoView
}
