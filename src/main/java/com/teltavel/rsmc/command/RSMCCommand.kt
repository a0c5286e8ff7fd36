/*
 * Defines the registration contract that each rsmc command object implements. It also provides the
 * shared Brigadier helpers that declare word and integer arguments and read them back by the same
 * name.
 */
package com.teltavel.rsmc.command

import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.arguments.IntegerArgumentType
import com.mojang.brigadier.arguments.StringArgumentType
import com.mojang.brigadier.context.CommandContext
import net.minecraft.commands.CommandSourceStack
import net.minecraft.commands.Commands

interface RSMCCommand {
    fun register(dispatcher: CommandDispatcher<CommandSourceStack>)
}

/**
 * StringArgumentType.word() takes a single token without spaces, so names passed through it cannot
 * contain spaces.
 */
fun wordArg(name: String) = Commands.m_82129_(name, StringArgumentType.word())

fun intArg(name: String) = Commands.m_82129_(name, IntegerArgumentType.integer())

/**
 * The name must match an argument declared on the executed path; otherwise Brigadier throws
 * instead of returning a value.
 */
fun CommandContext<CommandSourceStack>.string(name: String): String = StringArgumentType.getString(this, name)

fun CommandContext<CommandSourceStack>.int(name: String): Int = IntegerArgumentType.getInteger(this, name)
