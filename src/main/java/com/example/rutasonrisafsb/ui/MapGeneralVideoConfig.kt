package com.example.rutasonrisafsb.ui

import androidx.media3.common.Player
import com.example.rutasonrisafsb.R

object MapGeneralVideoConfig {
    val videoResource = R.raw.mapa_general_animado
    val fallbackResource = R.drawable.mapa_general

    const val videoPixelWidth = 478
    const val videoPixelHeight = 848
    /**
     * toFloat keeps this out of integer division, where 478 / 848 would give 0. Here it is about
     * 0.564.
     */
    const val videoAspectRatio = videoPixelWidth / videoPixelHeight.toFloat()
    const val repeatMode = Player.REPEAT_MODE_ALL
    /**
     * A volume of 0 keeps the player silent while REPEAT_MODE_ALL loops the video.
     */
    const val mutedVolume = 0f

    /**
     * Alto visible del mapa dentro del video, alto visible anterior y pixeles
     * recortados abajo (720 + 128 = 848, el alto del video).
     */
    const val visibleMapPixelHeight = 720
    const val previousVisibleMapPixelHeight = 620
    const val bottomClipPixelHeight = 128
    /**
     * This ratio uses only the visible 720 px, not the full 848, which gives about 0.664 instead
     * of 0.564.
     */
    const val renderedMapAspectRatio = videoPixelWidth / visibleMapPixelHeight.toFloat()

    /**
     * Desplazamiento vertical anterior del video, como fraccion del alto.
     */
    const val previousMapGeneralVideoOffsetYFraction = 0.10f

    /**
     * Traslacion vertical del video, medida en pixeles de la fuente.
     */
    const val MAP_GENERAL_VIDEO_OFFSET_Y_SOURCE_PX = 62f
    const val topCropFraction = 0f

    /**
     * El fondo estatico no se dibuja detras del video activo.
     */
    const val drawsFallbackBehindActiveVideo = false

    /**
     * Los overlays antiguos del mapa general no entran en la composicion.
     */
    const val usesLegacyGeneralMapOverlays = false
}
