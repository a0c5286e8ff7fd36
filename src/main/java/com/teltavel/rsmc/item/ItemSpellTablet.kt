/*
 * Defines a single-use spell item that stores its spell by name under "spell" in the stack's tag
 * and resolves it through MagicSpells. getSpell is the shared lookup behind the tooltip, display
 * name, value and attack time. Creative tabs get one tablet for each spell that has a tablet
 * color, built by makeTablet. Using a tablet passes its spell to MagicUtils.useSpellTablet and
 * consumes one tablet only when that call returns true. The constructor registers the item with
 * ItemValues, so its value is derived from the spell's runes.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.data.value.ValueProvider
import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.magic.spell.MagicUtils
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager

import net.minecraft.ChatFormatting
import net.minecraft.client.Minecraft
import net.minecraft.core.NonNullList
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.Style
import net.minecraft.network.chat.TextComponent
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.TooltipFlag
import net.minecraft.world.level.Level
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn

class ItemSpellTablet(properties: Properties) : Item(properties), ValueProvider,
    RightClickAttackProvider {

    init {
        ItemValues.setValueProvider(this, this)
    }

    /**
     * If any step of the lookup yields null, including a name with no matching spell, the attack
     * time is 0.
     */
    override fun getAttackTime(stack: ItemStack): Long = stack.m_41783_()?.getString("spell")?.let { MagicSpells.get(it) }?.globalDelay ?: 0L
    override fun fillItemCategory(group: CreativeModeTab, items: NonNullList<ItemStack>) {
        if (!allowdedIn(group)) return

        MagicSpells.allItems.forEach {
            if (it.tabletColor != null) items.add(makeTablet(it))
        }
    }

    override fun use(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.getItemInHand(hand)

        // A false result returns pass and leaves the stack unconsumed.
        if (!MagicUtils.useSpellTablet(player, getSpell(stack))) return stack.pass

        PlayerInventoryManager(player).consumeItem(stack, 1)

        return stack.success
    }

    @OnlyIn(Dist.CLIENT)
    override fun appendHoverText(stack: ItemStack, world: Level?, tooltip: MutableList<Component>, flagIn: TooltipFlag) {
        val spell = getSpell(stack) ?: return
        val text = TextComponent("").append(spell.description).withStyle(ChatFormatting.BLUE)

        val font = Minecraft.getInstance().font
        // Splits the description into lines at most 150 font units wide. Each line is then rebuilt
        // from its string alone.
        val list = font.splitter.splitLines(text, 150, Style.EMPTY)
        tooltip.addAll(list.map { TextComponent(it.string) })
    }

    override fun getName(stack: ItemStack): Component {
        val spell = getSpell(stack) ?: return super.getName(stack)
        // The spell's display name fills the argument slot of this item's translation key.
        return TranslatableComponent(this.getDescriptionId(stack), spell.displayName)
    }

    fun getSpell(stack: ItemStack): MagicSpell? = stack.m_41783_()?.getString("spell")?.let { MagicSpells.get(it) }

    /**
     * Multiplies each rune's value by m_41613_ of that rune and sums the results. For example,
     * values 5 and 3 with multipliers 2 and 1 give 13. With no spell the value is 0.
     */
    override fun getValue(stack: ItemStack) = getSpell(stack)?.runes?.sumOf { it.value * it.m_41613_() } ?: 0

    fun makeTablet(spell: MagicSpell): ItemStack = this.stack.apply {
        m_41784_().putString("spell", spell.name)
    }

}
