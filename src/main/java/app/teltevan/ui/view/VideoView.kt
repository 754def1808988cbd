/*
 * Wraps an ExoPlayer in a custom view that shows a thumbnail until video frames arrive. It also
 * shows a play icon and a buffering indicator that follow the player's state. play() builds the
 * player lazily through initPlayer. The view registers itself as the player's listener, so state
 * callbacks drive showVideoIcons and the video layer's visibility. releasePlayer undoes this, and
 * it runs on detach. A companion-level instance slot holds the view that last started playback,
 * and starting another view releases it first.
 */
package app.teltevan.ui.view

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import app.nedze.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import p6.Styleable
import r3.SingletonLock
import v3.VideoCache
import xh.Logger
import z6.LiveBinding

/**
 * Players are built per view on demand and are released on detach; the layout and resize
 * attributes are applied once in init.
 */
@AndroidEntryPoint
class VideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_VideoView(context, attrs, defStyleAttr), Player.Listener {

    @Inject
    lateinit var simpleCache: VideoCache
    /**
     * Must be set before play(), or initPlayer only logs an error and no player is built.
     */
    internal var url: String? = null
    private var player: ExoPlayer? = null
    /**
     * Starts true, so the play icon stays hidden until setThumbnailIsLoading(false) is called.
     */
    private var thumbnailIsLoading: Boolean = true
    /**
     * The last state passed to showVideoIcons, reused when only the paused or loading flags
     * change.
     */
    private var playbackState: Int = Player.STATE_IDLE
    private var paused: Boolean = true
    private var thumbnailEnabled: Boolean = false
    private lateinit var playerView: PlayerView
    private lateinit var binding: LiveBinding

    /**
     * Runs inside the constructor, so isInEditMode and attrs are available here.
     */
    init {
        // acquires and releases the shared lock once
        synchronized(SingletonLock.lock) { SingletonLock.lock }

        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.view_video_player, this, false)

        addView(view)
        binding = LiveBinding.bind(view)

        playerView = binding.vwVpPlayer.root.apply {
            setShutterBackgroundColor(Color.TRANSPARENT)
            setKeepContentOnPlayerReset(true)
        }

        // In the layout editor no player is built, so only the thumbnail is shown.
        if (isInEditMode) {
            playerView.isVisible = false
            thumbnail.isVisible = true
        } else {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                Styleable.VideoView,
                defStyleAttr,
                0
            )
            // Index 0 is read as a boolean and index 1 as an int, with -1 meaning the attribute is
            // absent.
            thumbnailEnabled = typedArray.getBoolean(0, false)
            val resizeMode = typedArray.getInt(1, -1)
            if (resizeMode != -1) {
                playerView.resizeMode = resizeMode
                // With a fixed width the thumbnail's height wraps its content, and with a fixed
                // height its width does, so it follows the same axis as the player.
                when (resizeMode) {
                    AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH -> {
                        thumbnail.layoutParams.height = LayoutParams.WRAP_CONTENT
                    }
                    AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT -> {
                        thumbnail.layoutParams.width = LayoutParams.WRAP_CONTENT
                    }
                }
            }
            typedArray.recycle()
        }

        binding.vwVpIcPlay.setOnClickListener {
            play()
        }

        // While playing, a touch runs the play icon's click handler and returns callOnClick's
        // result as consumed. While paused, performClick runs and the touch is not consumed.
        this.setOnTouchListener { _, _ -> if (!paused) binding.vwVpIcPlay.callOnClick() else { performClick(); false } }

        setVideoLayerVisibility(false)
        thumbnail.isVisible = true
        showVideoIcons(Player.STATE_IDLE)
    }

    override fun onDetachedFromWindow() {
        Logger.tree.debug("onDetachedFromWindow")

        releasePlayer()
        super.onDetachedFromWindow()
    }

    /**
     * This is also called when an ancestor's visibility changes. Any non-VISIBLE value pauses
     * playback but keeps the player.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility != View.VISIBLE) {
            pausePlayback()
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Callbacks that arrive after the player field is cleared are ignored.
        if (player == null) return
        when (playbackState) {
            Player.STATE_IDLE -> showVideoIcons(Player.STATE_IDLE)
            Player.STATE_BUFFERING -> {
                Logger.tree.info("Player.STATE_BUFFERING")
                showVideoIcons(Player.STATE_BUFFERING)
            }
            Player.STATE_READY -> {
                Logger.tree.info("Player.STATE_READY")
                // rendering is handled by 'onRenderedFirstFrame()'
                showVideoIcons(Player.STATE_READY)
                setVideoLayerVisibility(true)
            }
            // Seeking back to 0 leaves playWhenReady as it was, so a playing video starts again
            // from the beginning.
            Player.STATE_ENDED -> {
                Logger.tree.info("Player.STATE_ENDED")
                // Seek to start
                player!!.seekTo(0)
            }
            else -> showVideoIcons(Player.STATE_IDLE)
        }
    }

    override fun onRenderedFirstFrame() {
        Logger.tree.debug("onRenderedFirstFrame")
        // The thumbnail is hidden here rather than on STATE_READY, so it stays until a frame has
        // actually been drawn.
        thumbnail.isVisible = false
    }

    /**
     * If the player already exists, it only resumes. The icons are then refreshed with the last
     * stored state, because the new state arrives later through onPlaybackStateChanged.
     */
    fun play() {
        paused = false
        if (player == null) {
            initPlayer()
        } else {
            player?.playWhenReady = true
        }
        showVideoIcons(playbackState)
    }

    fun pausePlayback() {
        Logger.tree.debug("pause" )

        paused = true
        player?.pause()
        binding.vwVpIcPlay.isVisible = true
    }

    fun releasePlayer() {
        Logger.tree.debug("releasePlayer")

        // The icons and layers are reset at once, but freeing the player itself may be deferred
        // below.
        paused = true
        // The shared slot is cleared only if this view holds it, so another view's registration
        // is kept and a later play() elsewhere still stops it.
        if (instance === this) instance = null
        thumbnail.isVisible = true
        showVideoIcons(Player.STATE_IDLE)
        setVideoLayerVisibility(false)
        if (player != null) {
            Logger.tree.debug("releasePlayer, url: %s", url)
            if (thumbnail.isAttachedToWindow) {
                // When the view is attached, release and the clearing of the field are posted to
                // run after the current message on the UI thread.
                thumbnail.post {
                    player?.release()
                    player = null
                }
            } else {
                player?.release()
                player = null
            }
        } else
            Logger.tree.debug("cannot releasePlayer, player is already null url: %s, ", url)
    }

    private fun initPlayer() {
        if (url == null) {
            Logger.tree.error("InitPlayer, cannot play without url")
        } else {
            // This ensures that only one playback instance is active at any time
            instance?.releasePlayer()
            instance = this
            if (player == null) {
                player = buildExoPlayer()
                Logger.tree.debug("initPlayer, buildExoPlayer() url: $url, ")
            }
            if (!::playerView.isInitialized) {
                playerView = binding.vwVpPlayer.root
            }
            playerView.player = player
            player?.run {
                if (isReleased) {
                    Logger.tree.warn("initPlayer, player is released, cannot set data, url: $url, ")
                } else {
                    // Calls setMediaSource through player!!, which relies on the player built just
                    // above.
                    buildMediaSource(url!!)
                    Logger.tree.info("initPlayer, setMediaSource, url: $url, ")
                    prepare()
                    playWhenReady = true
                }
            }
        }
    }

    /**
     * Cases: if the thumbnail is loading, the play icon is hidden and progress is left as is. If
     * paused, only the play icon shows. Otherwise progress shows only for STATE_BUFFERING; for
     * example, play() after STATE_READY hides both.
     */
    fun showVideoIcons(state: Int) {
        Logger.tree.info("showVideoIcons, thumbnailIsLoading: $thumbnailIsLoading, paused: $paused, buffering: ${state == Player.STATE_BUFFERING}")
        playbackState = state
        if (thumbnailIsLoading) {
            binding.vwVpIcPlay.isVisible = false
        } else {
            if (paused) {
                binding.vwVpIcPlay.isVisible = true
                binding.vwVpIcProgress.isVisible = false
            } else {
                binding.vwVpIcPlay.isVisible = false
                binding.vwVpIcProgress.isVisible = state == Player.STATE_BUFFERING
            }
        }
    }

    private fun setVideoLayerVisibility(visa: Boolean) {
        // Skipping a matching value avoids repeated logging and surface toggles. The surface view
        // is asserted non-null.
        if (visa == playerView.isVisible) return
        Logger.tree.info("setVideoLayerVisibility: %s", visa)

        playerView.isVisible = visa
        playerView.videoSurfaceView!!.isVisible = visa
    }

    private fun buildExoPlayer(): ExoPlayer {
        // The buffer keeps at least 10 s and at most 60 s. Playback starts after 500 ms is
        // buffered, or 1000 ms after a rebuffer. Time limits win over byte-size limits.
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(10_000, 60_000, 500, 1000)
            .setPrioritizeTimeOverSizeThresholds(true)
            .build()
        return ExoPlayer.Builder(context)
            .setRenderersFactory(
                DefaultRenderersFactory(
            /* context= */ context
                )
            )
            .setLoadControl(loadControl)
            .setHandleAudioBecomingNoisy(true)
            .build()
            .also {
                // Registering this view routes onPlaybackStateChanged and onRenderedFirstFrame
                // here.
                it.addListener(this)
                it.videoScalingMode =
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2)
                        C.VIDEO_SCALING_MODE_SCALE_TO_FIT
                    else
                        C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
            }
    }

    /**
     * Each call builds a new progressive HTTP source for the URL and replaces the player's media.
     */
    private fun buildMediaSource(url: String) {
        Logger.tree.info("buildMediaSource, url: $url, ")
        player!!.setMediaSource(
            ProgressiveMediaSource.Factory(
                DefaultHttpDataSource.Factory()
            ).createMediaSource(MediaItem.fromUri(url))
        )
    }

    /**
     * Icons are refreshed at once, using the last stored playback state.
     */
    fun setThumbnailIsLoading(thumbnailIsLoading: Boolean) {
        this.thumbnailIsLoading = thumbnailIsLoading
        showVideoIcons(playbackState)
    }

    /**
     * This needs the parent to give this view MarginLayoutParams; otherwise the cast throws.
     */
    fun setBottomMargin(bottomMargin: Int) {
        (layoutParams as MarginLayoutParams).bottomMargin = bottomMargin
    }

    /**
     * A null argument leaves that margin unchanged. Only the progress indicator is moved, not the
     * play icon.
     */
    fun setVideoIconMargins(
        bottomMargin: Int? = null,
        rightMargin: Int? = null
    ) {
        (binding.vwVpIcProgress.layoutParams as MarginLayoutParams).apply {
            if (bottomMargin != null) this.bottomMargin = bottomMargin
            if (rightMargin != null) this.rightMargin = rightMargin
        }
    }

    fun setVideoIconScale(scaleSize: Float) {
        binding.vwVpIcPlay.scaleX = scaleSize
        binding.vwVpIcPlay.scaleY = scaleSize
    }

    val thumbnail get() = binding.vwVpThumbnail

    companion object {
        /**
         * One slot is shared by every VideoView and holds the view whose initPlayer ran last.
         */
        var instance: VideoView? = null

        /** Releases the player of the video shown in content (the view tagged VIDEO_VIEW_TAG), if any. */
        @JvmStatic
        fun stopVideoPlayback(content: View) {
            // findViewWithTag checks content itself and then its descendants, and returns the
            // first match.
            val videoView = content.findViewWithTag<VideoView>("VIDEO_VIEW_TAG") ?: return
            Logger.tree.debug("stopPlaying")
            videoView.releasePlayer()
        }

        @JvmStatic
        fun stopVideo(content: View) = stopVideoPlayback(content)
    }
}
