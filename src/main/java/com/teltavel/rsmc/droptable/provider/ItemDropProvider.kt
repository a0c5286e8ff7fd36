package com.teltavel.rsmc.droptable.provider

import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import net.minecraft.world.item.ItemStack
import java.util.Random
import kotlin.math.max
import kotlin.math.min

/**
 * Drops an item
 * @param item The item to drop, split into stacks of its max stack size
 * @param min The minimum of the item to drop
 * @param max The maximum of the item to drop
 */
class ItemDropProvider(private val item: ItemStack, private val min: Int = 1, private val max: Int = min) : DropProvider {
    /**
     * Only the context's random is used; the target, attacker and luck play no part.
     */
    override fun getItems(context: DropTableContext): Collection<ItemStack> {
        return getItems(context.random)
    }

    /**
     * Drops an item with a specific random
     */
    fun getItems(random: Random): Collection<ItemStack> {
        if (item.m_41619_()) return emptyList()
        // The bound is exclusive, so max + 1 makes max reachable: min 2, max 5 gives 2 to 5. Needs
        // min <= max, or nextInt throws.
        var count = random.nextInt(min, max + 1)
        val maxStackSize = item.m_41741_()
        val ret = arrayListOf<ItemStack>()
        // A count of 70 with a stack size of 64 gives stacks of 64 and 6. A count of 0 gives an
        // empty list.
        while (count > 0) {
            // Each stack is a copy, so setting its count never touches the template item.
            val toAdd = item.m_41777_()
            toAdd.m_41764_(min(maxStackSize, count))
            count -= toAdd.m_41613_()
            ret += toAdd
        }

        return ret
    }

    /**
     * A JSON definition of an item drop
     * @param stack The stack to drop
     * @param min The minimum number of items to drop
     * @param max The maximum number of items to drop
     */
    class Def(val stack: ItemStackDef?, val min: Int?, val max: Int?) {
        /**
         * Creates an item drop, or null if [stack] is null or invalid
         */
        fun getItemDrop(): ItemDropProvider? {
            // Returns null when either the definition or its resolved stack is null.
            val stack = this.stack?.itemStack ?: return null
            val min = min ?: 1

            // Giving only min means an exact amount.
            val max = max ?: min
            // Swaps reversed bounds, so min 5, max 2 becomes 2 to 5, which keeps nextInt valid.
            val trueMin = min(min, max)
            val trueMax = max(min, max)
            return ItemDropProvider(stack, trueMin, trueMax)
        }
    }
}
