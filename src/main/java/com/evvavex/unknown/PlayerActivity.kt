/*
 * Plays a channel's stream in an ExoPlayer on the player view and runs the controls around it. The
 * view model's trigger LiveData sends states to PlayerStateHandler kind 0, and each loaded channel
 * redraws the favourite mark through showChannel. loadStreamByType stores the chosen StreamUrl in
 * the view model first, so later calls to initializePlayer(null) and the retry button find it
 * there. Types 1, 2 and 4 and up are resolved in coroutines on lifecycleScope. Fullscreen, mute,
 * picture-in-picture, the lock and the track dialog hang off the control bar, and vertical side
 * swipes change brightness or volume. onDestroy unregisters the volume observer and releases the
 * player.
 */
package com.evvavex.unknown

import android.app.PictureInPictureParams
import android.content.Context
import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.activity.viewModels
import com.evvavex.unknown.databinding.ActivityPlayerBinding
import com.evvavex.unknown.databinding.ExoPlayerControlViewBinding
import com.evvavex.unknown.databinding.ExoPlayerViewBinding
import com.evvavex.unknown.di.DatabaseModule
import com.evvavex.unknown.models.Channel
import com.evvavex.unknown.models.ChannelItem
import com.evvavex.unknown.models.StreamUrl
import com.evvavex.unknown.viewmodels.ViewModelPlayer
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.ui.TrackSelectionView
import com.google.gson.Gson
import io.nn.lpop.ActionHandler
import io.nn.lpop.AdManager
import io.nn.lpop.BackPressCallback
import io.nn.lpop.ChannelAdapter
import io.nn.lpop.ChannelLoadedState
import io.nn.lpop.DefaultHttpFactory
import io.nn.lpop.DelayedOrientationJob
import io.nn.lpop.DialogClickListener
import io.nn.lpop.MediaDataSourceFactory
import io.nn.lpop.ParameterDialog
import io.nn.lpop.PlaybackController
import io.nn.lpop.PlayerSearchContinuation
import io.nn.lpop.PlayerStateHandler
import io.nn.lpop.PlayerStreamLoader
import io.nn.lpop.PlayerTouchListener
import io.nn.lpop.PropertyReference
import io.nn.lpop.ResultCallback
import io.nn.lpop.StreamRoute
import io.nn.lpop.TaggedFunction
import io.nn.lpop.UrlUtils
import io.nn.lpop.VideoUrlResolver
import io.nn.lpop.VolumeObserver
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.reflect.KProperty

/**
 * The player screen. Arguments (intent extras): `query` (a channel slug, or the link itself when
 * `isStream`), `format` (the stream index, -1 none) and `direct` (started from a push: Back opens
 * MainActivity). A channel's stream is played by its type: 0 a direct link, 1 an `api` template
 * answered with `playback_url`, 2 a VK page, 3 a twitter link rewritten (its `api` is
 * "<mode>:<base>"), 4 and up the protected source (the channel's header and body are the request,
 * its `api` the template of the answer).
 */
class PlayerActivity : AppCompatActivity(R.layout.activity_player) {

    /**
     * Read only through getBinding, which passes the delegate the companion's property reference.
     */
    @JvmField
    val binding = UrlUtils.viewBinding(this, ActivityPlayerBinding::class.java)

    /**
     * Reads the delegate with bindingProperties[0], the reference to this getter, and casts the
     * view binding it returns.
     */
    fun getBinding(): ActivityPlayerBinding = binding.getValue(this, bindingProperties[0]) as ActivityPlayerBinding

    /**
     * Built by hand so the view model gets the saved arguments, the shared AdManager, the "rtstv"
     * preferences and a Gson. viewModels keeps one instance for this activity across configuration
     * changes.
     */
    val viewModel: ViewModelPlayer by viewModels {
        viewModelFactory {
            initializer {
                ViewModelPlayer(
                    createSavedStateHandle(),
                    AdManager.INSTANCE,
                    getSharedPreferences("rtstv", Context.MODE_PRIVATE),
                    Gson()
                )
            }
        }
    }

    /**
     * Null while no stream plays. initializePlayer replaces it and releasePlayer clears it, so
     * every user checks it first.
     */
    @JvmField var player: ExoPlayer? = null
    /**
     * Set once in onCreate; until then the fullscreen methods skip the button state through the
     * safe calls.
     */
    @JvmField var controlsBinding: ExoPlayerControlViewBinding? = null
    @JvmField var channelsAdapter: ChannelAdapter? = null
    /**
     * The delayed orientation job that is waiting. exitFullscreen(true) stops it before starting
     * another, so only one is ever pending.
     */
    @JvmField var pendingMessage: PlaybackController? = null
    /**
     * Read by the fullscreen button to choose between enterFullscreen and exitFullscreen.
     */
    @JvmField var isFullscreen = false
    lateinit var gestureDetector: GestureDetector
    lateinit var playerViewBinding: ExoPlayerViewBinding

    private var channel: Channel? = null
    private var volumeObserver: VolumeObserver? = null
    /**
     * Lazy: the LiveData of all favourites is opened on first use, which is the first showChannel
     * in onCreate, and is then observed for the activity's lifetime.
     */
    private val favourites by lazy { DatabaseModule.database(this).favouriteDao().getAll() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // PlayerTouchListener kind 2 (the player view): a touch shows or hides the controls once
        gestureDetector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() { override fun onDown(e: MotionEvent) = true })
        val b = getBinding()
        playerViewBinding = ExoPlayerViewBinding.bind(b.playerView)
        // Each zone gets its own detector with a SwipeListener for that zone. The last argument
        // tells the touch listener which zone it serves.
        playerViewBinding.lyBrightness.setOnTouchListener(PlayerTouchListener(GestureDetector(this, SwipeListener(0)), this, 0))
        playerViewBinding.lyVolume.setOnTouchListener(PlayerTouchListener(GestureDetector(this, SwipeListener(1)), this, 1))
        // exo_controller is ExoPlayer's control container, and its first child is the custom
        // control layout bound here.
        val controls = ExoPlayerControlViewBinding.bind(b.playerView.findViewById<ViewGroup>(com.google.android.exoplayer2.ui.R.id.exo_controller).getChildAt(0))
        controlsBinding = controls

        // A related channel's click switches the view model's request. Its format string becomes
        // the stream index, and a value that is not a number becomes null.
        channelsAdapter = ChannelAdapter({ slug, _, format ->
            viewModel.updateRequest(slug, format?.toIntOrNull())
        }) { }
        b.relatedChannels.adapter = channelsAdapter

        b.errorLayout.retryBtn.setOnClickListener {
            b.errorLayout.root.visibility = View.GONE
            // A direct link replays the stored stream, and a channel asks the view model to load
            // its state again. With no request, the tap only hides the error.
            viewModel.request?.let { if (it.isStream) initializePlayer(null) else viewModel.observeState() }
        }
        controls.exoFullscreen.setOnClickListener { if (isFullscreen) exitFullscreen(true) else enterFullscreen() }
        // Lock: while the button is selected, the bottom bar is INVISIBLE rather than GONE, so it
        // keeps its space and the layout does not shift.
        controls.btnLockUnlock.setOnClickListener { it.isSelected = !it.isSelected; controls.bottomController.visibility = if (it.isSelected) View.INVISIBLE else View.VISIBLE }
        controls.btnMute.setOnClickListener { toggleMute() }
        controls.btnCast.setOnClickListener { startActivity(android.content.Intent(Settings.ACTION_CAST_SETTINGS)) }
        controls.btnPip.setOnClickListener { enterPip() }
        controls.btnSettings.setOnClickListener { showTrackSelection() }
        b.playerView.setOnTouchListener(PlayerTouchListener(this, b.playerView))
        b.textFav.setOnClickListener { showFavDialog() }

        val audio = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The volume readout starts at the current music volume. The observer below keeps it in
        // step with later changes, and it watches every Settings.System entry because descendants
        // is true.
        PlayerStateHandler(this, 2).invoke(audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        volumeObserver = VolumeObserver(this, Handler(Looper.getMainLooper()), PlayerStateHandler(this, 2)).also {
            contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, it)
        }

        // Back is handed to PlayerStateHandler kind 1 through the dispatcher, tied to this
        // activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(PlayerStateHandler(this, 1)))
        // Every state goes to PlayerStateHandler kind 0, and a loaded channel also refreshes the
        // favourite mark.
        viewModel.trigger.observe(this) { PlayerStateHandler(this, 0).invoke(it); if (it is ChannelLoadedState<*>) showChannel() }
        // Must run before request is read below, because the !! throws if the request is still
        // null.
        viewModel.loadRequest(null)
        val request = viewModel.request!!
        // Called at once so the mark is drawn before the favourites' first value arrives. Until
        // then, orEmpty makes the channel count as not a favourite.
        showChannel()
        favourites.observe(this) { showChannel() }
        // A direct link hides the channel content and plays at once. A channel waits for the view
        // model's loaded state.
        if (request.isStream) {
            b.contentContainer.visibility = View.GONE
            initializePlayer(null)
        }
    }

    /** Plays [url], else the view model's stream: a new player on the player view. */
    fun initializePlayer(url: StreamUrl?) {
        // With neither a url nor a stored stream the method returns early, and any current player
        // keeps playing.
        val stream = url ?: viewModel.streamUrl ?: return
        // The old player is released first, so two players never hold the view or the audio at
        // once.
        releasePlayer()
        val factory = DefaultMediaSourceFactory(dataSourceFactory(stream))
        val exo = ExoPlayer.Builder(this).setMediaSourceFactory(factory).build()
        player = exo
        getBinding().playerView.player = exo
        exo.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                // The progress bar shows only while buffering; every other state hides it.
                playerViewBinding.pbPlayer.visibility = if (state == Player.STATE_BUFFERING) View.VISIBLE else View.GONE
            }
        })
        exo.setMediaItem(MediaItem.fromUri(stream.link))
        exo.prepare()
        // Set after prepare, playback starts as soon as enough has buffered.
        exo.playWhenReady = true
    }

    private fun dataSourceFactory(stream: StreamUrl): com.google.android.exoplayer2.upstream.DataSource.Factory {
        // Only type 3 gets the rewriting factory; every other type uses the plain one built from
        // this activity.
        if (stream.type != 3) return MediaDataSourceFactory(this)
        // The api holds "<mode>:<base>". For example, "2:base" gives mode 2 and base "base". With
        // no colon, both sides are the whole string, so "abc" gives mode 0 and base "abc".
        val mode = stream.api.substringBefore(':').toIntOrNull() ?: 0
        return MediaDataSourceFactory(stream.link, DefaultHttpFactory(), TaggedFunction(this, 6, StreamRoute(mode, stream.api.substringAfter(':'))))
    }

    fun releasePlayer() {
        player?.release()
        player = null
    }

    /** A channel with fewer than two stream URLs: no server chips, the one stream is loaded. */
    fun updateChannelChips(channel: ChannelItem) {
        // No chips are added, so the container is just emptied before the single stream loads.
        getBinding().serversContainer.removeAllViews()
        loadStreamByType(channel)
    }

    /** Loads the chosen stream (the channel's own link when none) the way its type asks. */
    fun loadStreamByType(channel: ChannelItem) {
        // A stream already chosen wins over the channel's own link. It is written back so that
        // retry and initializePlayer(null) use the same one.
        val stream = viewModel.streamUrl ?: StreamUrl(channel.link, channel.api, channel.type)
        viewModel.streamUrl = stream
        when (stream.type) {
            // Types 0 and 3 need no lookup and play the stored stream straight away.
            0, 3 -> initializePlayer(null)
            // Types 1 and 2 resolve the playable link in a coroutine and report back to this
            // activity through the loader or ResultCallback.
            1 -> lifecycleScope.launch { PlayerStreamLoader(this@PlayerActivity, stream).load() }
            2 -> lifecycleScope.launch {
                with(VideoUrlResolver) { resolve(stream.link, viewModel, ResultCallback(this@PlayerActivity)) }
            }
            else -> lifecycleScope.launch {
                // Passes type - 3, so type 4 gives 1 and type 5 gives 2. A missing header or body
                // becomes an empty string.
                PlayerSearchContinuation(this@PlayerActivity, stream.link, stream.type - 3, channel.header ?: "", channel.body ?: "", stream.api)
            }
        }
    }

    private fun enterFullscreen() {
        isFullscreen = true
        // Sensor landscape lets the picture follow either landscape side of the device.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        getBinding().contentLyPlayer.visibility = View.GONE
        // The player takes the full height; exitFullscreen restores a fixed height.
        getBinding().playerView.layoutParams = getBinding().playerView.layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
        controlsBinding?.exoFullscreen?.isSelected = true
    }

    /** Leaves fullscreen; [sensor]: hand the orientation back to the sensor after a while. */
    fun exitFullscreen(sensor: Boolean) {
        isFullscreen = false
        // Portrait is forced at once, so the screen leaves landscape even while the device is held
        // sideways.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        getBinding().contentLyPlayer.visibility = View.VISIBLE
        getBinding().playerView.layoutParams = getBinding().playerView.layoutParams.apply {
            // 220 dp in pixels: a density of 2.0 gives 440 px, and 2.75 gives 605.
            height = (220 * resources.displayMetrics.density).toInt()
        }
        controlsBinding?.exoFullscreen?.isSelected = false
        if (sensor) {
            // The earlier job is stopped so two delayed orientation changes never overlap.
            pendingMessage?.stop()
            pendingMessage = PlaybackController(lifecycleScope.launch { DelayedOrientationJob(this@PlayerActivity).run() })
        }
    }

    /** Ends a brightness or volume swipe: its box goes. */
    fun stopOverlayAnimations() {
        // Both boxes are hidden because either zone may have shown its own.
        playerViewBinding.brightnessBox.visibility = View.GONE
        playerViewBinding.volumeBox.visibility = View.GONE
    }

    private fun toggleMute() {
        val audio = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // ADJUST_TOGGLE_MUTE flips the mute state, and flags 0 keep the system volume panel
        // hidden.
        audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_TOGGLE_MUTE, 0)
        // A muted stream is shown as 0; otherwise the readout shows the current volume.
        PlayerStateHandler(this, 2).invoke(if (audio.isStreamMute(AudioManager.STREAM_MUSIC)) 0 else audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    private fun enterPip() {
        // Picture-in-picture needs Android O; on older versions the button does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) enterPictureInPictureMode(PictureInPictureParams.Builder().build())
    }

    private fun showTrackSelection() {
        // With no player the settings button does nothing.
        val exo = player ?: return
        val view = TrackSelectionView(this)
        // Only video groups are offered, so the dialog chooses among video tracks and never audio
        // or text.
        val groups = exo.currentTracks.groups.filter { it.type == C.TRACK_TYPE_VIDEO }
        // The view starts from the player's current overrides and from whether video is disabled.
        // OK hands the view's choice to DialogClickListener.
        view.init(groups, exo.trackSelectionParameters.disabledTrackTypes.contains(C.TRACK_TYPE_VIDEO), exo.trackSelectionParameters.overrides, null, null)
        AlertDialog.Builder(this)
            .setView(view)
            .setPositiveButton(R.string.ok, DialogClickListener(exo.trackSelectionParameters, ParameterDialog(view), ActionHandler(this, 0), 1))
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /** The channel shown (the request's slug), a favourite when the store holds it. */
    private fun showChannel() {
        // The channel is rebuilt from the slug alone: the title is the slug, with no image or
        // formats.
        val slug = viewModel.request!!.query
        channel = Channel(title = slug, image = "", slug = slug, formats = "", formatsNew = null).apply {
            // It is a favourite when any stored row has the same slug. Before the store answers,
            // value is null and orEmpty gives false.
            isFav = favourites.value.orEmpty().any { it.slug == slug }
            getBinding().textFav.isSelected = isFav
        }
    }

    /** Asks, then stores the channel as a favourite or removes it. */
    private fun showFavDialog() {
        // Nothing happens before showChannel has set the channel.
        val current = channel ?: return
        val dao = DatabaseModule.database(this).favouriteDao()
        val toggle = {
            val fav = !current.isFav // the store's change makes the next channel (showChannel): the dialog's toast reads this one's state
            lifecycleScope.launch { if (fav) dao.updateFav(current) else dao.removeFav(current.slug) }
            getBinding().textFav.isSelected = fav
        }
        AlertDialog.Builder(this)
            .setTitle(R.string.favourite)
            .setMessage(current.title)
            .setPositiveButton(R.string.ok, DialogClickListener(toggle, this, current, 0))
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    override fun onDestroy() {
        // Unregisters the observer registered in onCreate before releasing the player.
        volumeObserver?.let { contentResolver.unregisterContentObserver(it) }
        releasePlayer()
        super.onDestroy()
    }

    /** Vertical swipes on a zone of the player view: 0 (left) sets the brightness, 1 (right) the volume; a tap is a click on the player view. */
    private inner class SwipeListener(private val zone: Int) : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning true keeps the detector sending the rest of the gesture; false would drop the
         * scroll events.
         */
        override fun onDown(e: MotionEvent): Boolean = true

        /**
         * A tap on a zone is passed on as a click on the player view, so the controls still
         * toggle.
         */
        override fun onSingleTapUp(e: MotionEvent): Boolean = getBinding().playerView.performClick()

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Mostly horizontal moves are left alone, and false lets other handlers take them.
            if (e1 == null || abs(distanceY) < abs(distanceX)) return false
            val view = getBinding().playerView
            // distanceY is the previous y minus the current y, so an upward swipe is positive and
            // raises the level. On a 600 px player, 30 px upward gives a step of 0.05.
            val step = distanceY / view.height
            val level = if (zone == 0) {
                val params = window.attributes
                // A negative screenBrightness means the window follows the system setting, so 0.5
                // is used as the starting point.
                val current = if (params.screenBrightness < 0) 0.5f else params.screenBrightness
                // The floor of 0.01 keeps the screen from going fully dark.
                params.screenBrightness = (current + step).coerceIn(0.01f, 1f)
                window.attributes = params
                (params.screenBrightness * 100).toInt()
            } else {
                val audio = getSystemService(Context.AUDIO_SERVICE) as AudioManager
                val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                // Swiping half the player's height covers the whole range. With max 15, step 0.05
                // and volume 7, the sum is 8.5, which truncates to 8.
                val volume = (audio.getStreamVolume(AudioManager.STREAM_MUSIC) + step * max * 2).toInt().coerceIn(0, max)
                audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
                // Integer percent: 8 * 100 / 15 gives 53.
                volume * 100 / max
            }
            val v = playerViewBinding
            // The zone picks its box, bar and label, and both zones share the 0 to 100 level.
            val (box, progress, text) = if (zone == 0) Triple(v.brightnessBox, v.brightnessProgress, v.currentBrightness) else Triple(v.volumeBox, v.volumeProgress, v.currentVolume)
            box.visibility = View.VISIBLE
            progress.progress = level
            text.text = "$level%"
            return true
        }
    }

    companion object {
        /**
         * The one property reference getBinding hands the delegate. Its string names the getter
         * and its return type.
         */
        @JvmField
        val bindingProperties: Array<KProperty<*>> = arrayOf(
            PropertyReference(PlayerActivity::class.java, "getBinding()Lcom/evvavex/unknown/databinding/ActivityPlayerBinding;")
        )
    }
}
