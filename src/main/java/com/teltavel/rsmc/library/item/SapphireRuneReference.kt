package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.kit.RuneItemKit

/** Bound reference to the kit's rune item. */
fun sapphireRuneReference(kit: RuneItemKit) = kit::rune
