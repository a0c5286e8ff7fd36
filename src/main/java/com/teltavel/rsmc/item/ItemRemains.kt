/*
 * Defines a remains item whose stack tag stores an experience reward, an entity type string and a
 * color, all written by getItem. Using the item first on a block runs sacrifice. That path needs a
 * prayer altar config at the position and met skill requirements. When the sacrifice cooldown
 * allows, it posts a cancellable SacrificeItemEvent, consumes from the stack by the event's amount
 * and grants the Prayer reward scaled by the altar multiplier. The display name and tooltip read
 * the same tag, and both default the experience to 1.0 when no tag is present.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.block.PrayerAltarConfig
import com.teltavel.rsmc.data.getCooldown
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.event.skill.SacrificeItemEvent
import com.teltavel.rsmc.plugins.getOrNull
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.TooltipFlag
import net.minecraft.world.item.context.UseOnContext
import net.minecraft.world.level.Level
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.registries.ForgeRegistries

class ItemRemains(properties: Properties, private val fallbackName: Component) : Item(properties),
    RequirementProvider {
    override fun onItemUseFirst(stack: ItemStack, context: UseOnContext): InteractionResult {
        return sacrifice(getRequirements(stack), context)
    }

    /**
     * With no tag the reward is 1.0 Prayer experience; otherwise the tag's exp entry is used.
     */
    override fun getRequirements(stack: ItemStack): SkillRequirements {
        return SkillRequirements()
            .reward(Skills.PRAYER, stack.m_41783_()?.m_128459_(KEY_EXP) ?: 1.0)
    }

    /**
     * No "type" tag, or an empty one, falls back to fallbackName.
     */
    override fun m_7626_(stack: ItemStack): Component {
        // The translation key from m_5671_ receives the type description as its argument; a
        // missing or empty type uses fallbackName instead.
        return TranslatableComponent(m_5671_(stack),
            stack.m_41783_()?.m_128461_("type")?.takeIf { it.isNotEmpty() }?.let { getDescription(it) } ?: fallbackName
        )
    }

    /**
     * A string that ResourceLocation.m_135830_ accepts and that names a registered entity type
     * yields that entity's m_20676_ component. Any other string, including a location not found in
     * the registry, is used as a translation key.
     */
    private fun getDescription(type: String): Component {
        if (ResourceLocation.m_135830_(type)) {
            ForgeRegistries.ENTITIES.getOrNull(ResourceLocation(type))?.m_20676_()?.let {
                return it
            }
        }
        return TranslatableComponent(type)
    }

    override fun m_7373_(
        stack: ItemStack,
        world: Level?,
        tooltip: MutableList<Component>,
        flagIn: TooltipFlag
    ) {
        tooltip.add(TranslatableComponent("tooltip.exp", stack.m_41783_()?.m_128459_(KEY_EXP) ?: 1.0))
    }

    /**
     * The entity type must have a registry name, because !! throws otherwise; its string form is
     * stored as the type.
     */
    fun getItem(exp: Double, entity: EntityType<out LivingEntity>, color: Int = 0xFFFFFF): ItemStack {
        return getItem(exp, entity.registryName!!.toString(), color)
    }

    /**
     * Builds a stack whose tag holds exp, type and color, with color defaulting to 0xFFFFFF.
     */
    fun getItem(exp: Double, entity: String? = null, color: Int = 0xFFFFFF): ItemStack {
        return stack {
            cTag {
                cDouble(KEY_EXP, exp)
                string(KEY_TYPE, entity)
                cInt(KEY_COLOR, color)
            }
        }
    }

    companion object {
        private const val KEY_EXP = "exp"
        private const val KEY_TYPE = "type"
        private const val KEY_COLOR = "color"

        /**
         * Shared within the package so callers can pass their own requirements. Returns FAIL when
         * there is no player, no altar at the position, unmet requirements, a running cooldown or
         * a cancelled event.
         */
        internal fun sacrifice(requirements: SkillRequirements, context: UseOnContext): InteractionResult {
            val player = context.m_43723_() ?: return InteractionResult.FAIL
            val world = context.m_43725_()
            val pos = context.m_8083_()

            val altarConfig = PrayerAltarConfig.getConfig(world, pos) ?: return InteractionResult.FAIL
            if (!requirements.checkAndNotify(player)) return InteractionResult.FAIL

            // Only post a new sacrifice event once the previous cooldown has run out
            val now = player.f_19853_.m_46467_()
            val event = if (player.getCooldown("lastSacrifice") > now) {
                null
            } else {
                // With integer levels, an effective Prayer level of 37 gives 1 + 37 / 10 = 4 items
                // per sacrifice; the Prayer skill derives the cooldown from 40L.
                val amount = 1 + player.getRsmc().skills.get(Skills.PRAYER).effectiveLevel / 10
                val newEvent = SacrificeItemEvent(
                    player, amount,
                    player.getRsmc().skills.get(Skills.PRAYER).getCooldown(40L)
                )
                // Forge's post returns true for a cancelled event. The cooldown is set only for an
                // uncancelled event and is read back from the event after its handlers have run.
                if (MinecraftForge.EVENT_BUS.post(newEvent)) {
                    null
                } else {
                    player.setCooldown("lastSacrifice", now + newEvent.cooldown)
                    newEvent
                }
            } ?: return InteractionResult.FAIL

            val amount = event.amount
            // toUse is the event amount minus what consumeItem returns for this stack, and it is
            // multiplied by the altar multiplier. The reward is applied only when world.f_46443_
            // is false, though both sides return SUCCESS.
            val toUse = (amount - PlayerInventoryManager(player).consumeItem(context.m_43722_(), event.amount))
            val multiplier = altarConfig.getMultiplier(player)
            if (!world.f_46443_) {
                requirements.applyAll(player, multiplier * toUse)
            }

            return InteractionResult.SUCCESS
        }
    }
}
