/*
 * Defines the built-in thieving content for villagers: one drop table each for the armorer,
 * fisherman, librarian and toolsmith, a default "villager.none" table, and one pickpocket target
 * that draws from that default table. Every table lists coins first, at weight 15 or at 10 for the
 * default, followed by item entries.
 */
package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.droptable.DropPicker
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.thieving.Pickpocket
import com.teltavel.rsmc.skill.thieving.Pickpockets
import net.minecraft.network.chat.TextComponent
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.npc.VillagerProfession

object BuiltinPickpockets {
    /**
     * Weights sum to 45 here: 15 for coins, 5 for each of the five bronze pieces and 1 for each of
     * the five iron pieces.
     */
    val armorer = builtin<DropTables> {
        "villager.armorer" {
            weighted(drop(ItemLibrary.item_gold_coin.get(), 20, 75), 15f)
            // Each kit is paired with its weight, so adding a kit to the array gives it all five
            // armour entries at that weight.
            for ((kit, base) in arrayOf(ItemLibrary.kit_bronze to 5f, ItemLibrary.kit_iron to 1f)) {
                weighted(kit.boots, base)
                weighted(kit.platelegs, base)
                weighted(kit.plateskirt, base)
                weighted(kit.chainmail, base)
                weighted(kit.helmet, base)
            }
        }
    }

    /**
     * Weights sum to 35, falling from 5 for shrimp and crayfish to 1 for anchovies.
     */
    val fisherman = builtin<DropTables> {
        "villager.fisherman" {
            weighted(drop(ItemLibrary.item_gold_coin.get(), 15, 60), 15f)
            weighted(ItemLibrary.kit_shrimp.raw, 5f)
            weighted(ItemLibrary.kit_crayfish.raw, 5f)
            weighted(ItemLibrary.kit_sardine.raw, 4f)
            weighted(ItemLibrary.kit_herring.raw, 3f)
            weighted(ItemLibrary.kit_trout.raw, 2f)
            weighted(ItemLibrary.kit_anchovies.raw, 1f)
        }
    }

    /**
     * The pickpocket reaches its loot only through the string "villager.none" given to DropPicker,
     * so that key and the table's key must change together.
     */
    val general = listOf(
        builtin<DropTables> {
            "villager.none" {
                weighted(drop(ItemLibrary.item_gold_coin.get(), 1, 15), 10f)
                weighted(ItemLibrary.item_chisel.get(), 1f)
                weighted(ItemLibrary.item_knife.get(), 1f)
                weighted(ItemLibrary.item_hammer_stone.get(), 1f)
            }
        },
        builtin<Pickpockets> {
            set("none", Pickpocket(
                listOf(EntityType.f_20492_, VillagerProfession.f_35585_, null),
                SkillRequirements().require(Skills.THIEVING, 0, 10.0),
                ItemLibrary.item_chisel.get().getStack(),
                "Villagers",
                0.6, TextComponent("<Villager> Get out of there!"),
                TextComponent("You successfully pickpocket the villager!"),
                listOfNotNull(DropPicker("villager.none")),
            ))
        },
    )

    /**
     * Weights sum to 46: 15 for coins, 6 for each of the four elemental kits, 5 for mind runes and
     * 2 for the plain staff.
     */
    val librarian = builtin<DropTables> {
        "villager.librarian" {
            weighted(drop(ItemLibrary.item_gold_coin.get(), 5, 30), 15f)
            for (kit in arrayOf(ItemLibrary.kit_air, ItemLibrary.kit_water, ItemLibrary.kit_earth, ItemLibrary.kit_fire)) {
                weighted(drop(kit.rune, 1, 5), 5f)
                // Each elemental staff is built from the common wood kit and the current element
                // kit.
                weighted(ItemLibrary.item_elemental_staff.get().getItem(ItemLibrary.kit_wood_common, kit), 1f)
            }
            weighted(drop(ItemLibrary.kit_mind.rune, 1, 5), 5f)
            weighted(ItemLibrary.item_staff.get().getItem(ItemLibrary.kit_wood_common), 2f)
        }
    }

    /**
     * Weights sum to 33: 15 for coins, 5 for each bronze tool and 1 for each iron tool.
     */
    val toolsmith = builtin<DropTables> {
        "villager.toolsmith" {
            weighted(drop(ItemLibrary.item_gold_coin.get(), 10, 45), 15f)
            for ((kit, base) in arrayOf(ItemLibrary.kit_bronze to 5f, ItemLibrary.kit_iron to 1f)) {
                weighted(kit.pickaxe, base)
                weighted(kit.spade, base)
                weighted(kit.hatchet, base)
            }
        }
    }
}
