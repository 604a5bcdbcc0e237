/*
 * Runs the real MainActivity under Robolectric and prints one line per semantics node: its text,
 * content description and state description, joined by " | ". Nodes with none of these are
 * skipped. Nothing is asserted, so the run shows the screen from the command line without judging
 * it.
 */
package com.example.rutasonrisafsb

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the app under Robolectric, which stands in for the Android device, and prints what its
 * screen shows. Run it with `mvn -q test -Dtest=AppLauncher`.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun launch() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Fifty 20 ms steps move Robolectric's clock one second, so posted work and the first
        // composition finish before the tree is read.
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        // The depth-first search below returns the first view that is a Compose root; !! fails the
        // run if there is none.
        val root = composeRoot(activity.window.decorView)!!
        // Merged nodes, so a row's text and its toggle state come out as one line.
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .map { node ->
                listOfNotNull(
                    node.config.getOrNull(SemanticsProperties.Text)?.joinToString(),
                    node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(),
                    node.config.getOrNull(SemanticsProperties.StateDescription)
                ).joinToString(" | ")
            }
            .filter { it.isNotEmpty() }
            .forEach(::println)
    }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) }
        }
}
