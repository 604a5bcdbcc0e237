/*
 * Plain unit tests of the progress rules, with no Android involved. They cover a day's status from
 * its count, the guided opening of days and worlds, and free mode opening everything. Each check
 * builds its own AdventureProgress, so no state carries over between them.
 */
package com.example.rutasonrisafsb.progress

import com.example.rutasonrisafsb.domain.Adventure
import com.example.rutasonrisafsb.domain.DayStatus.COMPLETED
import com.example.rutasonrisafsb.domain.DayStatus.IN_PROGRESS
import com.example.rutasonrisafsb.domain.DayStatus.NOT_STARTED
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ProgressPolicyTest {
    private val policy = ProgressPolicy()
    private val guided = ProgressMode.GUIDED

    @Test
    fun aDaysStatusFollowsItsCountOfBrushings() {
        // Counts 0 to 3 on day 5 give not started, in progress twice, then completed.
        assertEquals(
            listOf(NOT_STARTED, IN_PROGRESS, IN_PROGRESS, COMPLETED),
            (0..3).map { AdventureProgress(mapOf(5 to it)).day(5).status }
        )
        // A day missing from the map counts as 0 brushings.
        assertEquals(NOT_STARTED, AdventureProgress().day(5).status)
    }

    @Test
    fun guidedModeOpensDayOneAndEachDayAfterACompletedOne() {
        val started = AdventureProgress(mapOf(1 to 2))
        assertTrue(policy.isDayAvailable(1, AdventureProgress(), guided))
        // Day 1 at 2 brushings is in progress, not completed, so day 2 stays shut.
        assertFalse(policy.isDayAvailable(2, started, guided))
        assertTrue(policy.isDayAvailable(2, started.withCount(1, 3), guided))
        // Only the day just before counts: day 3 waits on day 2 even when day 1 is complete.
        assertFalse(policy.isDayAvailable(3, started.withCount(1, 3), guided))
    }

    @Test
    fun guidedModeOpensAWorldWithItsFirstDay() {
        // World 2 opens with day 8, which depends on day 7, so six completed days are not enough.
        val (first, second) = Adventure.worlds
        val sixDays = AdventureProgress((1..6).associateWith { 3 })
        assertTrue(policy.isWorldAvailable(first, AdventureProgress(), guided))
        assertFalse(policy.isWorldAvailable(second, sixDays, guided))
        assertTrue(policy.isWorldAvailable(second, sixDays.withCount(7, 3), guided))
    }

    @Test
    fun freeModeOpensEveryDayAndWorld() {
        val free = ProgressMode.FREE
        assertTrue(Adventure.worlds.all { policy.isWorldAvailable(it, AdventureProgress(), free) })
        // All 28 days open in free mode with no brushings at all.
        assertTrue((1..28).all { policy.isDayAvailable(it, AdventureProgress(), free) })
    }
}
