/*
 * Turns skill requirements into guide entries, one per required skill, each showing that skill's
 * level and listing the other skills' requirements as extra lines. The string-key overloads expand
 * a key into translation keys, and the category overloads add each guide to the skill's skillGuide
 * under that category. The two callback overloads do the real work, for an ItemStack with given
 * requirements or an Item whose equipment requirements are looked up. addBreakRequirementWithGuide
 * also registers a block break requirement before building its guide.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.BreakRequirements
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.combat.equipmentDetails
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.ItemGuide
import com.teltavel.rsmc.skill.guide.TitledItemGuide
import com.teltavel.rsmc.skill.guide.plugin.Guides

import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.Block

object GuideHelper {
    /**
     * Only the notification and description keys are derived, and category is used as given; key
     * "iron" gives "guide.iron.notification".
     */
    fun addItemGuidesFromRequirements(item: Item, key: String, category: String) {
        addItemGuidesFromRequirements(
            item,
            "guide.$key.notification",
            "guide.$key.description",
            category
        )
    }

    /**
     * Unlike the Item overload, the category is also derived, as "guide.$key.category".
     */
    fun addItemGuidesFromRequirements(stack: ItemStack, req: SkillRequirements, key: String) {
        addItemGuidesFromRequirements(
            stack,
            req,
            "guide.$key.notification",
            "guide.$key.description",
            "guide.$key.category",
        )
    }

    fun addItemGuidesFromRequirements(
        stack: ItemStack,
        req: SkillRequirements,
        n: String,
        d: String,
        category: String
    ) {
        addItemGuidesFromRequirements(stack, req, n, d) { skill, guide ->
            skill.skillGuide.addGuide(guide, category)
        }
    }

    fun addItemGuidesFromRequirements(
        item: Item,
        notification: String,
        description: String,
        category: String,
        materialName: String? = null
    ) = addItemGuidesFromRequirements(
        item, notification, description, materialName
    ) { skill, guide ->
        skill.skillGuide.addGuide(guide, category)
    }

    fun addItemGuidesFromRequirements(
        stack: ItemStack,
        req: SkillRequirements,
        n: String,
        d: String,
        callback: (skill: SkillBase, guide: Guide) -> Unit
    ) {
        // Keyed by skill, so if req lists a skill twice, the later level replaces the earlier one.
        val mapped = hashMapOf<SkillBase, Pair<Int, Component>>()

        req.use {
            mapped[it.skillBase] = it.level to TranslatableComponent(
                "guide.require_other.description",
                it.skillBase.displayName,
                it.level
            )
        }

        mapped.forEach { (skill, pair) ->
            // Descriptions of the requirements for every other skill
            val filtered = mapped.filterKeys { it !== skill }.values.map { it.second }
            // Destructuring keeps only the first element of the pair, the level.
            val (level) = pair

            callback(skill, ItemGuide(
                level,
                stack,
                TranslatableComponent(n, stack.m_41786_()),
                TranslatableComponent(d, stack.m_41786_()),
                *(filtered.toTypedArray())
            ))
        }
    }

    fun addItemGuidesFromRequirements(
        item: Item,
        notification: String,
        description: String,
        materialName: String? = null,
        callback: (skill: SkillBase, guide: Guide) -> Unit
    ) {
        val stack = item.stack
        // Adds nothing when the item has no equipment details or no equip requirements.
        val req = item.equipmentDetails?.getEquipRequirements(item.stack) ?: return
        val mapped = hashMapOf<SkillBase, Pair<Int, Component>>()

        req.use {
            mapped[it.skillBase] = it.level to TranslatableComponent(
                "guide.require_other.description",
                it.skillBase.displayName,
                it.level
            )
        }

        // One title object feeds both texts, so a material name replaces the stack's name
        // everywhere in this guide.
        val title: Component =
            if (materialName != null) TranslatableComponent(materialName) else stack.m_41786_()

        // These shadow the key parameters; from here on they are the built components.
        val notification = TranslatableComponent(notification, title)
        val description = TranslatableComponent(description, title)

        mapped.forEach { (skill, pair) ->
            // Descriptions of the requirements for every other skill
            val filtered = mapped.filterKeys { it !== skill }.values.map { it.second }
            val (level) = pair

            callback(skill, TitledItemGuide(
                level,
                stack,
                title,
                notification,
                description,
                *(filtered.toTypedArray())
            ))
        }
    }

    /**
     * With a skill named "mining" and category "ore", the keys become
     * "guide.mining.ore.notification" and so on, filed under "guide.mining.ore.category".
     */
    fun addBreakRequirementWithGuide(
        block: Block,
        skill: SkillBase,
        level: Int,
        exp: Double,
        category: String
    ) {
        val req = SkillRequirements().require(skill, level, exp)
        BreakRequirements.builtin {
            // The requirement is stored under the block's item, not the block itself.
            val item = block.m_5456_()
            this[item] = req
        }
        Guides.builtin {
            addItemGuidesFromRequirements(
                block.stack,
                req,
                "${skill.name}.$category"
            )
        }
    }
}
