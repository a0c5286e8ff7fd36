/*
 * Colors a skill cape with its skill's base and trim colors.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import com.teltavel.rsmc.skill.SkillBase
import net.minecraft.world.item.ItemStack

class SkillCapeColor(private val skill: SkillBase) : ItemColorDelegate {

    override fun getColor(stack: ItemStack, layer: Int): Int {
        val (base, trim) = skill.colors

        return when (layer) {
            0 -> base
            // Only a stack whose tag check on "trimmed" returns true shows the trim; with no tag
            // the comparison is false, so the base color is used.
            1 -> if (stack.m_41783_()?.m_128441_("trimmed") == true) trim else base
            else -> base
        }
    }
}
