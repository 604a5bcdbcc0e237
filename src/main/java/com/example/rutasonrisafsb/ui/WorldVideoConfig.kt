/*
 * Groups one world's video settings, using the same fields the per-world objects define.
 */
package com.example.rutasonrisafsb.ui

data class WorldVideoConfig(
    val videoResource: Int,
    val fallbackResource: Int,
    val renderedMapAspectRatio: Float,
    val videoAspectRatio: Float,
    val mutedVolume: Float,
    val repeatMode: Int
)
