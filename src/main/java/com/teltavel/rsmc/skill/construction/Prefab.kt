package com.teltavel.rsmc.skill.construction

import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player

/**
 * What a carpenter table makes; called when the player completes it.
 */
interface Prefab {
    val id: String
    fun onRecipeCompleted(inventory: Container, player: Player)
}
