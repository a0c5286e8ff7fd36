/*
 * Scoped helpers that switch render state or the pose around a block and restore it afterwards.
 */
package com.teltavel.rsmc.gl

import com.mojang.blaze3d.vertex.PoseStack

/**
 * Restores run in array order, not reversed.
 */
inline fun gl(pairs: Array<GlInstructionPair>, block : () -> Unit) {
	pairs.forEach { it.enable() }
	block()
	pairs.forEach { it.disable() }
}

inline fun gli(pairs: Array<GlInstructionPair>, block : () -> Unit) {
	pairs.forEach { it.disable() }
	block()
	pairs.forEach { it.enable() }
}

inline fun PoseStack.use(block: () -> Unit) {
	pushPose()
	block()
	popPose()
}
