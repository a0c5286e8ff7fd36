/*
 * Builds the fixed set of charms and registers each one. Every charm pairs a name, a gem kit, a
 * jewellery base item, an icon, a behaviour and an optional stat setup, and goes through the
 * inherited register. The three charm overloads differ only in how the icon is supplied, and each
 * turns it into an ItemStack before building the Charm. withEvents then passes the finished charm
 * to each hook function. The vals initialize top to bottom, so register is called in declaration
 * order.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.RegenerationEvent
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary.block_smelter
import com.teltavel.rsmc.library.item.ItemLibrary.common_bones
import com.teltavel.rsmc.library.item.ItemLibrary.item_amulet
import com.teltavel.rsmc.library.item.ItemLibrary.item_arrowshaft
import com.teltavel.rsmc.library.item.ItemLibrary.item_bracelet
import com.teltavel.rsmc.library.item.ItemLibrary.item_gold_coin
import com.teltavel.rsmc.library.item.ItemLibrary.item_necklace
import com.teltavel.rsmc.library.item.ItemLibrary.item_ring
import com.teltavel.rsmc.library.item.ItemLibrary.item_rune_essence
import com.teltavel.rsmc.library.item.ItemLibrary.item_seed_nest
import com.teltavel.rsmc.library.item.ItemLibrary.kit_diamond
import com.teltavel.rsmc.library.item.ItemLibrary.kit_dragon
import com.teltavel.rsmc.library.item.ItemLibrary.kit_dragonstone
import com.teltavel.rsmc.library.item.ItemLibrary.kit_emerald
import com.teltavel.rsmc.library.item.ItemLibrary.kit_guam
import com.teltavel.rsmc.library.item.ItemLibrary.kit_jade
import com.teltavel.rsmc.library.item.ItemLibrary.kit_mind
import com.teltavel.rsmc.library.item.ItemLibrary.kit_onyx
import com.teltavel.rsmc.library.item.ItemLibrary.kit_opal
import com.teltavel.rsmc.library.item.ItemLibrary.kit_ore_iron
import com.teltavel.rsmc.library.item.ItemLibrary.kit_redberry
import com.teltavel.rsmc.library.item.ItemLibrary.kit_ruby
import com.teltavel.rsmc.library.item.ItemLibrary.kit_sapphire
import com.teltavel.rsmc.library.item.ItemLibrary.kit_shrimp
import com.teltavel.rsmc.library.item.ItemLibrary.kit_steel
import com.teltavel.rsmc.library.item.ItemLibrary.kit_topaz
import com.teltavel.rsmc.library.item.ItemLibrary.kit_whiteberry
import com.teltavel.rsmc.library.kit.GemItemKit
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.util.IterableObject
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.ItemLike
import net.minecraftforge.registries.RegistryObject

/**
 * As a Kotlin object, Charms initializes on first access. At that point every val below runs,
 * including each eager registry get.
 */
object Charms : IterableObject<Charm>() {
    /**
     * This overload uses the given ItemStack as the icon directly, with no conversion.
     */
    private fun <A : Item> charm(name: String, gem: GemItemKit, item: RegistryObject<A>, icon: ItemStack, behavior: CharmBehavior = DefaultBehavior, statSetup: (MutableMap<EquipmentStat, Int>) -> Unit = {}): Charm {
        // item.get() resolves the registry entry right away, so this object must not be
        // initialized before the item registries are filled.
        return register(Charm(name, icon, gem, item.get(), behavior, statSetup))
    }

    /**
     * This overload takes a plain item or block, such as Items.FEATHER, and converts it with the
     * getStack extension.
     */
    private fun <A : Item> charm(name: String, gem: GemItemKit, item: RegistryObject<A>, icon: ItemLike, behavior: CharmBehavior = DefaultBehavior, statSetup: (MutableMap<EquipmentStat, Int>) -> Unit = {}): Charm {
        return register(Charm(name, icon.getStack(), gem, item.get(), behavior, statSetup))
    }

    /**
     * This overload resolves the icon's RegistryObject with get() at construction, so the icon's
     * registry must be filled as well. Separate type parameters let the icon and base item be
     * different Item subtypes.
     */
    private fun <A : Item, B : Item> charm(
        name: String,
        gem: GemItemKit,
        item: RegistryObject<A>,
        icon: RegistryObject<B>,
        behavior: CharmBehavior = DefaultBehavior,
        statSetup: (MutableMap<EquipmentStat, Int>) -> Unit = {}
    ): Charm {
        return register(Charm(name, icon.get().getStack(), gem, item.get(), behavior, statSetup))
    }

    /**
     * Each hook is a plain (Charm) -> Unit and runs once, in argument order. Returning the
     * receiver lets the call chain inside a val initializer. With no arguments, the charm comes
     * back unchanged.
     */
    private fun Charm.withEvents(vararg events: (Charm) -> Unit): Charm {
        events.forEach {
            it(this)
        }
        return this
    }


    /**
     * This implements CharmBehavior with no overrides. It is the default for every charm that
     * passes no behaviour.
     */
    private object DefaultBehavior : CharmBehavior

    /**
     * Homeport is the only charm that passes its own behaviour object (CharmHomeport) instead of
     * event hooks.
     */
    val charm_homeport = charm("homeport", kit_jade, item_ring, Items.RED_BED, CharmHomeport)

    val charm_searing = charm("searing", kit_topaz, item_ring, kit_shrimp.cooked).withEvents(CharmSearing)

    val charm_recoil = charm("recoil", kit_sapphire, item_ring, kit_steel.sword).withEvents(CharmRecoil)

    val charm_momentum = charm("momentum", kit_emerald, item_ring, kit_steel.spade).withEvents(CharmMomentum)

    /**
     * block_smelter is resolved with get() here, before the call, so the ItemLike overload
     * receives the block itself.
     */
    val charm_forging = charm("forging", kit_ruby, item_ring, block_smelter.get()).withEvents(CharmForging)

    val charm_life = charm("life", kit_diamond, item_ring, Items.GOLDEN_APPLE).withEvents(CharmLife)

    val charm_wealth = charm("wealth", kit_dragonstone, item_ring, item_gold_coin).withEvents(CharmWealth)

    /**
     * Unlike the other hooks, CharmRegeneration is built per charm from a target and an Int. Here
     * it gets SPECIAL and 3; the health charm further down gets HEALTH and 6.
     */
    val charm_special_regeneration = charm("special_regeneration", kit_onyx, item_ring, kit_dragon.dagger).withEvents(CharmRegeneration(RegenerationEvent.Target.SPECIAL, 3))

    /**
     * Necklace charms start here. They use the same overload selection as the rings, chosen by the
     * icon's type.
     */
    val charm_devotion = charm("devotion", kit_opal, item_necklace, common_bones).withEvents(CharmDevotion)

    val charm_agile = charm("agile", kit_topaz, item_necklace, kit_steel.boots).withEvents(CharmAgile)

    val charm_binding = charm("binding", kit_emerald, item_necklace, item_rune_essence).withEvents(CharmBinding)

    val charm_phoenix = charm("phoenix", kit_diamond, item_necklace, Items.FEATHER).withEvents(CharmPhoenix)

    val charm_experience = charm("experience", kit_onyx, item_necklace, item_arrowshaft).withEvents(CharmExperience)


    val charm_angler = charm("angler", kit_topaz, item_bracelet, kit_shrimp.raw).withEvents(CharmAngler)

    val charm_infernus = charm("infernus", kit_sapphire, item_bracelet, kit_ore_iron.item).withEvents(CharmInfernus)

    val charm_cleaner = charm("cleaner", kit_emerald, item_bracelet, kit_guam.harvest).withEvents(CharmCleaner)

    /**
     * The registered name is "scorch", so anything that looks this charm up by name must use that
     * string, not the val's name.
     */
    val charm_scorcher = charm("scorch", kit_ruby, item_bracelet, Items.FLINT_AND_STEEL).withEvents(CharmScorch)

    val charm_forgemaster = charm("forgemaster", kit_diamond, item_bracelet, kit_steel.hammer).withEvents(CharmForgemaster)

    val charm_health_regeneration = charm("health_regeneration", kit_onyx, item_bracelet, kit_redberry.harvest).withEvents(CharmRegeneration(RegenerationEvent.Target.HEALTH, 6))

    val charm_apothecary = charm("apothecary", kit_opal, item_amulet, kit_whiteberry.harvest).withEvents(CharmApothecary)

    val charm_luck = charm("luck", kit_topaz, item_amulet, item_seed_nest).withEvents(CharmLuck)

    /**
     * The arguments are named so that statSetup can be given. CharmStats.accuracy receives the
     * MutableMap of EquipmentStat to Int for this charm, which the default statSetup leaves
     * untouched.
     */
    val charm_accuracy = charm(
        "accuracy",
        kit_sapphire,
        item_amulet,
        kit_mind.rune,
        behavior = DefaultBehavior,
        statSetup = CharmStats.accuracy
    ).withEvents(ConsumeOnAttack)

    val charm_defence = charm(
        "defence",
        kit_emerald,
        item_amulet,
        kit_steel.chestplate,
        behavior = DefaultBehavior,
        statSetup = CharmStats.defence
    ).withEvents(ConsumeOnAttacked)

    val charm_strength = charm(
        "strength",
        kit_ruby,
        item_amulet,
        kit_steel.sword,
        behavior = DefaultBehavior,
        statSetup = CharmStats.strength
    ).withEvents(ConsumeOnDamage)

    /**
     * Power attaches all three consume hooks, so attacking, being attacked and dealing damage each
     * reach it.
     */
    val charm_power = charm(
        "power",
        kit_diamond,
        item_amulet,
        kit_steel.scimitar,
        behavior = DefaultBehavior,
        statSetup = CharmStats.power
    ).withEvents(ConsumeOnAttack, ConsumeOnAttacked, ConsumeOnDamage)


    /**
     * CharmGlory runs before the three consume hooks, since withEvents applies them in the order
     * listed.
     */
    val charm_glory = charm(
        "glory",
        kit_dragonstone,
        item_amulet,
        kit_diamond.uncut_gem,
        behavior = DefaultBehavior,
        statSetup = CharmStats.glory
    ).withEvents(CharmGlory, ConsumeOnAttack, ConsumeOnAttacked, ConsumeOnDamage)

    /**
     * Fury carries the same hooks as power and differs only in gem kit, icon and stat setup.
     */
    val charm_fury = charm(
        "fury",
        kit_onyx,
        item_amulet,
        kit_steel.warhammer,
        behavior = DefaultBehavior,
        statSetup = CharmStats.fury
    ).withEvents(ConsumeOnAttack, ConsumeOnAttacked, ConsumeOnDamage)

}
