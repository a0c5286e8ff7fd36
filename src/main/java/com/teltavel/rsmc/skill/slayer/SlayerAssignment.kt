package com.teltavel.rsmc.skill.slayer

/** A slayer task given out: the task id, kills still asked and points earned. */
class SlayerAssignment(val id: String, var count: Int, val points: Int)
