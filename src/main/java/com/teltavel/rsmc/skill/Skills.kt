/*
 * Defines each skill as a property of a singleton registry. Each property calls skill(), which
 * registers a SkillBase and attaches an overview guide keyed by the skill's name. The init block
 * then gives the five combat skills a shared fighting-styles guide. Kotlin runs property
 * initializers and init blocks in textual order, so every skill already exists and holds its
 * overview guide before init runs.
 */
package com.teltavel.rsmc.skill

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.skill.guide.SkillOverviewGuide
import com.teltavel.rsmc.skill.guide.TitledBasicGuide
import com.teltavel.rsmc.util.IterableObject
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.LivingEntity

object Skills : IterableObject<SkillBase>() {

    /**
     * The last argument is an index that differs for each skill and does not follow declaration
     * order: STRENGTH is 3 while RANGED is 1. Code must not treat one as the other.
     */
    val ATTACK = skill("attack", Colors.Skill.attack, 0 to 0, 0)
    val STRENGTH = skill("strength", Colors.Skill.strength, 0 to 1, 3)
    val DEFENCE = skill("defence", Colors.Skill.defence, 0 to 2, 6)
    val RANGED = skill("ranged", Colors.Skill.ranged, 0 to 3, 1)
    val MAGIC = skill("magic", Colors.Skill.magic, 0 to 4, 2)
    val CONSTITUTION = skill("constitution", Colors.Skill.constitution, 0 to 5, 9) { _, _, _ -> }
    /**
     * Prayer points shift by ten per level gained or lost. Going from level 5 to 7 adds 20.0, and
     * dropping back subtracts it.
     */
    val PRAYER = skill("prayer", Colors.Skill.prayer, 0 to 6, 10) { oldLevel, newLevel, entity ->
        val prayer = entity.getRsmc().prayer
        prayer.prayerPoints += (newLevel - oldLevel) * 10.0
    }
    val SUMMONING = skill("summoning", Colors.Skill.summoning, 0 to 7, 11)

    val FARMING = skill("farming", Colors.Skill.farming, 1 to 0, 14)
    val FISHING = skill("fishing", Colors.Skill.fishing, 1 to 1, 20)
    val MINING = skill("mining", Colors.Skill.mining, 1 to 2, 12)
    val HUNTER = skill("hunter", Colors.Skill.hunter, 1 to 3, 18)
    val WOODCUTTING = skill("woodcutting", Colors.Skill.woodcutting, 1 to 4, 13)
    val AGILITY = skill("agility", Colors.Skill.agility, 1 to 5, 25)
    val SLAYER = skill("slayer", Colors.Skill.slayer, 1 to 6, 24)
    val THIEVING = skill("thieving", Colors.Skill.thieving, 1 to 7, 27)

    val HERBLORE = skill("herblore", Colors.Skill.herblore, 2 to 0, 17)
    val COOKING = skill("cooking", Colors.Skill.cooking, 2 to 1, 23)
    val SMITHING = skill("smithing", Colors.Skill.smithing, 2 to 2, 15)
    val RUNECRAFTING = skill("runecrafting", Colors.Skill.runecrafting, 2 to 3, 26)
    val CRAFTING = skill("crafting", Colors.Skill.crafting, 2 to 4, 21)
    val FLETCHING = skill("fletching", Colors.Skill.fletching, 2 to 5, 19)
    val FIREMAKING = skill("firemaking", Colors.Skill.firemaking, 2 to 6, 16)
    val CONSTRUCTION = skill("construction", Colors.Skill.construction, 2 to 7, 22)

    private fun skill(
        name: String,
        colors: Pair<Int, Int>,
        coordinates: Pair<Int, Int>,
        index: Int,
        onLevelChange: (Int, Int, LivingEntity) -> Unit = { _, _, _ -> }
    ): SkillBase {

        val skill = register(SkillBase(name, colors, coordinates, index, onLevelChange))

        // This is added right after registration, so each skill's overview guide uses a key such
        // as guide.attack.overview.
        skill.skillGuide.addGuide(SkillOverviewGuide(skill, "guide.$name.overview"))
        return skill
    }

    init {
        val bases: Array<SkillBase> = arrayOf(ATTACK, STRENGTH, DEFENCE, RANGED, MAGIC)

        bases.forEach {
            val guide = TitledBasicGuide(
                TranslatableComponent("guide.combat.fighting_styles.title"),
                it,
                "guide.combat.fighting_styles.description"
            )
            it.skillGuide.addGuide(guide)
        }
    }
}
