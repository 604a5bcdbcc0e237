/*
 * Drives the whole app under Robolectric and checks navigation, the locked messages, saved
 * progress, the mode switch, hotspot bounds, and the video or static map. launch builds the
 * activity step by step so that a set for inspection data can be hung on the Compose view before
 * it composes. remembered then walks those compositions to find the ExoPlayer and bitmaps held in
 * remember. Robolectric's clock moves only in settle and tearDown, so any check that waits on the
 * player must settle first. tearDown destroys the activity and clears the codec shadows that the
 * failure test installs.
 */
package com.example.rutasonrisafsb

import android.content.Context
import android.media.MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible
import android.media.MediaFormat
import android.media.MediaFormat.MIMETYPE_VIDEO_AVC
import android.os.Looper
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.CompositionGroup
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasStateDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import com.example.rutasonrisafsb.ui.AdventureMessages
import com.example.rutasonrisafsb.ui.MapHotspots
import com.example.rutasonrisafsb.ui.World2VideoConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Filled by Compose once the tag is set in launch; a relaunch in the same test adds its
     * compositions to the same set.
     */
    private val compositions = mutableSetOf<CompositionData>()
    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        // Compose's main dispatcher outlives the test, while Robolectric drops what the main looper
        // still holds: what the dispatcher scheduled has to run before the test ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Cleared so the failing decoder registered by one test does not reach the next.
        ShadowMediaCodecList.reset()
        ShadowMediaCodec.clearCodecs()
        MediaCodecUtil.clearDecoderInfoCache()
    }

    /** Starts the app as the launcher does, recording its compositions before the first one runs. */
    private fun launch() {
        controller = Robolectric.buildActivity(MainActivity::class.java).create()
        // Set after create, when setContent has put the Compose view under content, and before
        // start and resume let it compose.
        controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
            .setTag(androidx.compose.ui.R.id.inspection_slot_table_set, compositions)
        controller.start().postCreate(null).resume().visible()
        settle()
    }

    /**
     * Lets the screen and the player run for some steps of 10 ms, or until [done]. The player works
     * on its own thread and on Robolectric's clock, which moves only here.
     */
    private fun settle(steps: Int = 20, done: () -> Boolean = { false }) {
        // done is checked before each step, so a condition that already holds costs no clock time.
        for (step in 1..steps) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            // After the clock moves, this lets Compose recompose with whatever the player or the
            // looper changed.
            compose.waitForIdle()
        }
    }

    private fun back() {
        // Goes through the dispatcher, so the activity's BackHandler decides what closes, as it
        // does on a device.
        controller.get().onBackPressedDispatcher.onBackPressed()
        compose.waitForIdle()
    }

    private fun remembered(): List<Any?> {
        // A group's data holds the slots that remember stored there; the walk gathers them depth
        // first through every nested group.
        fun walk(group: CompositionGroup): List<Any?> =
            group.data.toList() + group.compositionGroups.flatMap(::walk)
        return compositions.flatMap { it.compositionGroups.flatMap(::walk) }
    }

    /**
     * Counts TextureViews in the view tree recursively; the video tests expect one while a video
     * plays and none after the fallback.
     */
    private fun textureViews(view: View): Int = (if (view is TextureView) 1 else 0) +
        ((view as? ViewGroup)?.let { group ->
            (0 until group.childCount).sumOf { textureViews(group.getChildAt(it)) }
        } ?: 0)

    private fun open(description: String) =
        compose.onNodeWithContentDescription(description).performClick()

    private fun assertStatus(description: String, status: String) {
        compose.onNodeWithContentDescription(description).assert(hasStateDescription(status))
    }

    @Test
    fun lockedWorldAndLockedDayShowTheirMessagesAndStay() {
        launch()
        // Guided mode with nothing saved, so only world 1 is open.
        assertStatus("Mundo 2, días 8 a 14", "Bloqueado")
        open("Mundo 2, días 8 a 14")
        // ShadowToast records each toast shown, so the latest one's text is the message for the
        // tap just made.
        assertEquals(AdventureMessages.lockedWorld.text, ShadowToast.getTextOfLatestToast())
        open("Mundo 1, días 1 a 7")
        assertStatus("Día 2", "Bloqueado")
        open("Día 2")
        assertEquals(AdventureMessages.lockedDay.text, ShadowToast.getTextOfLatestToast())
        // Still on world 1's map, because the locked day did not open.
        compose.onNodeWithContentDescription("Día 1").assertExists()
    }

    @Test
    fun threeBrushingsCompleteADayAndOpenTheNext() {
        launch()
        open("Mundo 1, días 1 a 7")
        assertStatus("Día 1", "0 de 3 cepillados")
        open("Día 1")
        compose.onNodeWithText("Día 1").assertExists()
        // Clicking the row's text toggles it, since the whole row is the toggleable.
        compose.onNodeWithText("Cepillado 1").performClick()
        back()
        assertStatus("Día 1", "1 de 3 cepillados")
        // A count of 1 is in progress, not completed, so day 2 stays locked.
        assertStatus("Día 2", "Bloqueado")
        open("Día 1")
        compose.onNodeWithText("Cepillado 2").performClick()
        compose.onNodeWithText("Cepillado 3").performClick()
        back()
        assertStatus("Día 1", "3 de 3 cepillados")
        // Three brushings complete day 1, which opens day 2 at a count of 0.
        assertStatus("Día 2", "0 de 3 cepillados")
    }

    @Test
    fun aWorldsLastDayOpensTheNextWorldAndProgressIsKeptWhenTheAppIsOpenedAgain() {
        val preferences = RuntimeEnvironment.getApplication()
            .getSharedPreferences("progress", Context.MODE_PRIVATE)
        // Days 1 to 6 are saved as complete, so day 7 is open, and one brushing short of finishing
        // world 1 once its first two rows are filled; commit writes before launch reads.
        preferences.edit().apply { (1..6).forEach { putInt("day_$it", 3) } }.commit()
        launch()
        assertStatus("Mundo 1, días 1 a 7", "Disponible")
        open("Mundo 1, días 1 a 7")
        open("Día 7")
        // Checking the third row sets day 7's count to 3 in one step.
        compose.onNodeWithText("Cepillado 3").performClick()
        back()
        // The first back closes the day, the second the world map.
        back()
        assertStatus("Mundo 1, días 1 a 7", "Completado")
        assertStatus("Mundo 2, días 8 a 14", "Disponible")

        // The activity is destroyed, so the relaunch can only get the counts back from
        // preferences.
        controller.pause().stop().destroy()
        launch()
        assertStatus("Mundo 1, días 1 a 7", "Completado")
        assertStatus("Mundo 2, días 8 a 14", "Disponible")
    }

    @Test
    fun freeModeOpensEveryWorld() {
        launch()
        assertStatus("Mundo 4, días 22 a 28", "Bloqueado")
        // assertIsOn checks that the switch row now reports on, meaning the mode is free.
        compose.onNodeWithText("Modo libre").performClick().assertIsOn()
        assertStatus("Mundo 4, días 22 a 28", "Disponible")
        open("Mundo 4, días 22 a 28")
        // Day 28 is world 4's last day and, in free mode, shows as open at zero.
        assertStatus("Día 28", "0 de 3 cepillados")
    }

    @Test
    fun backGoesFromADayToItsWorldAndFromTheWorldToTheGeneralMap() {
        launch()
        open("Mundo 1, días 1 a 7")
        open("Día 1")
        back()
        // Back from the day lands on world 1's map, where the day hotspots are.
        compose.onNodeWithContentDescription("Día 1").assertExists()
        back()
        // The second back reaches the general map with its world hotspots.
        compose.onNodeWithContentDescription("Mundo 1, días 1 a 7").assertExists()
    }

    @Test
    fun aHotspotTakesTapsOnlyInsideItsRectangle() {
        launch()
        open("Mundo 1, días 1 a 7")
        val day = compose.onNodeWithContentDescription("Día 1")
        // Just below the hotspot: inside the 48 dp that Compose would give a target this small.
        day.performTouchInput { click(Offset(centerX, height + 3.dp.toPx())) }
        compose.onNodeWithText("Cepillado 1").assertDoesNotExist()
        // 3 dp above the bottom edge is inside the rectangle, so this tap opens the day.
        day.performTouchInput { click(Offset(centerX, height - 3.dp.toPx())) }
        compose.onNodeWithText("Cepillado 1").assertExists()
    }

    /**
     * single fails unless exactly one distinct player is remembered across all recorded
     * compositions.
     */
    private fun player(): ExoPlayer = remembered().filterIsInstance<ExoPlayer>().distinct().single()

    private fun assertPlaysMutedAndLooping(player: ExoPlayer, video: Int) {
        // Volume 0 means muted; REPEAT_MODE_ONE repeats the current item without end.
        assertEquals(0f, player.volume)
        assertEquals(Player.REPEAT_MODE_ONE, player.repeatMode)
        val uri = player.currentMediaItem!!.localConfiguration!!.uri
        // A raw-resource URI built from the package name and the resource id.
        assertEquals("android.resource://com.example.rutasonrisafsb/$video", uri.toString())
    }

    @Test
    fun aWorldsVideoPlaysMutedAndLoopingOnAMapOfTheWorldsAspectRatio() {
        launch()
        assertPlaysMutedAndLooping(player(), R.raw.mapa_general_animado)
        compose.onNodeWithText("Modo libre").performClick()
        open("Mundo 2, días 8 a 14")
        // Lets the world's player be created and prepared before it is inspected.
        settle()
        assertPlaysMutedAndLooping(player(), R.raw.mundo_2_animado)
        assertEquals(1, textureViews(controller.get().window.decorView))

        val lastDay = MapHotspots.daysByWorld.getValue(2).last()
        val width = compose.onRoot().fetchSemanticsNode().size.width
        // The test takes the map as filling the root's width, so its height follows from the
        // aspect ratio.
        val mapHeight = width / World2VideoConfig.renderedMapAspectRatio
        val bottom =
            compose.onNodeWithContentDescription("Día 14").fetchSemanticsNode().boundsInRoot.bottom
        // Day 14 is index 6 of world 2: y = 0.12 + 6 × 0.12 = 0.84, and half the height adds 0.03,
        // so the bottom is 0.87 of the map height. 1.5 px allows for rounding.
        assertEquals(mapHeight * (lastDay.y + lastDay.height / 2), bottom, 1.5f)
    }

    @Test
    fun theStaticMapsAreDrawnWhenPlaybackFails() {
        // A video decoder that fails, as a device's would on a video that it cannot play.
        MediaCodecUtil.clearDecoderInfoCache()
        // A 96×170 AVC decoder entry in the codec list, backed below by a decoder whose processing
        // callback throws.
        ShadowMediaCodecList.addCodec(
            MediaCodecInfoBuilder.newBuilder().setName("test.avc").setIsEncoder(false).setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                    .setMediaFormat(MediaFormat.createVideoFormat(MIMETYPE_VIDEO_AVC, 96, 170))
                    .setColorFormats(intArrayOf(COLOR_FormatYUV420Flexible))
                    .build()
            ).build()
        )
        // The callback receives each buffer and throws, so decoding fails and the screen has to
        // fall back.
        ShadowMediaCodec.addDecoder("test.avc", ShadowMediaCodec.CodecConfig(1024, 1024) { _, _ ->
            throw IllegalStateException("this decoder fails")
        })
        launch()
        assertFallback(R.drawable.mapa_general)
        open("Mundo 1, días 1 a 7")
        assertFallback(R.drawable.mundo_1)
    }

    /** The drawables of the bitmaps that the screen holds. */
    private fun drawnMaps() = remembered().filterIsInstance<ImageBitmap>().distinct()
        .map { shadowOf(it.asAndroidBitmap()).createdFromResId }

    private fun assertFallback(map: Int) {
        // Up to 1000 steps, that is 10 s of Robolectric time, stopping once the only bitmap held
        // is the expected map.
        settle(steps = 1000) { drawnMaps() == listOf(map) }
        // Checked again after the wait, so a timeout fails here with the bitmaps actually found.
        assertEquals(listOf(map), drawnMaps())
        // No video surface is left on screen after the fallback.
        assertEquals(0, textureViews(controller.get().window.decorView))
    }
}
