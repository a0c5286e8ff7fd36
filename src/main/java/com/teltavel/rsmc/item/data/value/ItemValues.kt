/*
 * Holds a fixed integer value for each item, plus optional per-item value providers. load reads
 * every .json file in a directory as a map from id to number and writes it into the caller's map.
 * setValues then replaces the whole table with that map before running ItemValueMappers.
 * getStackData resolves a single stack's value, and getItemValue falls back to 0 for items that
 * are not in the table.
 */
package com.teltavel.rsmc.item.data.value

import com.google.gson.Gson
import com.teltavel.rsmc.util.ItemValueMappers
import java.io.File
import java.nio.charset.Charset
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ItemLike
import net.minecraftforge.registries.ForgeRegistries
import org.apache.commons.io.FileUtils

object ItemValues {
    private val itemValues = HashMap<Item, Int>()
    private val valueProviders = HashMap<Item, ValueProvider>()
    fun load(dir: File, itemMap: MutableMap<Item, Int>) {
        val files = dir.listFiles { _, name -> name.endsWith(".json") } ?: return
        val fileStrings = files.map { FileUtils.readFileToString(it, Charset.defaultCharset()) }
        val gson = Gson()
        // Files that fail to parse are skipped without any error.
        val maps = fileStrings.mapNotNull { try { gson.fromJson(it, Map::class.java) as Map<String, Number> } catch (e: Throwable) { null } }
        val entries = maps.flatMap { it.entries }
        entries.forEach { (id, value) ->
            val item = ForgeRegistries.ITEMS.getValue(ResourceLocation(id)) ?: return@forEach
            // Numbers are truncated, so 2.9 becomes 2. A later entry for the same item replaces an
            // earlier one, so the order of files and entries matters.
            itemMap[item] = value.toInt()
        }
    }
    fun setValues(values: Map<Item, Int>) {
        itemValues.clear()
        itemValues.putAll(values)
        ItemValueMappers.applyMappers()
        ItemValueMappers.applyMappers()
    }
    fun getItemValues() = itemValues.toMap()
    fun getItemValue(item: ItemLike) = itemValues[item.m_5456_()] ?: 0
    fun setItemValue(item: ItemLike, value: Int) {

        // An item that already has a value is never overwritten here, so values installed by
        // setValues win over later calls.
        if (item.m_5456_() in itemValues) return

        if (value == 0) itemValues.remove(item.m_5456_())
        else itemValues.putIfAbsent(item.m_5456_(), value)
    }
    fun setValueProvider(item: ItemLike, provider: ValueProvider) {
        // Unlike ItemMasses, a second provider for the same item is rejected with an exception
        // instead of being ignored.
        if (item.m_5456_() in valueProviders) throw IllegalArgumentException("$item already has a registered provider")
        valueProviders[item.m_5456_()] = provider
    }
    fun getStackData(stack: ItemStack) : Int {
        // An "itemValue" entry found on the stack's own data takes precedence over both the
        // provider and the table.
        stack.m_41783_()?.let { if (it.m_128441_("itemValue")) return it.m_128451_("itemValue") }
        // The order is the provider first, then the table value, and 0 if neither is set.
        return valueProviders[stack.m_41720_()]?.getValue(stack) ?: getItemValue(stack.m_41720_())
    }
}
