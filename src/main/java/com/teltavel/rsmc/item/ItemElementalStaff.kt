/*
 * Defines a staff whose wood and rune kits are stored by material name in the stack's tag and
 * resolved through ItemLibrary on every query. getItem writes the two names, and name, tooltip,
 * max damage, value, rune reduction and rune colouring read them back through getKits, getWood or
 * getRune. When the tag or a kit is absent, each falls back to the base staff behaviour or to a
 * neutral result.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.data.value.ValueProvider
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.ItemKit
import com.teltavel.rsmc.library.kit.KitSystem
import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.library.kit.WoodItemKit

import net.minecraft.core.NonNullList
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.TooltipFlag
import net.minecraft.world.level.Level

class ItemElementalStaff(properties: Properties) : ItemStaffBasic(properties), ValueProvider, RuneSaver {

    init {
        ItemValues.setValueProvider(this, this)
    }

    override fun fillItemCategory(group: CreativeModeTab, items: NonNullList<ItemStack>) {
        if (!allowdedIn(group)) return
        // Adds one stack for every wood and rune pair, so 5 wood kits and 6 rune kits give 30
        // entries.
        for (wood in ItemLibrary.woodKits) {
            for (rune in ItemLibrary.runeKits) {
                items.add(getItem(wood, rune))
            }
        }
    }

    override fun getName(stack: ItemStack): Component {
        // getKits is null only when the stack has no tag; a tag with unknown names still gives a
        // pair with null halves.
        val (wood, rune) = getKits(stack) ?: return super.getName(stack)
        return TranslatableComponent(stack.m_41778_(), TranslatableComponent("staff.rsmc.${wood?.materialName}"), TranslatableComponent("material.rsmc.rune.${rune?.materialName}"))
    }

    override fun appendHoverText(
        stack: ItemStack,
        worldIn: Level?,
        tooltip: MutableList<Component>,
        flagIn: TooltipFlag
    ) {
        // The percentage is reductionChance times 100 with no decimals, so 0.25 shows as 25%.
        stack.m_41783_()?.getRune()?.let { rune ->
            tooltip.add(TranslatableComponent("info.staff.free_rune", "${String.format("%.0f", rune.reductionChance * 100)}%", TranslatableComponent(rune.rune.descriptionId)))
        }
        super.appendHoverText(stack, worldIn, tooltip, flagIn)
    }

    override fun getMaxDamage(stack: ItemStack): Int {
        // Staffs use the wood kit's max uses
        return stack.m_41783_()?.getWood()?.maxUses ?: super.getMaxDamage(stack)
    }

    override fun reduceRunes(stack: ItemStack, caster: LivingEntity, runes: MutableList<ItemStack>) {
        val kit = stack.m_41783_()?.getRune() ?: return
        // If we are a pure rune staff, remove the runes entirely
        if (kit.reductionChance >= 1f) {
            runes.removeIf { it.m_41720_() == kit.rune }
            return
        }
        // Reduce the runes
        runes.filter {
            it.m_41720_() == kit.rune
        }.forEach { rune ->
            // Get survived runes
            val survivedRunes = rune.m_41613_() - FloatArray(rune.m_41613_()) { caster.random.nextFloat() }.filter {
                it <= kit.reductionChance
            }.size
            rune.m_41764_(survivedRunes)
        }
        // Remove empty stacks
        runes.removeIf {
            it.m_41619_()
        }
    }

    override fun getRuneTextColor(stack: ItemStack, rune: ItemStack): Int? {
        // Returns null when there is no rune kit or the rune does not match it.
        val kit = stack.m_41783_()?.getRune() ?: return null
        // Ignore if rune is different
        if (rune.m_41720_() != kit.rune) return null
        // Purely Free Rune Staffs should be white
        return when {
            kit.reductionChance >= 1f -> Colors.COLOR_WHITE
            else -> Colors.COLOR_YELLOW
        }
    }

    override fun getValue(stack: ItemStack): Int {
        // Integer arithmetic truncates: longbow 100 plus orb 55 gives 155 * 9 / 10 = 139. A
        // missing kit counts as 0, and a stack without a tag is worth 0.
        val (wood, rune) = getKits(stack) ?: return 0
        // Sum of the longbow and orb values, reduced by 10%
        return ((wood?.longbow?.let { it.value } ?: 0) + (rune?.orb?.let { it.value } ?: 0)) * 9 / 10
    }

    fun getItem(wood: WoodItemKit, rune: RuneItemKit): ItemStack {
        val stack = this.stack
        with (stack.m_41784_()) {
            putString(KEY_WOOD, wood.materialName)
            putString(KEY_RUNE, rune.materialName)
        }
        return stack
    }

    companion object {

        private const val KEY_WOOD = "wood"
        private const val KEY_RUNE = "rune"

        /**
         * Null tag gives null; otherwise the stored string is looked up in the given KitSystem.
         */
        private fun <T: ItemKit> CompoundTag?.getComponent(key: String, kits: KitSystem<T>): T? {
            return kits[this?.getString(key) ?: return null]
        }

        fun CompoundTag?.getWood(): WoodItemKit? {
            return getComponent(KEY_WOOD, ItemLibrary.woodKits)
        }

        fun CompoundTag?.getRune(): RuneItemKit? {
            return getComponent(KEY_RUNE, ItemLibrary.runeKits)
        }

        /**
         * JvmName keeps these plain-argument forms from clashing on the JVM with the
         * receiver-style extensions above, which compile to the same signatures.
         */
        @JvmName("getWoodOf")
        fun getWood(tag: CompoundTag?) = tag.getWood()

        @JvmName("getRuneOf")
        fun getRune(tag: CompoundTag?) = tag.getRune()

        private fun getKits(stack: ItemStack): Pair<WoodItemKit?, RuneItemKit?>? {
            val tag = stack.m_41783_() ?: return null
            val wood = tag.getWood()
            val rune = tag.getRune()
            return wood to rune
        }

        fun getLevel(stack: ItemStack): Int {
            // Level comes only from the wood kit's usageLevel; no tag or unknown wood gives 0.
            val kits = getKits(stack) ?: return 0
            return kits.first?.usageLevel ?: 0
        }

    }
}
