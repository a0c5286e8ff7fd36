package com.teltavel.rsmc.util

import com.teltavel.rsmc.item.data.value.ItemValues
import net.minecraft.world.item.ItemStack

/**
 * Mappers derive item values from other values, e.g. from recipes; they run after values load.
 */
object ItemValueMappers {
    private val mappers = mutableListOf<() -> Unit>()

    fun addMapper(mapper: () -> Unit) {
        mappers += mapper
    }

    fun applyMappers() {
        mappers.forEach { it() }
    }

    /** Outputs without a value get the inputs' total value, shared over the output count. */
    fun doRecipeMapping(input: Array<ItemStack>, output: Array<ItemStack>) {
        val total = input.sumOf { ItemValues.getStackData(it) * it.m_41613_() }
        val count = output.sumOf { it.m_41613_() }
        if (total <= 0 || count <= 0) return
        output.forEach { ItemValues.setItemValue(it.m_41720_(), total / count) }
    }
}
