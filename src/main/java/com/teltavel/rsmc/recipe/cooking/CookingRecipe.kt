/*
 * Runs one cooking action for a player at a block. It checks the station, skill requirements,
 * ingredients and a cooldown, then posts a cancellable CookItemEvent that carries the burn level,
 * attempt count and cooldown. Each attempt is rolled against a success rate. Inputs are consumed
 * for every attempt, but outputs are handed out only for successful ones.
 */
package com.teltavel.rsmc.recipe.cooking

import com.teltavel.rsmc.block.CookingUtility
import com.teltavel.rsmc.data.getCooldown
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.event.skill.CookItemEvent
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import java.util.Random
import net.minecraft.Util
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.state.BlockState
import net.minecraftforge.common.MinecraftForge

class CookingRecipe(
    val requirements: SkillRequirements,
    private val noBurnLevel: Int,
    val inputs: Array<ItemStack>,
    val outputs: Array<ItemStack>,
    private val isBlockValid: (BlockState) -> Boolean
) {

    private fun hasIngredients(player: Player): Boolean {
        val inv = PlayerInventoryManager(player)
        // Returns true only when the player's inventory holds every input stack.
        return inputs.all { inv.hasItem(it) }
    }

    private fun consumeInputs(player: Player) {
        inputs.forEach {
            PlayerInventoryManager(player).consumeItem(it)
        }
    }

    private fun giveOutputs(player: Player) {
        outputs.forEach {
            PlayerInventoryManager(player).addItem(it.m_41777_())
        }
    }

    fun useRecipe(player: Player, state: BlockState, random: Random, trigger: ItemStack): InteractionResult {
        if (!isBlockValid(state)) {
            if (player.f_19853_.f_46443_)
                player.m_6352_(TranslatableComponent("info.cooking.wrong_station"), Util.f_137441_)
            return InteractionResult.FAIL
        }

        val cookingUtility = state.m_60734_() as? CookingUtility ?: return InteractionResult.FAIL

        val skill = player.rsmc.skills.getSkill(Skills.COOKING)
        // A return inside this run block leaves useRecipe itself, so any failed check ends the
        // whole call with FAIL.
        val event = run {
            if (!requirements.checkAndNotify(player)) {
                return InteractionResult.FAIL
            }

            if (!hasIngredients(player)) {
                if (player.f_19853_.f_46443_)
                    player.m_6352_(TranslatableComponent("info.cooking.ingredients"), Util.f_137441_)
                return InteractionResult.FAIL
            }

            val time = player.f_19853_.m_46467_()
            // The stored cooldown must not lie past the current time. It is written only after the
            // event is not cancelled, so a cancelled event leaves it unchanged.
            if (player.getCooldown("lastCookTime") > time)
                return InteractionResult.FAIL

            // Gives one extra attempt per 20 effective levels, so level 45 gives 3 attempts.
            val attempts = 1 + player.rsmc.skills.get(Skills.COOKING).effectiveLevel / 20
            val event = CookItemEvent(player, noBurnLevel, attempts, skill.getCooldown(40))
            if (MinecraftForge.EVENT_BUS.post(event))
                return InteractionResult.FAIL

            // The cooldown is recorded before the f_46443_ check below, so it is written whichever
            // way that flag is set.
            player.setCooldown("lastCookTime", time + event.cooldown)
            event
        }

        // The rest of the method runs only when f_46443_ is false. That is also when the info
        // messages above are skipped.
        if (player.f_19853_.f_46443_)
            return InteractionResult.FAIL

        val cookingLevel = requirements.getRequirement(Skills.COOKING)?.level ?: 0

        // The rate scales from 0.5 at the required level up to 1 at noBurn. With requirement 10,
        // noBurn 30 and effective level 20, it is 0.5 + 0.5 × 10 / 20 = 0.75.
        val baseSuccessRate = if (event.noBurn <= cookingLevel) {
            1.0
        } else {
            val improvement = (skill
                .effectiveLevel - cookingLevel).toDouble() / (event.noBurn - cookingLevel).toDouble()
            0.5 + improvement * 0.5
        }

        val successRate = cookingUtility.getModifiedSuccessRate(baseSuccessRate)

        // Attempts are capped at the trigger stack's m_41613_ value.
        val attempts = event.attempts.coerceAtMost(trigger.m_41613_())
        // An attempt fails when its roll is at or above the modified success rate.
        val failures = BooleanArray(attempts) { random.nextDouble() >= successRate }.count { it }
        val successes = attempts - failures

        if (failures > 0) {
            player.m_6352_(TranslatableComponent("info.cooking.failure"), Util.f_137441_)
        }

        requirements.applyAll(player, successes)

        repeat(successes) { giveOutputs(player) }
        // Inputs are taken for every attempt, failed ones included, while outputs come only from
        // successes.
        repeat(attempts) { consumeInputs(player) }

        return InteractionResult.SUCCESS
    }
}
