/*
 * Describes nine animated overlays for the general map, each a frame sequence placed in a
 * rectangle whose position and size are given as ratios below 1, alongside a switch and an active
 * list. Entries come in pairs: for worlds 1, 2 and 4, an agua entry and an espuma entry share the
 * same rectangle. The agua entry adds a sideways drift, and the espuma entry leaves drift unset.
 * The two whale entries chorro and salpicadura use PERIODIC playback with an interval and a
 * duration, while the rest leave playback unset. Neither animationsEnabled nor activeOverlays is
 * computed from overlays.
 */
package com.example.rutasonrisafsb.ui

import com.example.rutasonrisafsb.R

/**
 * As a Kotlin object, its properties are built once, on first access, and shared by every caller.
 * AnimatedOverlaySpec and AnimatedOverlayPlayback resolve from this package, since only R is
 * imported.
 */
object MapGeneralAnimationConfig {
    /**
     * Being const, this false value is inlined into each call site at compile time, so a change
     * takes effect only once callers are rebuilt; nothing in this object reads it.
     */
    const val animationsEnabled = false

    /**
     * Each rectangle is given by leftRatio, topRatio, widthRatio and heightRatio; for
     * cascada_mundo_1 the right edge is 0.086 + 0.068 = 0.154 and the bottom is 0.226 + 0.120 =
     * 0.346. Cascade entries have six frames, ballena_chorro has four, and ballena_ondas and
     * ballena_salpicadura have three each. If each frame lasts frameDurationMs, one pass of
     * cascada_mundo_1_agua takes 6 × 155 = 930 ms, while its drift runs over 760 ms. The whale
     * rectangles overlap: ondas spans 0.066 to 0.216 across and salpicadura spans 0.070 to 0.182.
     * All nine ids are distinct, and maxOpacity ranges from 0.22 to 0.72.
     */
    val overlays = listOf(
        AnimatedOverlaySpec(
            id = "cascada_mundo_1_agua",
            leftRatio = 0.086f,
            topRatio = 0.226f,
            widthRatio = 0.068f,
            heightRatio = 0.120f,
            frames = listOf(
                R.drawable.mapa_general_cascada_m1_agua_01,
                R.drawable.mapa_general_cascada_m1_agua_02,
                R.drawable.mapa_general_cascada_m1_agua_03,
                R.drawable.mapa_general_cascada_m1_agua_04,
                R.drawable.mapa_general_cascada_m1_agua_05,
                R.drawable.mapa_general_cascada_m1_agua_06,
            ),
            frameDurationMs = 155L,
            maxOpacity = 0.38f,
            driftX = 3.5f,
            driftDurationMs = 760
        ),
        AnimatedOverlaySpec(
            id = "cascada_mundo_1_espuma",
            leftRatio = 0.086f,
            topRatio = 0.226f,
            widthRatio = 0.068f,
            heightRatio = 0.120f,
            frames = listOf(
                R.drawable.mapa_general_cascada_m1_espuma_01,
                R.drawable.mapa_general_cascada_m1_espuma_02,
                R.drawable.mapa_general_cascada_m1_espuma_03,
                R.drawable.mapa_general_cascada_m1_espuma_04,
                R.drawable.mapa_general_cascada_m1_espuma_05,
                R.drawable.mapa_general_cascada_m1_espuma_06,
            ),
            frameDurationMs = 175L,
            maxOpacity = 0.30f
        ),
        AnimatedOverlaySpec(
            id = "cascada_mundo_2_agua",
            leftRatio = 0.610f,
            topRatio = 0.306f,
            widthRatio = 0.075f,
            heightRatio = 0.102f,
            frames = listOf(
                R.drawable.mapa_general_cascada_m2_agua_01,
                R.drawable.mapa_general_cascada_m2_agua_02,
                R.drawable.mapa_general_cascada_m2_agua_03,
                R.drawable.mapa_general_cascada_m2_agua_04,
                R.drawable.mapa_general_cascada_m2_agua_05,
                R.drawable.mapa_general_cascada_m2_agua_06,
            ),
            frameDurationMs = 165L,
            maxOpacity = 0.28f,
            driftX = 2.5f,
            driftDurationMs = 820
        ),
        AnimatedOverlaySpec(
            id = "cascada_mundo_2_espuma",
            leftRatio = 0.610f,
            topRatio = 0.306f,
            widthRatio = 0.075f,
            heightRatio = 0.102f,
            frames = listOf(
                R.drawable.mapa_general_cascada_m2_espuma_01,
                R.drawable.mapa_general_cascada_m2_espuma_02,
                R.drawable.mapa_general_cascada_m2_espuma_03,
                R.drawable.mapa_general_cascada_m2_espuma_04,
                R.drawable.mapa_general_cascada_m2_espuma_05,
                R.drawable.mapa_general_cascada_m2_espuma_06,
            ),
            frameDurationMs = 180L,
            maxOpacity = 0.22f
        ),
        AnimatedOverlaySpec(
            id = "cascada_mundo_4_agua",
            leftRatio = 0.536f,
            topRatio = 0.762f,
            widthRatio = 0.086f,
            heightRatio = 0.148f,
            frames = listOf(
                R.drawable.mapa_general_cascada_m4_agua_01,
                R.drawable.mapa_general_cascada_m4_agua_02,
                R.drawable.mapa_general_cascada_m4_agua_03,
                R.drawable.mapa_general_cascada_m4_agua_04,
                R.drawable.mapa_general_cascada_m4_agua_05,
                R.drawable.mapa_general_cascada_m4_agua_06,
            ),
            frameDurationMs = 155L,
            maxOpacity = 0.34f,
            driftX = 4f,
            driftDurationMs = 720
        ),
        AnimatedOverlaySpec(
            id = "cascada_mundo_4_espuma",
            leftRatio = 0.536f,
            topRatio = 0.762f,
            widthRatio = 0.086f,
            heightRatio = 0.148f,
            frames = listOf(
                R.drawable.mapa_general_cascada_m4_espuma_01,
                R.drawable.mapa_general_cascada_m4_espuma_02,
                R.drawable.mapa_general_cascada_m4_espuma_03,
                R.drawable.mapa_general_cascada_m4_espuma_04,
                R.drawable.mapa_general_cascada_m4_espuma_05,
                R.drawable.mapa_general_cascada_m4_espuma_06,
            ),
            frameDurationMs = 175L,
            maxOpacity = 0.28f
        ),
        AnimatedOverlaySpec(
            id = "ballena_ondas",
            leftRatio = 0.066f,
            topRatio = 0.827f,
            widthRatio = 0.150f,
            heightRatio = 0.030f,
            frames = listOf(
                R.drawable.mapa_general_ballena_onda_01,
                R.drawable.mapa_general_ballena_onda_02,
                R.drawable.mapa_general_ballena_onda_03,
            ),
            frameDurationMs = 260L,
            maxOpacity = 0.38f
        ),
        AnimatedOverlaySpec(
            id = "ballena_chorro",
            leftRatio = 0.109f,
            topRatio = 0.724f,
            widthRatio = 0.092f,
            heightRatio = 0.080f,
            frames = listOf(
                R.drawable.mapa_general_ballena_chorro_01,
                R.drawable.mapa_general_ballena_chorro_02,
                R.drawable.mapa_general_ballena_chorro_03,
                R.drawable.mapa_general_ballena_chorro_04,
            ),
            frameDurationMs = 120L,
            playback = AnimatedOverlayPlayback.PERIODIC,
            periodicIntervalMs = 1500L,
            periodicDurationMs = 5200L,
            maxOpacity = 0.72f
        ),
        AnimatedOverlaySpec(
            id = "ballena_salpicadura",
            leftRatio = 0.070f,
            topRatio = 0.817f,
            widthRatio = 0.112f,
            heightRatio = 0.045f,
            frames = listOf(
                R.drawable.mapa_general_ballena_salpicadura_01,
                R.drawable.mapa_general_ballena_salpicadura_02,
                R.drawable.mapa_general_ballena_salpicadura_03,
            ),
            frameDurationMs = 110L,
            playback = AnimatedOverlayPlayback.PERIODIC,
            periodicIntervalMs = 1980L,
            periodicDurationMs = 5250L,
            maxOpacity = 0.42f
        ),
    )

    /**
     * An empty list fixed at initialization rather than filtered from overlays, so adding entries
     * to overlays or setting animationsEnabled to true still leaves it empty.
     */
    val activeOverlays = emptyList<AnimatedOverlaySpec>()
}
