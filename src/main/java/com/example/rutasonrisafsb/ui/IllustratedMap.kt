/*
 * Draws tappable illustrated maps: IllustratedMap sizes a box to a fixed aspect ratio and layers,
 * from bottom to top, a static image or supplied visual content, an overlay, and invisible hotspot
 * boxes with small text badges, all placed as fractions of that box. GeneralMapScreen and
 * WorldMapScreen build each hotspot's description, status and badge from ProgressPolicy and the
 * current progress. They send a tap either to the open callback or to a locked message. Both
 * screens can show an animated video in place of the base image, and they switch back to the image
 * once the video's callback reports it is unavailable.
 */
package com.example.rutasonrisafsb.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.rutasonrisafsb.domain.Adventure
import com.example.rutasonrisafsb.domain.DayStatus
import com.example.rutasonrisafsb.domain.World
import com.example.rutasonrisafsb.progress.ProgressPolicy

/**
 * Draws an illustrated map with clickable hotspots over it.
 *
 * @param resource Drawable resource of the illustration.
 * @param hotspots Clickable regions (positions as fractions of the image size).
 * @param stateOf Provides the visual state for each hotspot.
 * @param onTap Called when a hotspot is tapped.
 */
@Composable
fun IllustratedMap(
    resource: Int,
    hotspots: List<MapHotspot>,
    stateOf: (Int) -> HotspotState,
    onTap: (Int) -> Unit,
    mapAspectRatio: Float = 0.6666667f,
    mapBackgroundColor: Color? = null,
    drawBaseImage: Boolean = true,
    scrollingEnabled: Boolean = true,
    visualContent: @Composable BoxWithConstraintsScope.() -> Unit = {},
    overlayContent: @Composable BoxWithConstraintsScope.() -> Unit = {},
    footer: @Composable () -> Unit = {}
) {
    // The precise configuration is remembered per base configuration, so it is rebuilt only when
    // the ambient ViewConfiguration changes.
    val baseConfiguration = LocalViewConfiguration.current
    val preciseTargetConfiguration = remember(baseConfiguration) {
        PreciseViewConfiguration(baseConfiguration)
    }
    // Scrolling is optional because the general map passes false to keep the map fixed. Any footer
    // then shares the same scroll.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .then(if (scrollingEnabled) Modifier.verticalScroll(rememberScrollState()) else Modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // aspectRatio is width over height, so with a full width of 360dp and the default
        // 0.6666667 the box is 540dp tall. clipToBounds keeps offset hotspots and video content
        // from drawing outside it.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(mapAspectRatio)
                .clipToBounds()
                .then(
                    if (mapBackgroundColor != null) Modifier.background(mapBackgroundColor)
                    else Modifier
                )
        ) {
            // These are the box's constrained size in dp. Hotspot fractions are multiplied by
            // them, so positions track the box rather than the drawn image.
            val widthDp = maxWidth.value
            val heightDp = maxHeight.value
            // ContentScale.Fit letterboxes the image when its shape differs from mapAspectRatio,
            // so hotspots line up with the artwork only when the two ratios match.
            if (drawBaseImage) {
                Image(
                    painter = painterResource(resource),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit
                )
            }
            // Later children of the box draw above earlier ones and get touches first, so hotspots
            // stay tappable on top of the video and overlay.
            visualContent()
            overlayContent()

            // The zero-size configuration is provided only to the hotspots. Without it, pointer
            // hit testing would widen small hotspots to the platform's minimum touch target, and
            // neighbouring hotspots could steal each other's taps.
            CompositionLocalProvider(
                LocalViewConfiguration provides preciseTargetConfiguration
            ) {
                hotspots.forEach { spot ->
                    val spotState = stateOf(spot.id)
                    // Each hotspot gets its own interaction source, and indication is null, so a
                    // tap shows no ripple on the artwork.
                    val interactionSource = remember { MutableInteractionSource() }
                    // x and y are the hotspot's centre. For example, x = 0.5 and width = 0.2 give
                    // a left edge of 0.4, which is an offset of 144dp and a width of 72dp in a
                    // 360dp box.
                    val hotspotLeft = spot.x - (spot.width / 2)
                    val hotspotTop = spot.y - (spot.height / 2)
                    Box(
                        modifier = Modifier
                            .offset(
                                x = (widthDp * hotspotLeft).dp,
                                y = (heightDp * hotspotTop).dp
                            )
                            .size(
                                width = (widthDp * spot.width).dp,
                                height = (heightDp * spot.height).dp
                            )
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClickLabel = spotState.description,
                                role = Role.Button,
                                onClick = { onTap(spot.id) }
                            )
                            .semantics {
                                // The same description serves as the click label and as the
                                // content description, while the status string becomes the state
                                // that screen readers announce.
                                contentDescription = spotState.description
                                stateDescription = spotState.status
                            }
                    )
                    // An empty indicator means no badge. The 24dp badge is centred on indicatorX
                    // and indicatorY by subtracting half its size, and its semantics are cleared
                    // because the hotspot already announces the status.
                    if (spotState.indicator.isNotEmpty()) {
                        Box(
                            modifier = Modifier
                                .offset(
                                    x = (widthDp * spot.indicatorX).dp - 12.dp,
                                    y = (heightDp * spot.indicatorY).dp - 12.dp
                                )
                                .size(24.dp)
                                .clearAndSetSemantics {},
                            contentAlignment = Alignment.Center
                        ) {
                            // The check mark gets its own colour. Indicators containing '/' (such
                            // as "2/3") use a smaller font so they fit in 24dp, and the white
                            // blurred shadow keeps the text readable over any artwork.
                            Text(
                                text = spotState.indicator,
                                style = TextStyle(
                                    color = Color(
                                        if (spotState.indicator == "✓") 0xFF087A35
                                        else 0xFF183C58
                                    ),
                                    fontSize = if (spotState.indicator.contains('/')) 11.sp else 17.sp,
                                    fontWeight = FontWeight.ExtraBold,
                                    shadow = Shadow(
                                        color = Color.White,
                                        offset = Offset.Zero,
                                        blurRadius = 5f
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }
        // The footer sits below the map box, inside the same column.
        Spacer(modifier = Modifier.height(4.dp))
        footer()
    }
}

/**
 * Shows the world selection map, where each hotspot id is a world id looked up in Adventure.worlds
 * with first, which throws if no world matches.
 */
@Composable
fun GeneralMapScreen(
    state: AdventureUiState,
    policy: ProgressPolicy,
    openWorld: (Int) -> Unit,
    showMessage: (String) -> Unit,
    footer: @Composable () -> Unit
) {
    // This flag starts true and is turned off by the video's callback. Turning it off removes the
    // video and enables the static base image for the rest of this composition.
    var videoAvailable by remember { mutableStateOf(true) }

    IllustratedMap(
        resource = AdventureArtwork.general,
        hotspots = MapHotspots.worlds,
        stateOf = { worldId ->
            val world = Adventure.worlds.first { it.id == worldId }
            val available = policy.isWorldAvailable(world, state.progress, state.mode)
            val completed = world.days.all { state.progress.day(it).status == DayStatus.COMPLETED }
            HotspotState(
                world.name + ", días ${world.days.first} a ${world.days.last}",
                status = when {
                    // The availability check comes before the completion check, so a world that is
                    // locked reads "Bloqueado" even if all its days are completed.
                    !available -> "Bloqueado"
                    completed -> "Completado"
                    else -> "Disponible"
                },
                indicator = when {
                    // This mirrors the status order above: a lock badge, then a check mark for a
                    // completed world, otherwise no badge.
                    !available -> "🔒"
                    completed -> "✓"
                    else -> ""
                }
            )
        },
        onTap = { worldId ->
            val world = Adventure.worlds.first { it.id == worldId }
            if (policy.isWorldAvailable(world, state.progress, state.mode)) openWorld(worldId)
            else showMessage(AdventureMessages.lockedWorld.text)
        },
        mapAspectRatio = MapGeneralVideoConfig.renderedMapAspectRatio,
        mapBackgroundColor = Color(0xFF75CFF7),
        drawBaseImage = !videoAvailable,
        scrollingEnabled = false,
        visualContent = {
            if (videoAvailable) AnimatedMapVideo { videoAvailable = false }
        },
        footer = footer
    )
}

/**
 * Shows one world's day map, where each hotspot id is a day number checked against ProgressPolicy
 * and the stored progress.
 */
@Composable
fun WorldMapScreen(
    world: World,
    state: AdventureUiState,
    policy: ProgressPolicy,
    showMessage: (String) -> Unit,
    openDay: (Int) -> Unit,
    footer: @Composable () -> Unit
) {
    // A null config means this world has no animated video, so the map falls back to the 0.6666667
    // ratio and the static artwork.
    val animatedVideo = animatedWorldVideoConfig(world.id)
    val useAnimatedVideo = animatedVideo != null
    // The flag is keyed by world id, so a video that failed in one world does not disable the
    // video of the next world shown.
    var videoAvailable by remember(world.id) { mutableStateOf(true) }

    IllustratedMap(
        resource = AdventureArtwork.worlds[world.id - 1],
        hotspots = MapHotspots.daysByWorld.getValue(world.id),
        stateOf = { day ->
            val progress = state.progress.day(day)
            val available = policy.isDayAvailable(day, state.progress, state.mode)
            HotspotState(
                description = "Día $day",
                status = when {
                    // An unlocked day reports its brushing count out of 3, even when it has not
                    // been started.
                    !available -> "Bloqueado"
                    else -> "${progress.count} de 3 cepillados"
                },
                indicator = when {
                    // The order matters here: lock first, then a check mark for a completed day,
                    // then a count such as "1/3" for a day in progress, and no badge for a day not
                    // yet started.
                    !available -> "🔒"
                    progress.status == DayStatus.COMPLETED -> "✓"
                    progress.status == DayStatus.IN_PROGRESS -> "${progress.count}/3"
                    else -> ""
                }
            )
        },
        onTap = { day ->
            if (policy.isDayAvailable(day, state.progress, state.mode)) openDay(day)
            else showMessage(AdventureMessages.lockedDay.text)
        },
        mapAspectRatio = animatedVideo?.renderedMapAspectRatio ?: 0.6666667f,
        mapBackgroundColor = null,
        drawBaseImage = !useAnimatedVideo || !videoAvailable,
        visualContent = {
            if (useAnimatedVideo && videoAvailable) {
                // The failure callback turns the flag off, which hides the video and makes
                // drawBaseImage true.
                AnimatedWorldVideo(world.id) { videoAvailable = false }
            }
        },
        footer = footer
    )
}

/**
 * Delegates every ViewConfiguration member to the wrapped configuration except the minimum touch
 * target.
 */
private class PreciseViewConfiguration(
    configuration: ViewConfiguration
) : ViewConfiguration by configuration {
    /**
     * A zero minimum target stops touch bounds from being expanded past the hotspot's drawn size.
     */
    override val minimumTouchTargetSize = DpSize.Zero
}
