package com.teltavel.rsmc.skill.construction

object Prefabs {
    fun getPrefab(id: String): Prefab? = throw NotImplementedError()
}
