package com.example.rutasonrisafsb.progress

import com.example.rutasonrisafsb.domain.DayStatus
import com.example.rutasonrisafsb.domain.World

/** How days and worlds open: step by step (guided) or all at once (free). */
enum class ProgressMode { GUIDED, FREE }

/** The brushings of one day: three complete it. */
data class DayProgress(val count: Int) {
    val status: DayStatus
        get() = when (count) {
            0 -> DayStatus.NOT_STARTED
            in 1..2 -> DayStatus.IN_PROGRESS
            else -> DayStatus.COMPLETED
        }
}

/** The count of brushings of each day; a day that is not in the map has none. */
data class AdventureProgress(val counts: Map<Int, Int> = emptyMap()) {
    fun day(day: Int) = DayProgress(counts[day] ?: 0)

    fun withCount(day: Int, count: Int) = AdventureProgress(counts + (day to count))
}

class ProgressPolicy {
    /** In guided mode day 1 is open, and any other day opens when the day before it is completed. */
    fun isDayAvailable(day: Int, progress: AdventureProgress, mode: ProgressMode): Boolean =
        mode == ProgressMode.FREE || day == 1 || progress.day(day - 1).status == DayStatus.COMPLETED

    /** A world opens when its first day is open. */
    fun isWorldAvailable(world: World, progress: AdventureProgress, mode: ProgressMode): Boolean =
        isDayAvailable(world.days.first, progress, mode)
}
