/*
 * Registers the built-in mob content at plugin setup: stat and drop settings for mobs, slayer
 * tasks that target them, the spells only mobs cast and a poison status effect. setup() calls one
 * private helper per mob or mob group, and each helper hands an inline builder, a ready object or
 * a constructor reference to MobVariants.builtin or SlayerTasks.builtin. Several helpers first
 * call addMonsterWithTask with a key, a display name, a decimal, an integer, an item, the entity
 * type, a second integer and a list of Combat values, then register the variant. Spells and the
 * poison effect are registered last, after every variant and task.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.slayertask.Combat
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.variant.Poisonous
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.slayer.SlayerTasks
import com.teltavel.rsmc.statuseffects.StatusEffect
import com.teltavel.rsmc.statuseffects.StatusEffects

import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Items

class BuiltinMobVariants : BuiltinPlugin {
    /**
     * Helpers run in the listed order; 20 of the 31 mob helpers register both a task and a
     * variant, some register only a variant (player, bat, parrot, squid, golems and others), and
     * fish and rabbit register only a task.
     */
    override fun setup() {

        player()

        abyssalDemon()
        bloodveld()
        gargoyle()
        enderDragon()
        blaze()
        ghast()
        magmaCube()
        witherSkeleton()
        zombiePiglin()
        caveSpider()
        creeper()
        phantom()
        skeleton()
        slime()
        spider()
        zombie()

        barrows()
        enderman()
        bears()
        wolf()

        bat()
        chicken()
        cow()
        fish()
        parrot()
        pig()
        rabbit()
        sheep()
        squid()
        golems()

        spells()
    }

    /** What the variants' scripts name: the spells only mobs cast, and the poison of poisonous hits. */
    private fun spells() {
        // The three spell names are each passed through mobSpell inside a single
        // MagicSpells.builtin block.
        MagicSpells.builtin { listOf("dragonfire", "fireBolt", "fireWave").forEach { mobSpell(it) } }
        // The effect is keyed "poison" and built with an empty first list and Poisonous.Poison as
        // the only entry of the second list.
        StatusEffects.builtin { set("poison", StatusEffect(listOf(), listOf(Poisonous.Poison))) }
    }

    private fun player() {
        // The player variant is a prebuilt object, registered with no slayer task.
        MobVariants.builtin(PlayerVariant)
    }

    private fun abyssalDemon() {
        // Here ItemLibrary.infernal_ashes is passed as is, while the other calls pass a stack
        // obtained through getStack().
        addMonsterWithTask(
            "abyssalDemons", "Abyssal Demons", 1.0, 124,
            ItemLibrary.infernal_ashes, EntityLibrary.abyssal_demon.entityType.get(), 85, listOf(Combat(85))
        )
        // The inline builder names the variant "abyssalDemon" and binds it to the single entity
        // type in the list; everything inside the lambda configures that one variant.
        MobVariants.builtin {
            "abyssalDemon"(listOf(EntityLibrary.abyssal_demon.entityType.get())) {
                level(Skills.CONSTITUTION, 150)
                level(Skills.ATTACK, 97)
                level(Skills.STRENGTH, 67)
                level(Skills.DEFENCE, 135)
                // The same bonus of 20 goes to melee, magic and ranged defence, so the three
                // defence bonuses are equal.
                bonus(EquipmentStats.defenceMelee, 20)
                bonus(EquipmentStats.defenceMagic, 20)
                bonus(EquipmentStats.defenceRanged, 20)
                // These two drop tables pass no second argument and so take drop()'s default for
                // it; the last three pass 0.25, 0.25 and 0.02 explicitly.
                drop("mob.abyssalDemon100")
                drop("mob.abyssalDemon")
                drop("mob.charms", 0.25)
                drop("mob.summoning", 0.25)
                drop("mob.talisman", 0.02)
            }
        }
    }

    private fun bloodveld() {
        addMonsterWithTask(
            "bloodvelds", "Bloodvelds", 1.0, 76, ItemLibrary.kit_blood.rune.getStack(),
            EntityLibrary.bloodveld.entityType.get(), 50, listOf(Combat(50))
        )
        MobVariants.builtin(BloodveldMobVariant)
    }

    private fun gargoyle() {
        addMonsterWithTask(
            "gargoyles", "Gargoyles", 1.0, 111,
            ItemLibrary.item_granite_maul.get().getStack(), EntityLibrary.gargoyle.entityType.get(), 75, listOf(Combat(50))
        )
        // A constructor reference hands MobVariants.builtin a function that builds the variant
        // rather than a built instance; gargoyle, ender dragon, ghast, enderman and golems use
        // this form.
        MobVariants.builtin(::BuiltinMobVariantsGargoyle)
    }

    private fun enderDragon() {
        MobVariants.builtin(::BuiltinMobVariantsEnderDragon)
    }


    private fun blaze() {
        // Blaze, ghast and magma cube go through the same task call as the library mobs, but with
        // vanilla item and entity types.
        addMonsterWithTask("blazes", "Blazes", 1.0, 66, Items.f_42585_.getStack(), EntityType.f_20551_, 45, listOf(Combat(25)))
        MobVariants.builtin(BuiltinMobVariantsBlaze)
    }

    private fun ghast() {
        addMonsterWithTask("ghasts", "Ghasts", 1.0, 113, Items.f_42586_.getStack(), EntityType.f_20453_, 60, listOf(Combat(85)))
        MobVariants.builtin(::BuiltinMobVariantsGhast)
    }

    private fun magmaCube() {
        addMonsterWithTask("magmaCubes", "Magma Cubes", 1.0, 43, Items.f_42542_.getStack(), EntityType.f_20468_, 30, listOf(Combat(25)))
        MobVariants.builtin(MagmaCubeVariant)
    }

    private fun witherSkeleton() {
        MobVariants.builtin(BuiltinMobVariantsWitherSkeleton)
    }

    private fun zombiePiglin() {
        MobVariants.builtin(ZombiePiglinVariant)
    }

    private fun caveSpider() {
        // Cave spiders and phantoms pass an empty Combat list, unlike the other addMonsterWithTask
        // calls.
        addMonsterWithTask("caveSpiders", "Cave Spiders", 1.0, 6, Items.f_42591_.getStack(), EntityType.f_20554_, 7, listOf())
        MobVariants.builtin(CaveSpiderMobVariant)
    }

    private fun creeper() {
        // Creepers and phantoms pass 0.25 as the decimal argument where every other
        // addMonsterWithTask call passes 1.0.
        addMonsterWithTask("creepers", "Creepers", 0.25, 23, Items.f_42403_.getStack(), EntityType.f_20558_, 10, listOf(Combat(10)))
        MobVariants.builtin(CreeperMobVariant)
    }

    private fun phantom() {
        addMonsterWithTask("phantoms", "Phantoms", 0.25, 23, Items.f_42714_.getStack(), EntityType.f_20509_, 15, listOf())
        MobVariants.builtin(PhantomVariant)
    }

    private fun skeleton() {
        // Skeletons, spiders, zombies and the passive mobs register prebuilt task objects directly
        // instead of going through addMonsterWithTask.
        SlayerTasks.builtin(BuiltinSkeletonSlayerTask)
        MobVariants.builtin(BuiltinSkeletonMobVariant)
    }

    private fun slime() {
        addMonsterWithTask("slimes", "Slimes", 1.0, 23, Items.f_42518_.getStack(), EntityType.f_20526_, 17, listOf(Combat(15)))
        MobVariants.builtin(BuiltinSlimeMobVariant)
    }

    private fun spider() {
        SlayerTasks.builtin(BuiltinSpiderSlayerTask)
        MobVariants.builtin(BuiltinSpiderMobVariant)
    }

    private fun zombie() {
        SlayerTasks.builtin(BuiltinMobVariantsZombieTask)
        MobVariants.builtin(ZombieVariant)
    }

    private fun barrows() {
        MobVariants.builtin(BuiltinMobVariantsBarrows)
    }

    private fun enderman() {
        addMonsterWithTask("endermen", "Endermen", 1.0, 80, Items.f_42584_.getStack(), EntityType.f_20566_, 58, listOf(Combat(65)))
        MobVariants.builtin(::BuiltinMobVariantsEnderman)
    }

    private fun bears() {
        // One task covers both variants registered after it, polar bear and panda.
        SlayerTasks.builtin(BuiltinMobVariantsBearsTask)
        MobVariants.builtin(BuiltinMobVariantsPolarBear)
        MobVariants.builtin(BuiltinMobVariantsPanda)
    }

    private fun wolf() {
        SlayerTasks.builtin(BuiltinMobVariantsWolfTask)
        MobVariants.builtin(BuiltinMobVariantsWolfVariant)
    }

    private fun bat() {
        MobVariants.builtin(BuiltinMobVariantsBat)
    }

    private fun chicken() {
        SlayerTasks.builtin(ChickenSlayerTask)
        MobVariants.builtin(ChickenMobVariant)
    }

    private fun cow() {
        SlayerTasks.builtin(CowSlayerTask)
        MobVariants.builtin(CowMobVariant)
    }

    private fun fish() {
        // Fish get only a slayer task, built from a constructor reference, and no mob variant.
        SlayerTasks.builtin(::BuiltinMobVariantsFishTask)
    }

    private fun parrot() {
        MobVariants.builtin(ParrotVariant)
    }

    private fun pig() {
        SlayerTasks.builtin(PigSlayerTask)
        MobVariants.builtin(PigVariant)
    }

    private fun rabbit() {
        // Rabbits, like fish, get a task but no variant.
        SlayerTasks.builtin(RabbitSlayerTask)
    }

    private fun sheep() {
        SlayerTasks.builtin(BuiltinSheepSlayerTask)
        MobVariants.builtin(BuiltinSheepMobVariant)
    }

    private fun squid() {
        MobVariants.builtin(BuiltinMobVariantsSquid)
    }

    private fun golems() {
        // Golems are the last variant registered before spells() runs.
        MobVariants.builtin(::BuiltinMobVariantsGolems)
    }
}
