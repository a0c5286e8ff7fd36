package com.teltavel.rsmc.scripts.wrapped

import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TextComponent

/** A script result read as a component; plain strings become literal text. */
internal fun Any?.toComponent(): Component? = when (this) {
    is Component -> this
    is String -> TextComponent(this)
    else -> null
}

/** A script result read as a list: Java collections and script arrays (maps of index to value). */
internal fun Any?.asScriptList(): List<Any?> = when (this) {
    is Collection<*> -> toList()
    is Map<*, *> -> values.toList()
    else -> emptyList()
}
