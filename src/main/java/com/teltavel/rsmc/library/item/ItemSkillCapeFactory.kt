/*
 * Creates a skill cape item for one skill, with an armor texture chosen by name and a tint taken
 * from the skill. The cape is returned only after equipment details for that skill are attached.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemSkillCape
import com.teltavel.rsmc.library.item.colors.SkillCapeColor
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.combat.equipment.detail.SkillCapeEquipmentDetails
import com.teltavel.rsmc.skill.combat.setEquipmentDetails
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.Item

internal class ItemSkillCapeFactory(private val tab: CreativeModeTab, private val name: String, private val skill: SkillBase) : () -> Item {

    override fun invoke(): Item {
         // For name "attack" the texture becomes rsmc:textures/models/armor/skills/attack.png, so
         // name selects the texture file.
         return ItemSkillCape(tab.props.m_41487_(1), ResourceLocation("rsmc", "textures/models/armor/skills/$name.png")).tint(SkillCapeColor(skill)).apply {
             setEquipmentDetails(this, SkillCapeEquipmentDetails(skill))
         }
    }
}
