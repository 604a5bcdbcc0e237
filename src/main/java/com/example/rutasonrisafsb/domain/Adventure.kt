package com.example.rutasonrisafsb.domain

/** A world of the adventure: its days are numbered across the whole adventure. */
data class World(val id: Int, val name: String, val days: IntRange)

enum class DayStatus { NOT_STARTED, IN_PROGRESS, COMPLETED }

/** Four worlds of seven days each, in the order they are played. */
object Adventure {
    val worlds = (1..4).map { id -> World(id, "Mundo $id", (id - 1) * 7 + 1..id * 7) }
}
