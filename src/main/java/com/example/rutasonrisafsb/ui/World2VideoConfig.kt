/*
 * Settings for the second world, with a 1034×1536 frame, so both aspect fields equal 1034 / 1536 ≈
 * 0.673; toFloat keeps the const division from truncating to 0, as integer division would.
 */
package com.example.rutasonrisafsb.ui

import androidx.media3.common.Player
import com.example.rutasonrisafsb.R

object World2VideoConfig {
    val videoResource = R.raw.mundo_2_animado
    val fallbackResource = R.drawable.mundo_2

    const val videoPixelWidth = 1_034
    const val videoPixelHeight = 1_536
    const val videoAspectRatio = videoPixelWidth / videoPixelHeight.toFloat()

    /**
     * The rendered map keeps the full aspect ratio of the video.
     */
    const val renderedMapAspectRatio = videoPixelWidth / videoPixelHeight.toFloat()
    const val repeatMode = Player.REPEAT_MODE_ALL
    const val mutedVolume = 0f
}
