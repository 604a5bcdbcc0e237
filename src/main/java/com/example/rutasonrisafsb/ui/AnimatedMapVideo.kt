/*
 * Plays a looping decorative video over the map screens with ExoPlayer, drawn into a TextureView.
 * A world id is mapped to a WorldVideoConfig, and both the general map video and the per-world
 * video hand their settings to one private composable. That composable builds a player for a
 * context and resource, releases it when it leaves composition or is rebuilt, reports playback
 * errors through a callback, and plays or pauses to follow the lifecycle's STARTED state. Callers
 * must be inside a BoxWithConstraints, because alignment and the width-based offset come from that
 * scope.
 */
package com.example.rutasonrisafsb.ui

import android.net.Uri
import android.view.TextureView
import androidx.annotation.OptIn
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer

/**
 * Only world ids 1 to 4 have a config, and each one loops its single item with REPEAT_MODE_ONE;
 * any other id gives null.
 */
internal fun animatedWorldVideoConfig(worldId: Int): WorldVideoConfig? {
    return when (worldId) {
        1 -> WorldVideoConfig(
            videoResource = World1VideoConfig.videoResource,
            fallbackResource = World1VideoConfig.fallbackResource,
            renderedMapAspectRatio = World1VideoConfig.renderedMapAspectRatio,
            videoAspectRatio = World1VideoConfig.videoAspectRatio,
            mutedVolume = World1VideoConfig.mutedVolume,
            repeatMode = Player.REPEAT_MODE_ONE
        )
        2 -> WorldVideoConfig(
            videoResource = World2VideoConfig.videoResource,
            fallbackResource = World2VideoConfig.fallbackResource,
            renderedMapAspectRatio = World2VideoConfig.renderedMapAspectRatio,
            videoAspectRatio = World2VideoConfig.videoAspectRatio,
            mutedVolume = World2VideoConfig.mutedVolume,
            repeatMode = Player.REPEAT_MODE_ONE
        )
        3 -> WorldVideoConfig(
            videoResource = World3VideoConfig.videoResource,
            fallbackResource = World3VideoConfig.fallbackResource,
            renderedMapAspectRatio = World3VideoConfig.renderedMapAspectRatio,
            videoAspectRatio = World3VideoConfig.videoAspectRatio,
            mutedVolume = World3VideoConfig.mutedVolume,
            repeatMode = Player.REPEAT_MODE_ONE
        )
        4 -> WorldVideoConfig(
            videoResource = World4VideoConfig.videoResource,
            fallbackResource = World4VideoConfig.fallbackResource,
            renderedMapAspectRatio = World4VideoConfig.renderedMapAspectRatio,
            videoAspectRatio = World4VideoConfig.videoAspectRatio,
            mutedVolume = World4VideoConfig.mutedVolume,
            repeatMode = Player.REPEAT_MODE_ONE
        )
        else -> null
    }
}

@Composable
internal fun BoxWithConstraintsScope.AnimatedMapVideo(
    onPlaybackFailed: () -> Unit
) {
    // The offset scales with the box width, so a 360 dp wide box puts the video 360 × 0.12970711 ≈
    // 46.7 dp below the top.
    AnimatedDecorativeVideo(
        videoResource = MapGeneralVideoConfig.videoResource,
        repeatMode = Player.REPEAT_MODE_ONE,
        volume = MapGeneralVideoConfig.mutedVolume,
        videoAspectRatio = MapGeneralVideoConfig.videoAspectRatio,
        modifier = Modifier
            .align(Alignment.TopCenter)
            .offset(y = maxWidth * 0.12970711f)
            .fillMaxWidth(),
        onPlaybackFailed = onPlaybackFailed
    )
}

@Composable
internal fun BoxWithConstraintsScope.AnimatedWorld1Video(
    onPlaybackFailed: () -> Unit
) {
    // Same as AnimatedWorldVideo with the id fixed to 1.
    AnimatedWorldVideo(worldId = 1, onPlaybackFailed = onPlaybackFailed)
}

@Composable
internal fun BoxWithConstraintsScope.AnimatedWorldVideo(
    worldId: Int,
    onPlaybackFailed: () -> Unit
) {
    // An id without a config returns before any player is built, so nothing is drawn and the
    // failure callback can never fire.
    val config = animatedWorldVideoConfig(worldId) ?: return

    AnimatedDecorativeVideo(
        videoResource = config.videoResource,
        repeatMode = config.repeatMode,
        volume = config.mutedVolume,
        videoAspectRatio = config.videoAspectRatio,
        modifier = Modifier
            .align(Alignment.TopCenter)
            .fillMaxWidth(),
        onPlaybackFailed = onPlaybackFailed
    )
}

@OptIn(UnstableApi::class)
@Composable
private fun AnimatedDecorativeVideo(
    videoResource: Int,
    repeatMode: Int,
    volume: Float,
    videoAspectRatio: Float,
    modifier: Modifier,
    onPlaybackFailed: () -> Unit
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Only context and videoResource are keys, so a new repeatMode or volume passed on
    // recomposition does not reach an already built player. A new resource builds a new player,
    // and the effect keyed on player then releases the old one.
    val player = remember(context, videoResource) {
        // Builds an android.resource URI whose path is the raw resource id inside this app's
        // package.
        val videoUri = Uri.parse("android.resource://${context.packageName}/$videoResource")
        ExoPlayer.Builder(context).build().apply {
            this.repeatMode = repeatMode
            this.volume = volume
            // With playWhenReady set, playback can begin as soon as preparation finishes, before
            // the lifecycle checks below run.
            playWhenReady = true
            setMediaItem(MediaItem.fromUri(videoUri))
            prepare()
        }
    }

    // Runs onDispose when the player key changes or the composable leaves, so every player built
    // above is released exactly once here.
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                // Any player error calls the callback; the player stays attached and is still
                // released only by onDispose.
                onPlaybackFailed()
            }
        }

        player.addListener(listener)
        onDispose {
            player.removeListener(listener)
            player.release()
        }
    }

    DisposableEffect(lifecycleOwner, player) {
        // Reads the owner's current state instead of the event, so STARTED and RESUMED play and
        // any lower state pauses.
        val observer = LifecycleEventObserver { _, _ ->
            if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                player.play()
            } else {
                player.pause()
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Syncs play or pause once for each new player or lifecycle owner, without waiting for the
    // next lifecycle event.
    LaunchedEffect(player, lifecycleOwner) {
        if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            player.play()
        } else {
            player.pause()
        }
    }

    // aspectRatio with the caller's fillMaxWidth sets height to width divided by the ratio, so 360
    // dp wide at 1.5 gives 240 dp.
    AndroidView(
        factory = { viewContext ->
            TextureView(viewContext).apply {
                // A non-opaque TextureView lets the content behind it show through until video
                // frames are drawn.
                isOpaque = false
                // Accessibility services skip the view, since the video only decorates the screen.
                importantForAccessibility = android.view.View.IMPORTANT_FOR_ACCESSIBILITY_NO
                player.setVideoTextureView(this)
            }
        },
        update = { textureView ->
            player.setVideoTextureView(textureView)
        },
        modifier = modifier.aspectRatio(videoAspectRatio)
    )
}
