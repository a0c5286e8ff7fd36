/*
 * Collects the mod's command objects in a list when the object is initialized, and registers each
 * one with the given dispatcher in list order.
 */
package com.teltavel.rsmc.command

import com.mojang.brigadier.CommandDispatcher
import net.minecraft.commands.CommandSourceStack

object RSMCCommands {
    fun register(dispatcher: CommandDispatcher<CommandSourceStack>) {
        commands.forEach {
            it.register(dispatcher)
        }
    }

    /**
     * init fills this list and register walks it, so a command added in init gets registered.
     */
    private val commands = ArrayList<RSMCCommand>()

    init {
        commands.add(CommandTrimItem)
        commands.add(CommandCharmItem)
        commands.add(CommandSetLevel)
        commands.add(CommandExp)
        commands.add(CommandReloadPlugins)
        commands.add(CommandItemExchange)
        commands.add(CommandSetCoins)
        commands.add(CommandTransferCoins)
    }
}
