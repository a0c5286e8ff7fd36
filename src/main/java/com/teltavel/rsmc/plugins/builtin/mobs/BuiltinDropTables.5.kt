package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.droptable.DropTable
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.library.item.ItemLibrary.item_bones_small
import com.teltavel.rsmc.library.item.ItemLibrary.item_elemental_staff
import com.teltavel.rsmc.library.item.ItemLibrary.item_gold_coin
import com.teltavel.rsmc.library.item.ItemLibrary.kit_adamant
import com.teltavel.rsmc.library.item.ItemLibrary.kit_air
import com.teltavel.rsmc.library.item.ItemLibrary.kit_black
import com.teltavel.rsmc.library.item.ItemLibrary.kit_body
import com.teltavel.rsmc.library.item.ItemLibrary.kit_chaos
import com.teltavel.rsmc.library.item.ItemLibrary.kit_cosmic
import com.teltavel.rsmc.library.item.ItemLibrary.kit_death
import com.teltavel.rsmc.library.item.ItemLibrary.kit_earth
import com.teltavel.rsmc.library.item.ItemLibrary.kit_fire
import com.teltavel.rsmc.library.item.ItemLibrary.kit_iron
import com.teltavel.rsmc.library.item.ItemLibrary.kit_law
import com.teltavel.rsmc.library.item.ItemLibrary.kit_mind
import com.teltavel.rsmc.library.item.ItemLibrary.kit_mithril
import com.teltavel.rsmc.library.item.ItemLibrary.kit_nature
import com.teltavel.rsmc.library.item.ItemLibrary.kit_ore_coal
import com.teltavel.rsmc.library.item.ItemLibrary.kit_ore_gold
import com.teltavel.rsmc.library.item.ItemLibrary.kit_ore_iron
import com.teltavel.rsmc.library.item.ItemLibrary.kit_steel
import com.teltavel.rsmc.library.item.ItemLibrary.kit_water
import com.teltavel.rsmc.library.item.ItemLibrary.kit_wood_common
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Items
import java.awt.Color

class BuiltinDropTables : BuiltinPlugin {
    private fun DropTables.magmaCube() {
        // This table holds one entry, so its weight is the table's whole total.
        val magmaCube100 = DropTables.Builder().apply {
            weighted(Items.f_42542_, 1F)
        }
        this["mob.magmaCube100"] = DropTable(magmaCube100.drops)

        // The weights in this table sum to 128. The five coin entries together carry 63 and the
        // four rune entries 39, leaving 15 for the gear above.
        val magmaCube = DropTables.Builder().apply {
            weighted(kit_steel.hatchet, 4F)
            weighted(kit_steel.full_helmet, 4F)
            weighted(item_elemental_staff.get().getItem(kit_wood_common, kit_fire), 3F)
            weighted(kit_mithril.chainmail, 2F)
            weighted(kit_adamant.helmet, 1F)
            weighted(kit_steel.boots, 1F)

            //Runes
            weighted(drop(kit_fire.rune, 30), 21F)
            weighted(drop(kit_fire.rune, 60), 10F)
            weighted(drop(kit_chaos.rune, 12), 5F)
            weighted(drop(kit_death.rune, 3), 3F)

            //Coins
            weighted(drop(item_gold_coin.get(), 40), 24F)
            weighted(drop(item_gold_coin.get(), 120), 20F)
            weighted(drop(item_gold_coin.get(), 200), 10F)
            weighted(drop(item_gold_coin.get(), 10), 7F)
            // The largest coin stack has the smallest coin weight, 2 of the table's 128.
            weighted(drop(item_gold_coin.get(), 450), 2F)

            weighted(kit_ore_gold.item, 8F)
            weighted("mob.gems", 3F)
        }
        this["mob.magmaCube"] = DropTable(magmaCube.drops)
    }

    private fun DropTables.witherSkeleton() {
        val witherSkeleton100 = DropTables.Builder().apply {
            // Color.rgb packs this grey as an ARGB int with alpha 255, giving 0xFF3F3F3F.
            weighted(item_bones_small.get().getItem(4.5, EntityType.f_20497_, Color(63, 63, 63).rgb), 1.0f)
        }
        this["mob.witherSkeleton100"] = DropTable(witherSkeleton100.drops)

        // The weights in this table sum to 256. Coins alone carry 145, more than half, and grimy
        // herbs carry 41. Changing any weight changes every entry's share of that total.
        val witherSkeleton = DropTables.Builder().apply {
            weighted(drop(kit_iron.arrow, 2, 5), 11.0f)
            weighted(drop(kit_steel.arrow, 12), 6.0f)
            weighted(drop(kit_black.arrow, 1), 1.0f)

            weighted(drop(kit_air.rune, 12, 15), 2.0f)
            weighted(drop(kit_water.rune, 9), 1.0f)
            weighted(drop(kit_earth.rune, 3), 1.0f)
            weighted(drop(kit_fire.rune, 3), 5.0f)
            weighted(drop(kit_chaos.rune, 3, 5), 2.0f)
            weighted(drop(kit_cosmic.rune, 2), 2.0f)
            weighted(drop(kit_nature.rune, 3), 3.0f)
            weighted(drop(kit_law.rune, 2), 5.0f)
            weighted("mob.grimyHerbs", 41.0f)

            weighted(drop(item_gold_coin.get(), 2, 130), 145.0f)

            weighted(kit_black.dagger, 6.0f)
            weighted(kit_black.sword, 4.0f)
            weighted(kit_black.hatchet, 2.0f)
            weighted(kit_black.scimitar, 1.0f)
            weighted(kit_black.helmet, 6.0f)

            weighted(kit_chaos.talisman, 2.0f)

            weighted(drop(kit_ore_coal.item, 2), 1.0f)
            weighted(drop(Items.f_42405_, 2), 1.0f)

            weighted(kit_black.bar, 5.0f)
            weighted("mob.gems", 3.0f)
        }
        this["mob.witherSkeleton"] = DropTable(witherSkeleton.drops)
    }

    private fun DropTables.zombiePiglin() {
        // Both drops sit in one list under a single weight, so they form one entry of this table
        // rather than two separate ones.
        val zombiePiglin100 = DropTables.Builder().apply {
            //Additional
            weighted(
                listOf(
                    drop(item_bones_small.get().getItem(4.5, EntityType.f_20531_, Color(63, 63, 63).rgb), 2),
                    drop(Items.f_42583_)
                ), 1.0f
            )
        }
        this["mob.zombiePiglin100"] = DropTable(zombiePiglin100.drops)

        // The weights here sum to 254. Coins carry 143 and grimy herbs 55, so the gear, ammo and
        // ores share what remains. Recheck the sum after editing any entry.
        val zombiePiglin = DropTables.Builder().apply {
            //Weapons and Armor
            weighted(kit_iron.helmet, 4F)
            weighted(kit_steel.mace, 3F)
            weighted(kit_steel.dagger, 2F)
            weighted(kit_iron.sword, 1F)
            weighted(kit_iron.shield, 1F)
            weighted(kit_steel.hatchet, 1F)

            //Ammo
            weighted(drop(kit_steel.arrow, 5, 8), 11.0f)
            weighted(drop(kit_black.arrow, 5), 2.0f)
            weighted(kit_adamant.arrow, 3.0f)

            //Runes
            weighted(drop(kit_air.rune, 8, 26), 7.0f)
            weighted(drop(kit_body.rune, 6, 12), 7.0f)
            weighted(drop(kit_chaos.rune, 8), 1.0f)
            weighted(drop(kit_cosmic.rune, 4), 1.0f)
            weighted(drop(kit_fire.rune, 14), 1.0f)
            weighted(drop(kit_mind.rune, 10), 5.0f)
            weighted(drop(kit_nature.rune, 12), 1.0f)
            weighted("mob.grimyHerbs", 55.0f)

            //Coins
            weighted(drop(item_gold_coin.get(), 2, 70), 143.0f)

            //Ores
            weighted(kit_ore_iron.item, 2.0f)
            weighted(kit_ore_coal.item, 2.0f)

            //Gems
            weighted("mob.gems", 1.0f)
        }
        this["mob.zombiePiglin"] = DropTable(zombiePiglin.drops)
    }
}
