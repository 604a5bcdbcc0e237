/*
 * Builds the app's whole Compose screen tree from three pieces of state: the brushing counts, the
 * mode, and two nullable saved ids for the open world and the open day. Counts are read once from
 * the "progress" preferences into an AdventureProgress. The ids pick one of three screens, and a
 * non-null day wins over a world, so the day covers the world map until back clears it. Each new
 * count goes both into the in-memory progress and back to preferences, so a later launch starts
 * where this one stopped.
 */
package com.example.rutasonrisafsb

import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import com.example.rutasonrisafsb.domain.Adventure
import com.example.rutasonrisafsb.progress.AdventureProgress
import com.example.rutasonrisafsb.progress.ProgressMode
import com.example.rutasonrisafsb.progress.ProgressPolicy
import com.example.rutasonrisafsb.ui.AdventureUiState
import com.example.rutasonrisafsb.ui.DayScreen
import com.example.rutasonrisafsb.ui.GeneralMapScreen
import com.example.rutasonrisafsb.ui.ModeFooter
import com.example.rutasonrisafsb.ui.WorldMapScreen

/** Opens on the general map; from there a world's map, and from that a day. */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each day's count of brushings is kept under "day_N".
        val preferences = getSharedPreferences("progress", MODE_PRIVATE)
        val policy = ProgressPolicy()
        val showMessage: (String) -> Unit = { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        setContent {
            // Held with remember rather than rememberSaveable, so after a recreation it is read
            // again from preferences, which already hold every count written below.
            var progress by remember {
                // Every day of the four worlds, 1 to 28, is read with a default of 0, so a day
                // never saved starts as not started.
                mutableStateOf(AdventureProgress(Adventure.worlds.flatMap { it.days }
                    .associateWith { preferences.getInt("day_$it", 0) }))
            }
            var mode by rememberSaveable { mutableStateOf(ProgressMode.GUIDED) }
            var worldId by rememberSaveable { mutableStateOf<Int?>(null) }
            var day by rememberSaveable { mutableStateOf<Int?>(null) }
            val state = AdventureUiState(progress, mode)

            // Enabled only away from the general map, so there back goes to the system; on a day
            // it clears only the day and keeps worldId, so that world's map returns.
            BackHandler(enabled = worldId != null) {
                if (day != null) day = null else worldId = null
            }
            // Copied to plain vals so the when branches below can smart-cast the delegated state
            // to a non-null Int.
            val openDay = day
            val openWorld = worldId
            when {
                openDay != null -> DayScreen(openDay, progress.day(openDay).count) { count ->
                    progress = progress.withCount(openDay, count)
                    // apply writes in the background; the in-memory progress above is what the
                    // screens draw from.
                    preferences.edit().putInt("day_$openDay", count).apply()
                }
                // footer is empty here, so the mode switch shows only on the general map.
                openWorld != null -> WorldMapScreen(
                    world = Adventure.worlds.first { it.id == openWorld },
                    state = state,
                    policy = policy,
                    showMessage = showMessage,
                    openDay = { day = it },
                    footer = {}
                )
                else -> GeneralMapScreen(
                    state = state,
                    policy = policy,
                    openWorld = { worldId = it },
                    showMessage = showMessage,
                    footer = { ModeFooter(mode) { mode = it } }
                )
            }
        }
    }
}
