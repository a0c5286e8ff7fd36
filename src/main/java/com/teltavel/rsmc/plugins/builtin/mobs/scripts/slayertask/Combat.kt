package com.teltavel.rsmc.plugins.builtin.mobs.scripts.slayertask

import com.teltavel.rsmc.plugins.api.script.BuiltinScript
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripts.SlayerTaskScript
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent

/**
 * The task is given only to players of at least combat [level].
 */
@BuiltinScript
class Combat(private val level: Int) : SlayerTaskScript {
    override fun isValid(entity: EntityWrapper): Boolean = throw NotImplementedError()

    override val description: Component get() = TranslatableComponent("guide.slayer.tasks.combat", level)
}
