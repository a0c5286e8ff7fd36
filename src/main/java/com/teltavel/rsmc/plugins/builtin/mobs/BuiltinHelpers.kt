/*
 * Registers mob data for the built-in plugin: drop-table keys, combat types, defence bonuses and
 * levels on mob variant builders, mob-only spells, dragon drop tables and slayer tasks. Variant
 * helpers only name drop tables as "mob.<name>" strings, and dragonFamilyDrops creates tables
 * under those names. The dragon helpers stack: setDragon combines basicDrops, summoningDrops,
 * hasDragonfire and dragonBonuses on one builder.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.droptable.DropTable
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.DragonhideItemKit
import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.magic.spell.SpellProjectileData
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.slayertask.Combat
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.variant.RandomSpellSelect
import com.teltavel.rsmc.scripts.SlayerTaskScript
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.slayer.SlayerMonster
import com.teltavel.rsmc.skill.slayer.SlayerMonsters
import com.teltavel.rsmc.skill.slayer.SlayerTask
import com.teltavel.rsmc.skill.slayer.SlayerTasks

import net.minecraft.network.chat.TextComponent
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items

/**
 * Charm and summoning drops
 */
fun MobVariants.Builder.summoningDrops() {
    // Both table keys are fixed and take the extra argument 0.25, unlike basicDrops, which passes
    // none.
    drop("mob.charms", 0.25)
    drop("mob.summoning", 0.25)
}

/**
 * References the table pair "mob.<name>100" and "mob.<name>". For example, "babyRedDragon" gives
 * "mob.babyRedDragon100" and "mob.babyRedDragon", the names dragonFamilyDrops registers for a
 * "red" family.
 */
fun MobVariants.Builder.basicDrops(name: String) {
    drop("mob.${name}100")
    drop("mob.${name}")
}

/**
 * One shared selector listing the single spell name "dragonfire". Every variant passed through
 * hasDragonfire attaches this same instance.
 */
val dragonfire = RandomSpellSelect(listOf("dragonfire"))

/** A spell only mobs cast, named by their spell-select scripts: a combat projectile, in the "Monster" book. */
fun MagicSpells.mobSpell(name: String) = set(name, MagicSpell(name, TextComponent(name), TextComponent(""), "Monster", 60L, 60L, 2.0,
    SkillRequirements(), true, listOf(), SpellProjectileData(false), null, false, null, null, listOf(), listOf()))

/**
 * type is used as given, in lowercase style, so "red" gives the keys "mob.redDragon100" and
 * "mob.redDragon".
 */
fun MobVariants.Builder.setDragon(type: String) {
    basicDrops("${type}Dragon")
    summoningDrops()
    hasDragonfire()
    dragonBonuses()
}

fun MobVariants.Builder.hasDragonfire() {
    // Both melee and magic are registered, so the variant is not limited to the dragonfire spell.
    uses(CombatTypes.magic)
    uses(CombatTypes.melee)
    attach("dragonfire", dragonfire)
}

fun MobVariants.Builder.immuneToPoison() {
    setTo("immuneToPoison", true)
}

fun MobVariants.Builder.dragonBonuses() {
    bonus(EquipmentStats.defenceMelee, 70)
    bonus(EquipmentStats.defenceMagic, 60)
    bonus(EquipmentStats.defenceRanged, 50)
}

fun MobVariants.Builder.metalDragonBonuses() {
    bonus(EquipmentStats.defenceMelee, 70)
    bonus(EquipmentStats.defenceMagic, 30)
    bonus(EquipmentStats.defenceRanged, 90)
}

/**
 * Sets attack, strength and defence to the same level
 */
fun MobVariants.Builder.asd(level: Int) {
    level(Skills.ATTACK, level)
    level(Skills.STRENGTH, level)
    level(Skills.DEFENCE, level)
}

/**
 * Constitution is ten above the shared level: level 20 gives attack, strength and defence 20 and
 * constitution 30.
 */
fun MobVariants.babyDragon(family: EntityLibrary.DragonFamily, level: Int) {
    val entityType = family.baby.entityType

    val builder = MobVariants.Builder()
    builder.asd(level)
    builder.level(Skills.CONSTITUTION, level + 10)
    builder.bonus(EquipmentStats.defenceMelee, 50)
    builder.bonus(EquipmentStats.defenceMagic, 40)
    builder.bonus(EquipmentStats.defenceRanged, 30)
    // The type is capitalised so the keys match the names set in dragonFamilyDrops.
    builder.basicDrops("baby${family.type.capitalize()}Dragon")
    // The same key names the variant and is stored against it. The variant applies only to the
    // baby entity type.
    val key = entityType.id.m_135815_()
    set(key, builder.getVariant(key, listOf(entityType.get())))
}

fun DropTables.dragonFamilyDrops(family: EntityLibrary.DragonFamily, kit: DragonhideItemKit) {
    val type = family.type
    val capitalType = type.capitalize()

    // A single entry with weight 1 is the table's only possible pick. It is built from the medium
    // bones item, the value 30.0 and the baby entity type.
    val baby100 = DropTables.Builder().apply {
        weighted(
            ItemLibrary.item_bones_medium.get().getItem(
                30.0,
                family.baby.entityType.get()
            ), 1f
        )
    }
    set("mob.baby${capitalType}Dragon100", DropTable(baby100.drops))

    val baby = DropTables.Builder().apply {
        // With weights 9 and 1, the hide takes one part in ten of the total weight.
        weighted(Items.f_41852_, 9f)
        weighted(kit.hide, 1f)
    }
    set("mob.baby${capitalType}Dragon", DropTable(baby.drops))

    val adult100 = DropTables.Builder().apply {
        // Both drops sit in one weighted entry, so the large bones and the hide are picked
        // together.
        weighted(
            listOf(
                drop(
                    ItemLibrary.item_bones_large.get().getItem(
                        72.0,
                        family.adult.entityType.get()
                    )
                ),
                drop(kit.hide)
            ),
            1f
        )
    }
    set("mob.${type}Dragon100", DropTable(adult100.drops))
}

/**
 * The id is "<type>Dragons" and the display name is capitalised ("redDragons", "Red Dragons"). The
 * task covers every entity type in the family and uses the hide stack as its icon.
 */
fun dragonTask(family: EntityLibrary.DragonFamily, kit: DragonhideItemKit, rating: Int, combat: Int) {
    SlayerTasks.builtin {
        set(
            "${family.type}Dragons",
            SlayerTask.singleRating(
                "${family.type.capitalize()} Dragons",
                0.75,
                rating,
                kit.hide.getStack(),
                family.entityTypes,
                listOf(Combat(combat))
            )
        )
    }
}

fun addMonsterWithTask(
    taskId: String,
    taskName: String,
    killCount: Double,
    rating: Int,
    itemIcon: ItemStack,
    entityType: EntityType<out LivingEntity>,
    slayerLevel: Int,
    scripts: List<SlayerTaskScript>
) {
    // rating..rating is a range with one value, matching the single fixed rating.
    SlayerTasks.builtin {
        set(
            taskId,
            SlayerTask(
                taskName,
                killCount,
                rating..rating,
                itemIcon,
                listOf(entityType),
                scripts
            )
        )
    }

    // The same icon is reused for the monster entry, which requires the given Slayer level for
    // this entity type.
    SlayerMonsters.builtin {
        set(
            entityType,
            SlayerMonster(
                entityType,
                itemIcon,
                SkillRequirements().require(Skills.SLAYER, slayerLevel),
                emptyList()
            )
        )
    }
}
