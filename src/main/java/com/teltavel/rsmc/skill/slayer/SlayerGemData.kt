/*
 * Turns a numeric tier into slayer task rules: which task ratings it may offer and the size and
 * reward of an assignment. The rating check is built once from the tier, getNewTasks filters the
 * task registry with it, and generateAssignment scales the tier's kill bounds.
 */
package com.teltavel.rsmc.skill.slayer

import java.util.random.RandomGenerator
import net.minecraft.world.entity.LivingEntity

class SlayerGemData(private val tier: Double) {

    companion object {
        private const val TIER = 25
        private const val GAP = 5
        private const val SPREAD = TIER * GAP
    }

    /**
     * For tier 2 the base kill range is 30 to 70 before scaling.
     */
    private val minKillCount = (tier * 20).toInt() - 10
    private val maxKillCount = (tier * 30).toInt() + 10

    private val check: (IntRange) -> Boolean = getCheck()

    // Top tiers accept any task whose rating reaches the lower bound; others need overlap with [min, max]
    private fun getCheck() : (IntRange) -> Boolean {
        // Tier 2 gives the window 25..50; tier 9 gives min 100, so any rating ending at 100 or
        // above passes.
        val max = (tier * TIER).toInt()
        val min = max - SPREAD

        return if(tier >= 9) {
            { min <= it.last }
        }else {
            { it.first <= max && min <= it.last }
        }
    }

    fun getNewTasks(entity: LivingEntity, offered: Array<String>) =
        SlayerTasks.entries.filter {(_, it) -> check(it.rating)}
        .filter { (key, task) -> key !in offered && task.isValidTask(entity) }
        .map(Map.Entry<String, SlayerTask>::key)

    fun generateAssignment(id: String, killCount: Double, random: RandomGenerator) : SlayerAssignment {
        val min = (minKillCount * killCount).toInt()
        val max = (maxKillCount * killCount).toInt()
        // The upper bound of nextInt is exclusive, so max+1 makes max reachable; with killCount
        // 1.5 and tier 2 the count falls in 45..105.
        val count = random.nextInt(min, max+1)
        // Points truncate, so tier 2.5 yields 7.
        val points = (tier * 3).toInt()

        return SlayerAssignment(
            id, count, points
        )
    }
}
