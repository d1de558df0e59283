/*
 * Wraps a platform VideoView in Compose and draws its overlays: a thumbnail, play, pause, mute and
 * resize buttons. Playback state lives in Compose state keyed on the url, so a new url resets it
 * and rebuilds the view. The view's prepared and completion listeners write into that state and
 * call the caller's callbacks. A coroutine polls the position every 500 ms while playing to report
 * progress steps, and disposal stops playback and reports the last position.
 */
package com.elsavia.core.ui.compose

import android.media.MediaPlayer
import android.net.Uri
import android.widget.MediaController
import android.widget.VideoView
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView

import coil.compose.AsyncImage

import com.elsavia.core.R

import fr.elsavia.designsystem.size.Spacing

import kotlinx.coroutines.delay

/**
 * Progress steps, in percent of the duration, reported once each through onProgressStepChange.
 */
private val VIDEO_PROGRESS_STEPS = listOf(25, 50, 75, 100)

/**
 * Plays a video (mp4 or HLS) in a platform VideoView.
 * @param aspectRatio Width over height; null lets the view take its own height.
 * @param shouldDisplayControls Attaches the platform media controller.
 * @param displayResizeButton Shows a button that lets the player fill its container.
 * @param pausedStateTime Position, in ms, to resume from.
 * @param thumbnailUrl Image shown until playback starts.
 * @param onSoundChange Called with true when the sound is switched on, false when muted.
 * @param onStateChange Called with the playing state and position (ms) on play, pause and end.
 * @param onVisibilityChange Called with the visibility, position (ms) and resume position when the
 * player enters or leaves the screen.
 * @param trackedStep Last progress step already reported; only later steps are reported.
 */
@Composable
fun VideoPlayer(
    modifier: Modifier = Modifier,
    url: String,
    aspectRatio: Float? = null,
    shouldDisplayControls: Boolean = false,
    displayResizeButton: Boolean = false,
    isMuted: Boolean = true,
    pausedStateTime: Long = 0L,
    thumbnailUrl: String? = null,
    autoPlay: Boolean = true,
    onSoundChange: (isSoundOn: Boolean) -> Unit = {},
    onStateChange: (isPlaying: Boolean, position: Int) -> Unit = { _, _ -> },
    onVisibilityChange: (isVisible: Boolean, position: Int, resumeTime: Long) -> Unit = { _, _, _ -> },
    trackedStep: Int = 0,
    onProgressStepChange: (Int) -> Unit = {},
) {
    // All playback state is keyed on url, so a new url starts from scratch; isMuted and
    // trackedStep are read only when the state is created, and later values of those parameters
    // are ignored until the url changes.
    var mediaPlayer by remember(url) { mutableStateOf<MediaPlayer?>(null) }
    var videoView by remember(url) { mutableStateOf<VideoView?>(null) }
    var muted by remember(url) { mutableStateOf(isMuted) }
    var isPlaying by remember(url) { mutableStateOf(false) }
    var hasStarted by remember(url) { mutableStateOf(false) }
    // Not keyed on url, so the expanded size survives a change of video.
    var expanded by remember { mutableStateOf(false) }
    var lastStep by remember(url) { mutableStateOf(trackedStep) }
    // The view and its listeners are built once per url, so they go through these wrappers to call
    // the latest callbacks passed in rather than those of the first composition.
    val currentOnStateChange by rememberUpdatedState(onStateChange)
    val currentOnVisibilityChange by rememberUpdatedState(onVisibilityChange)
    val currentOnProgressStepChange by rememberUpdatedState(onProgressStepChange)

    fun position(): Int = videoView?.currentPosition ?: 0

    // Used by taps; the autoplay path in the prepared listener sets the same flags directly and
    // does not report through onStateChange.
    fun play() {
        videoView?.start()
        isPlaying = true
        hasStarted = true
        currentOnStateChange(true, position())
    }

    fun pause() {
        videoView?.pause()
        isPlaying = false
        currentOnStateChange(false, position())
    }

    // Example: aspectRatio 1.5 in a 300 dp wide parent gives 300 by 200 dp; with no ratio, or when
    // expanded, the player fills all the space it is given.
    val sizeModifier = if (aspectRatio != null && !expanded) {
        Modifier.fillMaxWidth().aspectRatio(aspectRatio)
    } else {
        Modifier.fillMaxSize()
    }

    Box(modifier = modifier.then(sizeModifier), contentAlignment = Alignment.Center) {
        // AndroidView runs its factory only once and the url is set only there, so key(url) throws
        // the view away and builds a new one when the url changes.
        key(url) { AndroidView(
            modifier = Modifier
                .fillMaxSize()
                .clickable { if (isPlaying) pause() else play() },
            factory = { context ->
                VideoView(context).apply {
                    if (shouldDisplayControls) {
                        setMediaController(MediaController(context).also { it.setAnchorView(this) })
                    }
                    // Runs once the video is ready; the MediaPlayer is kept so the mute button can
                    // set its volume later, and the current muted state is applied here.
                    setOnPreparedListener { player ->
                        mediaPlayer = player
                        val volume = if (muted) 0f else 1f
                        player.setVolume(volume, volume)
                        // A value of zero or less plays from the start; the position is cut to Int
                        // milliseconds for seekTo.
                        if (pausedStateTime > 0) seekTo(pausedStateTime.toInt())
                        currentOnVisibilityChange(true, currentPosition, pausedStateTime)
                        if (autoPlay) {
                            start()
                            isPlaying = true
                            hasStarted = true
                        }
                    }
                    // The poller may not have seen 100 before isPlaying turns false, so completion
                    // reports it if still pending, then reports stopped at the full duration.
                    setOnCompletionListener {
                        isPlaying = false
                        if (lastStep < 100) {
                            lastStep = 100
                            currentOnProgressStepChange(100)
                        }
                        currentOnStateChange(false, duration)
                    }
                    setVideoURI(Uri.parse(url))
                    videoView = this
                }
            }
        ) }

        // Drawn after the view so it covers it until the first play.
        if (!hasStarted && thumbnailUrl != null) {
            AsyncImage(
                model = thumbnailUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize()
            )
        }

        if (!shouldDisplayControls && !isPlaying) {
            Image(
                painter = painterResource(R.drawable.picto_play),
                contentDescription = null,
                modifier = Modifier
                    .size(Spacing.XL_4)
                    .clickable { play() }
            )
        }

        // Volume is set through the MediaPlayer from the prepared listener, so a tap before
        // preparation only flips the icon and the state is applied once preparation finishes.
        Image(
            painter = painterResource(if (muted) R.drawable.picto_retail_mute else R.drawable.picto_retail_unmute),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(Spacing.MD)
                .size(Spacing.XL_3)
                .clickable {
                    muted = !muted
                    val volume = if (muted) 0f else 1f
                    mediaPlayer?.setVolume(volume, volume)
                    onSoundChange(!muted)
                }
        )

        if (displayResizeButton) {
            Image(
                painter = painterResource(R.drawable.picto_expand),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(Spacing.MD)
                    .size(Spacing.XL_3)
                    .clickable { expanded = !expanded }
            )
        }

        if (isPlaying && !shouldDisplayControls) {
            Image(
                painter = painterResource(R.drawable.picto_pause),
                contentDescription = stringResource(R.string.product_sponsored_pause),
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(Spacing.MD)
                    .size(Spacing.XL_3)
                    .clickable { pause() }
            )
        }
    }

    // Reports each progress step once, while the video plays.
    LaunchedEffect(isPlaying, url) {
        // Example: at 31000 ms of 60000 the percent is 51 after integer division; with lastStep 0
        // the highest step passed, 50, is reported and 25 is skipped, so a jump reports one step.
        while (isPlaying) {
            val view = videoView
            if (view != null && view.duration > 0) {
                val percent = view.currentPosition * 100 / view.duration
                VIDEO_PROGRESS_STEPS.lastOrNull { it <= percent && it > lastStep }?.let { step ->
                    lastStep = step
                    currentOnProgressStepChange(step)
                }
            }
            // The effect restarts whenever isPlaying changes, so this loop ends after a pause and
            // starts again on play.
            delay(500)
        }
    }

    // Leaving the screen stops the video and reports where it stood.
    DisposableEffect(url) {
        // Runs when the url changes or the player leaves the composition; the position is sent
        // both as position and as resume time.
        onDispose {
            val view = videoView
            val position = view?.currentPosition ?: 0
            view?.stopPlayback()
            currentOnVisibilityChange(false, position, position.toLong())
        }
    }
}
