/*
 * Draws a day's three brushing rows and the general map's mode switch, both through one private
 * toggle row that owns the click and the semantics. Neither screen keeps state: each row shows the
 * value passed in and reports a new one through its callback. The caller must store that value and
 * recompose, or the row does not change.
 */
package com.example.rutasonrisafsb.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.example.rutasonrisafsb.progress.ProgressMode

/** The three brushings of a day; checking brushing n sets the count to n, unchecking it to n - 1. */
@Composable
fun DayScreen(day: Int, count: Int, setCount: (Int) -> Unit) {
    Column(modifier = Modifier.fillMaxSize().padding(24.dp)) {
        Text(text = "Día $day", style = MaterialTheme.typography.headlineMedium)
        // With count 2, rows 1 and 2 are checked; unchecking row 1 sets 0 and checking row 3 sets
        // 3. A count therefore jumps in whole steps within 0..3.
        for (brushing in 1..3) {
            ToggleRow("Cepillado $brushing", checked = brushing <= count, role = Role.Checkbox) {
                setCount(if (it) brushing else brushing - 1)
            }
        }
    }
}

/** The general map's footer: on is the free mode, off the guided one. */
@Composable
fun ModeFooter(mode: ProgressMode, setMode: (ProgressMode) -> Unit) {
    ToggleRow("Modo libre", checked = mode == ProgressMode.FREE, role = Role.Switch) { free ->
        setMode(if (free) ProgressMode.FREE else ProgressMode.GUIDED)
    }
}

@Composable
private fun ToggleRow(text: String, checked: Boolean, role: Role, onChange: (Boolean) -> Unit) {
    // The whole row is toggleable with the given role, so a tap on the text counts too, and
    // accessibility reads the row as one checkbox or switch.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(value = checked, role = role, onValueChange = onChange)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // onCheckedChange is null, so the inner control handles no clicks of its own and the row's
        // toggleable stays the only handler.
        if (role == Role.Switch) Switch(checked = checked, onCheckedChange = null)
        else Checkbox(checked = checked, onCheckedChange = null)
        Spacer(modifier = Modifier.width(12.dp))
        Text(text = text)
    }
}
