package com.example.rutasonrisafsb.ui

import com.example.rutasonrisafsb.domain.Adventure
import com.example.rutasonrisafsb.progress.AdventureProgress
import com.example.rutasonrisafsb.progress.ProgressMode

data class AdventureUiState(val progress: AdventureProgress, val mode: ProgressMode)

/** What a map hotspot shows and announces. */
data class HotspotState(val description: String, val status: String, val indicator: String)

/**
 * A tappable region of a map. x and y are its centre and, like width and height, fractions of the
 * map; indicatorX and indicatorY place the centre of its indicator the same way.
 */
data class MapHotspot(
    val id: Int,
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
    val indicatorX: Float = x + width / 2,
    val indicatorY: Float = y - height / 2
)

object MapHotspots {
    /** One hotspot for each world on the general map; ids are world ids. */
    val worlds = listOf(
        MapHotspot(1, x = 0.25f, y = 0.22f, width = 0.36f, height = 0.20f),
        MapHotspot(2, x = 0.72f, y = 0.28f, width = 0.36f, height = 0.20f),
        MapHotspot(3, x = 0.30f, y = 0.55f, width = 0.36f, height = 0.20f),
        MapHotspot(4, x = 0.68f, y = 0.75f, width = 0.36f, height = 0.20f)
    )

    /** The days of each world along a zigzag path; ids are day numbers. */
    val daysByWorld = Adventure.worlds.associate { world ->
        world.id to world.days.mapIndexed { index, day ->
            MapHotspot(
                day,
                x = if (index % 2 == 0) 0.32f else 0.68f,
                y = 0.12f + index * 0.12f,
                width = 0.22f,
                height = 0.06f
            )
        }
    }
}

/** The static maps: the same art that each video config names as its fallback. */
object AdventureArtwork {
    val general = MapGeneralVideoConfig.fallbackResource
    val worlds = listOf(
        World1VideoConfig.fallbackResource,
        World2VideoConfig.fallbackResource,
        World3VideoConfig.fallbackResource,
        World4VideoConfig.fallbackResource
    )
}

data class AdventureMessage(val text: String)

object AdventureMessages {
    val lockedWorld =
        AdventureMessage("Este mundo aún está bloqueado: termina los días del mundo anterior.")
    val lockedDay =
        AdventureMessage("Este día aún está bloqueado: completa los cepillados del día anterior.")
}
