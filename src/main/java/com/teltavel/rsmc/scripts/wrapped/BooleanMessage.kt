/*
 * A success flag paired with an optional message component, returned by scripts.
 */
package com.teltavel.rsmc.scripts.wrapped

import net.minecraft.network.chat.Component

class BooleanMessage(val success: Boolean, val message: Component?)
