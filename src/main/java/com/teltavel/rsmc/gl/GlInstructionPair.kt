/*
 * Couples an action that turns a render state on with the one that turns it off.
 */
package com.teltavel.rsmc.gl

data class GlInstructionPair(val enable: () -> Unit, val disable: () -> Unit)
