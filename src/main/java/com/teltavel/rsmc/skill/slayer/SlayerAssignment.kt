package com.teltavel.rsmc.skill.slayer

/** A slayer task given out: the task id, kills asked and points earned. */
class SlayerAssignment(val id: String, val count: Int, val points: Int)
