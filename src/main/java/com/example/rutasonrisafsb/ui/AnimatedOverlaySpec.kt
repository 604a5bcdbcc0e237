package com.example.rutasonrisafsb.ui

enum class AnimatedOverlayPlayback {
    /** The frames loop without a pause. */
    LOOP,

    /** The frames play for periodicDurationMs, then rest until the next periodicIntervalMs. */
    PERIODIC
}

/**
 * A frame animation drawn over the general map. The rectangle is given as ratios of the map, and
 * driftX (with driftDurationMs) moves the layer sideways while it plays.
 */
data class AnimatedOverlaySpec(
    val id: String,
    val leftRatio: Float,
    val topRatio: Float,
    val widthRatio: Float,
    val heightRatio: Float,
    val frames: List<Int>,
    val frameDurationMs: Long,
    val maxOpacity: Float,
    val driftX: Float = 0f,
    val driftDurationMs: Int = 0,
    val playback: AnimatedOverlayPlayback = AnimatedOverlayPlayback.LOOP,
    val periodicIntervalMs: Long = 0L,
    val periodicDurationMs: Long = 0L
)
