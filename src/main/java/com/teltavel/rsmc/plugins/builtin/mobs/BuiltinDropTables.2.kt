package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.setCharm
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.item.ItemPotion
import com.teltavel.rsmc.item.ItemRemains
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.charm.Charms
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.dropprovider.DropNote
import net.minecraft.world.item.Item

class BuiltinDropTables : BuiltinPlugin {
    /**
     * Weights in this table add up to 127. Rune essence, plain and as DropNote entries, takes 82
     * of that.
     */
    private fun DropTables.abyssalCommon() {
        "mob.abyssal" {
            // Six talismans at weight 5 give 30, and the three below at weight 2 add 6.
            arrayOf(
                ItemLibrary.kit_air,
                ItemLibrary.kit_water,
                ItemLibrary.kit_earth,
                ItemLibrary.kit_fire,
                ItemLibrary.kit_mind,
                ItemLibrary.kit_body,
            ).forEach { weighted(it.talisman, 5f) }

            arrayOf(
                ItemLibrary.kit_cosmic,
                ItemLibrary.kit_chaos,
                ItemLibrary.kit_nature,
            ).forEach { weighted(it.talisman, 2f) }

            val pouch = ItemLibrary.item_pouch_runecrafting.get()

            weighted(pouch, 6f)
            weighted(ItemLibrary.item_rune_essence.get(), 34f)
            weighted(DropNote(getStack(ItemLibrary.item_rune_essence.get()), 1), 36f)
            weighted(DropNote(getStack(ItemLibrary.item_rune_essence.get()), 5), 4f)
            weighted(DropNote(getStack(ItemLibrary.item_rune_essence.get()), 10), 4f)
            weighted(DropNote(getStack(ItemLibrary.item_rune_essence.get()), 15), 4f)

            val stack = (ItemLibrary.item_necklace.get() as ItemJewelry).getItem(
                ItemLibrary.kit_gold,
                ItemLibrary.kit_emerald
            )
            // The charm is set on the stack before it is passed to weighted, so this entry is a
            // charmed necklace.
            stack setCharm Charms.charm_binding
            weighted(stack, 3f)
        }
    }

    private fun DropTables.abyssalDemon() {
        "mob.abyssalDemon100" {
            // This table has only one entry, so every draw from it gives these ashes, whatever the
            // weight.
            weighted(
                (ItemLibrary.item_ashes_small.get() as ItemRemains).getItem(
                    62.5,
                    EntityLibrary.abyssal_demon.entityType.get(),
                    Colors.COLOR_DARK_GRAY
                ), 1f
            )
        }

        "mob.abyssalDemon" {
            weighted(ItemLibrary.kit_black.sword, 4f)
            weighted(ItemLibrary.kit_steel.battleaxe, 3f)
            weighted(ItemLibrary.kit_black.hatchet, 2f)
            weighted(ItemLibrary.kit_mithril.shield, 1f)
            weighted(ItemLibrary.kit_rune.chainmail, 1f)
            weighted(ItemLibrary.kit_rune.helmet, 1f)

            // Weights in this table add up to 127.25, so 0.25 is about 1 part in 509.
            weighted(ItemLibrary.item_abyssal_whip.get(), 0.25f)

            weighted(ItemLibrary.kit_air.rune.drop(50), 8f)
            weighted(ItemLibrary.kit_chaos.rune.drop(10), 6f)
            weighted(ItemLibrary.kit_blood.rune.drop(7), 4f)
            weighted(ItemLibrary.kit_law.rune.drop(3), 1f)

            // A string names another drop table instead of an item, and this weight of 19 covers
            // that whole table.
            weighted("mob.grimyHerbs", 19f)
            weighted(DropNote(getStack(ItemLibrary.item_rune_essence.get()), 60), 5f)

            weighted(ItemLibrary.kit_adamant.bar, 2f)
            // The five coin amounts together weigh 58, the largest group in the table.
            ItemLibrary.item_gold_coin.get().run {
                weighted(drop(132), 35f)
                weighted(drop(220), 9f)
                weighted(drop(30), 7f)
                weighted(drop(44), 6f)
                weighted(drop(460), 1f)
            }

            weighted(ItemLibrary.kit_lobster.cooked, 2f)
            weighted(ItemLibrary.kit_cosmic.talisman, 1f)
            weighted(ItemLibrary.kit_chaos.talisman, 1f)
            weighted(
                (ItemLibrary.item_potion_3.get() as ItemPotion).makePotion(
                    ItemLibrary.kit_banana.liquid,
                    ItemLibrary.kit_kwuarm.clean as Item,
                    ItemLibrary.kit_whiteberry.harvest
                ),
                1f
            )

            weighted("mob.rare", 2f)
            weighted("mob.gems", 5f)
        }
    }
}
