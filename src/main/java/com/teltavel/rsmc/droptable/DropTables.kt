package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.droptable.provider.DropProvider
import com.teltavel.rsmc.droptable.provider.ItemDropProvider
import com.teltavel.rsmc.droptable.provider.ItemsDropProvider
import com.teltavel.rsmc.droptable.provider.ScriptDropProvider
import com.teltavel.rsmc.droptable.provider.TableDropProvider
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager
import com.teltavel.rsmc.scripts.DropGeneratorScript
import com.teltavel.rsmc.scripts.DropProviderScript
import com.teltavel.rsmc.scripts.DropScript
import com.teltavel.rsmc.util.WeightedObject
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ItemLike
import java.util.Random

/**
 * Drop tables for when entities die
 */
object DropTables : KeyValueDataManager<String, DropTable>("tables", DropTable.Def::class) {
    /**
     * Looks up the table under this name in the manager's storage.
     */
    override fun getItem(name: String): DropTable? {
        return get(name)
    }

    /**
     * Removes the table registered under this name.
     */
    override fun removeItem(name: String) {
        remove(name)
    }

    /**
     * Gets drops from a list of [pickers]
     * @param target The target mob that has died to get drop of
     * @param attacker The killer of the [target]
     * @param random The random to use
     * @param pickers The drop tables/weapons to get drops from
     * @param luck The luck of the drop generation
     * @return [EmptyDropResult] if there are no pickers, otherwise [NonEmptyDropResult]
     */
    fun getDrops(
        target: LivingEntity,
        attacker: LivingEntity?, random: Random, pickers: List<DropPicker>, luck: Float = 0f
    ): DropResult {
        // With no pickers, no context is built and no picker is asked.
        if (pickers.isEmpty()) return EmptyDropResult
        val context = DropTableContext(target, attacker, random, luck)
        // Locks on the caller's list, so this only excludes code that synchronizes on the same
        // list instance.
        val items = synchronized(pickers) {
            // Items from all pickers are concatenated in picker order.
            pickers.flatMap { it.getItems(context) }
        }
        return NonEmptyDropResult(items)
    }

    /**
     * Registers a drop table with this string as its name
     */
    operator fun String.invoke(block: Builder.() -> Unit) {
        // A fresh builder per call, so each table only gets the drops added in its own block.
        val builder = Builder()
        block(builder)
        set(this, DropTable(builder.drops))
    }

    /**
     * A builder class for drop tables
     */
    @Suppress("MemberVisibilityCanBePrivate", "unused")
    class Builder {
        val drops = arrayListOf<WeightedObject<Drop>>()
        val scripts = arrayListOf<DropGeneratorScript>()

        /**
         * Drops the item represented by the [ItemLike] in [min] and optionally [max] amount
         */
        fun ItemLike.drop(min: Int = 1, max: Int = min) = getStack().drop(min, max)

        /**
         * Registers this [ItemLike] drop with the given [weight]
         */
        fun ItemLike.weighted(weight: Float) = drop().weighted(weight)

        /**
         * Drops the item represented by the [ItemStack] in [min] and optionally [max] amount
         */
        fun ItemStack.drop(min: Int = 1, max: Int = min): DropProvider = ItemDropProvider(this, min, max)

        /**
         * Registers this [ItemStack] drop with the given [weight]
         */
        fun ItemStack.weighted(weight: Float) = drop().weighted(weight)

        /**
         * Drops a list of item results
         */
        fun List<DropProvider>.drop(): DropProvider = ItemsDropProvider(this)

        /**
         * Registers this drop provider as a weighted drop with a weight of [weight]
         */
        fun List<DropProvider>.weighted(weight: Float) = drop().weighted(weight)

        /**
         * References another drop table and drops its results
         */
        fun String.drop(): DropProvider = TableDropProvider(this)

        /**
         * Weights a drop table
         */
        fun String.weighted(weight: Float) = drop().weighted(weight)

        /**
         * Adds a drop provider that generates items from a script
         */
        fun DropProviderScript.drop(): DropProvider = ScriptDropProvider(this)

        /**
         * Adds a weighted, scripted drop
         */
        fun DropProviderScript.weighted(weight: Float) = drop().weighted(weight)

        /**
         * Adds a weighted drop
         * @param weight The weight associated with this [DropProvider]
         * @param scripts The scripts to use when this drop gets obtained
         */
        fun DropProvider.weighted(weight: Float, scripts: List<DropScript> = emptyList()) {
            // Drops are appended in call order. With the default empty scripts, the drop is always
            // valid.
            drops += WeightedObject(Drop(this, scripts), weight)
        }

        // Call forms of the drops above, e.g. weighted(item, 2f) or drop(item, 1, 3)
        @JvmName("dropItem") fun drop(item: ItemLike, min: Int = 1, max: Int = min) = item.drop(min, max)
        @JvmName("dropStack") fun drop(stack: ItemStack, min: Int = 1, max: Int = min) = stack.drop(min, max)
        @JvmName("weightedItem") fun weighted(item: ItemLike, weight: Float) = item.weighted(weight)
        @JvmName("weightedStack") fun weighted(stack: ItemStack, weight: Float) = stack.weighted(weight)
        @JvmName("weightedTable") fun weighted(table: String, weight: Float) = table.weighted(weight)
        @JvmName("weightedScript") fun weighted(script: DropProviderScript, weight: Float) = script.weighted(weight)
        @JvmName("weightedList") fun weighted(providers: List<DropProvider>, weight: Float) = providers.weighted(weight)
        @JvmName("weightedProvider") fun weighted(provider: DropProvider, weight: Float, scripts: List<DropScript> = emptyList()) = provider.weighted(weight, scripts)
    }
}
