/*
 * Returns a reference bound to this kit's rune, to be invoked later on that same kit.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.kit.RuneItemKit

internal fun emeraldRune(kit: RuneItemKit) = kit::rune
