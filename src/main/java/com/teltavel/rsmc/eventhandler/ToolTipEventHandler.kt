/*
 * Builds extra item tooltip lines from a Forge tooltip event. Value, mass, variant and
 * stored-count lines are considered first, then a fixed chain of info providers runs. Each
 * provider goes through addInfo, which returns null when the item has no such info, false when
 * info exists but shift is not held, and true after adding lines. finish turns the first false
 * into one show-info hint and stops the chain. Every helper appends to the event's mutable tooltip
 * list in call order.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.item.getHealAmount
import com.teltavel.rsmc.item.getHerb
import com.teltavel.rsmc.item.getIngredient
import com.teltavel.rsmc.item.getLiquid
import com.teltavel.rsmc.item.getMass
import com.teltavel.rsmc.item.getPlaceRequirement
import com.teltavel.rsmc.item.getValue
import com.teltavel.rsmc.skill.combat.getEquipmentDetails
import com.teltavel.rsmc.skill.farming.boosters.PlantBoosters
import com.teltavel.rsmc.skill.herblore.data.PotionMixin
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToInt
import net.minecraft.ChatFormatting
import net.minecraft.client.gui.screens.Screen
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TextComponent
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraftforge.event.entity.player.ItemTooltipEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

object ToolTipEventHandler {
  @SubscribeEvent
  fun toolTip(e: ItemTooltipEvent) {
    // Tooltips built without a player get none of these lines.
    val player = e.player ?: return
    val stack = e.itemStack
    val toolTip = e.toolTip

    valueTooltip(stack, toolTip)
    massTooltip(stack, toolTip)

    variantTooltip(stack, toolTip)
    internalCount(stack, toolTip)

    // Shift state is read once here, so every provider sees the same value.
    val context = ExtraInfoContext(stack, player, toolTip, Screen.m_96638_())

    // finish returns true only for a false result, so providers that added lines or had nothing
    // let the chain continue. Without shift, an item with both equipment and healing data shows
    // one hint, and the healing check never runs. With shift held, both add their lines.
    if (finish(addEquipmentInfo(context), toolTip)) return
    if (finish(addIngredientInfo(context), toolTip)) return
    if (finish(addLiquidInfo(context), toolTip)) return
    if (finish(addHerbInfo(context), toolTip)) return
    if (finish(addConstructionInfo(context), toolTip)) return
    if (finish(addBoosterInfo(context), toolTip)) return
    if (finish(addHealingInfo(context), toolTip)) return
  }

  private data class ExtraInfoContext(
    val stack: ItemStack,
    val player: Player,
    val toolTip: MutableList<Component>,
    val isShiftDown: Boolean,
  )

  // Info exists but shift is not held: show a hint and stop.
  private fun finish(value: Boolean?, toolTip: MutableList<Component>): Boolean {
    /**
     * Both null and true return false here, so only hidden info produces the hint.
     */
    if (value != false) return false

    toolTip.add(TranslatableComponent("tooltip.item.show_info"))

    return true
  }

  // null: no info for this item; false: info hidden until shift is held; true: info added.
  private inline fun <T> addInfo(
    context: ExtraInfoContext,
    data: T?,
    useData: (T) -> Unit,
  ): Boolean? {
    // Missing data is checked before shift, so items with nothing to show never get a hint.
    if (data == null) return null

    if (!context.isShiftDown) return false

    useData(data)

    return true
  }

  /**
   * The amount is rounded to a whole number, e.g. 2.5 becomes "3".
   */
  private fun addHealingInfo(context: ExtraInfoContext) =
    addInfo(context, context.stack.getHealAmount()) {
      context.toolTip.add(
        TranslatableComponent("tooltip.item.healing", it.toFloat().roundToInt().toString()),
      )
    }

  /**
   * takeIf maps an empty requirement list to null, so it counts as no info rather than a hidden
   * section.
   */
  private fun addEquipmentInfo(context: ExtraInfoContext) =
    addInfo(
      context,
      context.stack.getEquipmentDetails()?.getEquipRequirements(context.stack)?.takeIf { it.isNotEmpty() },
    ) {
      context.toolTip.addAll(it.getTextComponents(context.player))
    }

  private fun addConstructionInfo(context: ExtraInfoContext) =
    addInfo(
      context,
      getPlaceRequirement(context.stack.m_41720_()),
    ) {
      context.toolTip.addAll(it.getTextComponents(context.player))
    }

  private fun addIngredientInfo(context: ExtraInfoContext) =
    addInfo(
      context,
      getIngredient(context.stack),
    ) {
      it.addTooltip(context.player, context.toolTip)
    }

  private fun addLiquidInfo(context: ExtraInfoContext) = addMixinInfo(context, "liquid") { getLiquid(it) }

  private fun addHerbInfo(context: ExtraInfoContext) = addMixinInfo(context, "herb") { getHerb(it) }

  /**
   * The mixin is looked up before the shift check. Its key header line is added only when shift is
   * held, ahead of the mixin's own lines.
   */
  private fun addMixinInfo(
    context: ExtraInfoContext,
    key: String,
    getMixin: (ItemStack) -> PotionMixin?,
  ): Boolean? {
    val data = getMixin(context.stack)

    return addInfo(context, data) {
      context.toolTip.add(TranslatableComponent("tooltip.item.$key"))

      it.addTooltip(context.player, context.toolTip)
    }
  }

  /**
   * Two percentage lines are added, growth first and then disease.
   */
  private fun addBoosterInfo(context: ExtraInfoContext): Boolean? =
    addInfo(context, PlantBoosters.getCompostBooster(context.stack.m_41720_())) {
      context.toolTip.add(getPercentTooltip("growth", it.growthBonus))
      context.toolTip.add(getPercentTooltip("disease", it.diseaseBonus))
    }

  /**
   * The bonus is a fraction, so 0.25 becomes "25%", with no decimals.
   */
  private fun getPercentTooltip(key: String, value: Double): Component =
    TranslatableComponent("tooltip.item.compost.$key", "%.0f".format(value * 100) + "%")

  private fun internalCount(stack: ItemStack, toolTip: MutableList<Component>) {
    val tag = stack.m_41783_() ?: return
    if (!tag.m_128441_("Count")) return
    val count = tag.m_128451_("Count")
    toolTip.add(TranslatableComponent("tooltip.item.count", count))
  }

  /**
   * The US locale fixes digit grouping, e.g. 12345 is shown as "12,345".
   */
  private val NUMBER_FORMAT = NumberFormat.getNumberInstance(Locale.US)

  /**
   * multiply computes the stack total, and the caller chooses Long or Double arithmetic.
   */
  private fun numberTooltip(
    stack: ItemStack,
    value: Number,
    target: String,
    formatting: ChatFormatting,
    toolTip: MutableList<Component>,
    multiply: (Number, Long) -> Number,
  ) {
    val valueComponent = TextComponent(NUMBER_FORMAT.format(value)).m_130940_(formatting)
    val targetComponent = TranslatableComponent("tooltip.item.$target", valueComponent)

    val out = TextComponent("").m_130940_(ChatFormatting.DARK_GRAY).m_7220_(targetComponent)

    // The total is appended only for stacks of more than one, e.g. a value of 150 in a stack of 4
    // reads "(x4 600)".
    if (stack.m_41613_() > 1) {
      out
        .m_7220_(TextComponent(" (x${stack.m_41613_()} ").m_130940_(ChatFormatting.DARK_GRAY))
        .m_7220_(
          TextComponent(NUMBER_FORMAT.format(multiply(value, stack.m_41613_().toLong()))).m_130940_(formatting),
        )
        .m_7220_(TextComponent(")").m_130940_(ChatFormatting.DARK_GRAY))
    }

    toolTip.add(out)
  }

  private fun valueTooltip(stack: ItemStack, toolTip: MutableList<Component>) {
    val value = stack.getValue()
    // Zero or negative values add no line.
    if (value <= 0) return

    // The value is converted to Long before it is multiplied by the count.
    numberTooltip(
      stack,
      value,
      "value",
      ChatFormatting.GOLD,
      toolTip,
    ) { n, c -> n.toLong() * c }
  }

  private fun massTooltip(stack: ItemStack, toolTip: MutableList<Component>) {
    val mass = stack.getMass()
    // Items without positive mass add no line.
    if (mass <= 0.0) return

    // Mass totals use Double, so fractions survive, e.g. 0.5 times 3 gives 1.5.
    numberTooltip(
      stack,
      mass,
      "mass",
      ChatFormatting.DARK_PURPLE,
      toolTip,
    ) { n, c -> n.toDouble() * c }
  }

  private fun variantTooltip(stack: ItemStack, toolTip: MutableList<Component>) {
    val tag = stack.m_41783_() ?: return
    if (!tag.m_128441_("variant")) return
    val variant = tag.m_128461_("variant")
    toolTip.add(TranslatableComponent("tooltip.item.variant", variant))
  }
}
