/*
 * Fixed settings for the first world's video map: its raw video, its still fallback image, and a
 * 1028×1536 frame whose ratio 1028 / 1536 ≈ 0.669 fills both aspect fields, with REPEAT_MODE_ALL
 * and volume 0.
 */
package com.example.rutasonrisafsb.ui

import androidx.media3.common.Player
import com.example.rutasonrisafsb.R

object World1VideoConfig {
    val videoResource = R.raw.mundo_1_animado
    val fallbackResource = R.drawable.mundo_1

    const val videoPixelWidth = 1_028
    const val videoPixelHeight = 1_536
    const val videoAspectRatio = videoPixelWidth / videoPixelHeight.toFloat()

    /**
     * The rendered map keeps the full aspect ratio of the video.
     */
    const val renderedMapAspectRatio = videoPixelWidth / videoPixelHeight.toFloat()
    const val repeatMode = Player.REPEAT_MODE_ALL
    const val mutedVolume = 0f
}
