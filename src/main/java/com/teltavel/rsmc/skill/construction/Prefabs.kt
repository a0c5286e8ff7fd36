package com.teltavel.rsmc.skill.construction

/** The prefabs are the constructions registered as prefab, by block id. */
object Prefabs {
    fun getPrefab(id: String): Prefab? = Constructions.getItem(id)?.takeIf { it.prefab }
}
