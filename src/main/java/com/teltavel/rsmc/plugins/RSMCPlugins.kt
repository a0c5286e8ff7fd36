/*
 * Collects plugin zip archives and item value files from two server directories, loads the plugins
 * into one shared PluginManager and keeps the loaded list so it can be sent in an update message.
 * When the object first initializes, every scanned BuiltinPlugin class is set up, and then the
 * manager is built with its fixed list of builtin registries and script object providers. load
 * prepares the folders, gathers plugins and values from each directory, and then hands the results
 * to setPlugins and ItemValues. The sourcePlugins list is replaced by setPlugins and read by
 * updatePacket.
 */
package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.event.external.ScriptEventHandlers
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.plugin.casket.Caskets
import com.teltavel.rsmc.item.plugin.sets.ItemSets
import com.teltavel.rsmc.item.plugin.stats.ItemStats
import com.teltavel.rsmc.item.plugin.variant.ItemVariants
import com.teltavel.rsmc.magic.potion.PotionEffects
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.mobvariant.MobVariantPatches
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.packets.RSMCPluginMessage
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.ConfigType
import com.teltavel.rsmc.plugins.api.Plugin
import com.teltavel.rsmc.plugins.api.PluginFileOptions
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.ScriptConsole
import com.teltavel.rsmc.plugins.api.SharedObjectScope
import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.BuiltinScript
import com.teltavel.rsmc.plugins.api.script.builtin.BuiltinObjectProvider
import com.teltavel.rsmc.plugins.api.script.jsr.JSRScriptObjectProvider
import com.teltavel.rsmc.recipe.fishing.FishingRecipes
import com.teltavel.rsmc.skill.BreakRequirements
import com.teltavel.rsmc.skill.construction.Constructions
import com.teltavel.rsmc.skill.guide.plugin.Guides
import com.teltavel.rsmc.skill.herblore.data.Herbs
import com.teltavel.rsmc.skill.herblore.data.Ingredients
import com.teltavel.rsmc.skill.herblore.data.Liquids
import com.teltavel.rsmc.skill.hunter.HunterTraps
import com.teltavel.rsmc.skill.slayer.SlayerMonsters
import com.teltavel.rsmc.skill.slayer.SlayerTasks
import com.teltavel.rsmc.skill.thieving.Pickpockets
import com.teltavel.rsmc.spawner.EntitySpawners
import com.teltavel.rsmc.statuseffects.StatusEffects
import com.teltavel.rsmc.trading.EntityShops
import com.teltavel.rsmc.trading.exchange.SubItemProviders

import java.io.File

import kotlin.reflect.KClass

import net.minecraft.server.MinecraftServer
import net.minecraft.world.item.Item
import net.minecraft.world.level.storage.LevelResource
import net.minecraftforge.fml.ModList

import org.objectweb.asm.Type

object RSMCPlugins {

    /**
     * Kotlin runs object initializers in textual order, so this block finishes before
     * pluginManager is constructed. A class matches only if BuiltinPlugin is among its own listed
     * interfaces. Each match needs a no-argument constructor, or newInstance throws and
     * initialization fails.
     */
    init {
        // Instantiate and set up every scanned class implementing BuiltinPlugin
        ModList.get().allScanData.forEach { scan ->
            scan.classes.filter { cls -> cls.interfaces().contains(Type.getType(BuiltinPlugin::class.java)) }.map { it.clazz().className }.map { Class.forName(it) }.forEach { (it.getDeclaredConstructor().newInstance() as BuiltinPlugin).setup() }
        }
    }

    /**
     * The provider lambda calls getScriptClasses each time it is invoked, not once here. Its
     * argument is passed on to the JavaScript provider together with the "js" name.
     */
    val pluginManager = PluginManager(PluginFileOptions("plugin.info", listOf(ConfigType("json", DataManager.Default))), SharedObjectScope(ScriptConsole(LOGGER)), LOGGER, listOf(ItemVariants, ItemSets, ItemStats, EntityShops, PotionEffects, Liquids, Herbs, Ingredients, DropTables, Caskets, MagicSpells, MobVariants, MobVariantPatches, EntitySpawners, Pickpockets, ScriptEventHandlers, StatusEffects, SlayerMonsters, SlayerTasks, FishingRecipes, HunterTraps, Constructions, BreakRequirements, SubItemProviders, Guides), { listOf(BuiltinObjectProvider(getScriptClasses()), JSRScriptObjectProvider("js", it)) })


    /**
     * A class Foo annotated with BuiltinScript is stored under the key "builtin/Foo". associateBy
     * keeps the last class when two share a simple name. The cast is unchecked, so annotated
     * classes are not verified as BaseScript here.
     */
    private fun getScriptClasses(): Map<String, KClass<out BaseScript>> {
        @Suppress("UNCHECKED_CAST")
        return ModList.get().allScanData.flatMap { it.annotations.toList() }.filter { it.annotationType() == Type.getType(BuiltinScript::class.java) }.map { Class.forName(it.clazz().className) }.map { it.kotlin as KClass<out BaseScript> }.associateBy { "builtin/" + it.simpleName }
    }

    private val RsmcResource = LevelResource("rsmc")

    /**
     * This is a computed getter, so each access builds a new message from the current contents of
     * sourcePlugins.
     */
    val updatePacket get() = RSMCPluginMessage(sourcePlugins)

    private val sourcePlugins = ArrayList<Plugin>()

    /**
     * The shared directory is read before the level directory, so its plugins come first in the
     * list. Values from both directories fill the same map. Both directories are created if they
     * are missing.
     */
    fun load(server: MinecraftServer) {
        val sharedDir = server.m_129971_("rsmc").also(File::mkdirs)
        val levelDir = server.m_129843_(RsmcResource).toFile().also(File::mkdirs)
        val plugins = ArrayList<Plugin>()
        val itemValues = HashMap<Item, Int>()
        listOf(sharedDir, levelDir).forEach {
            gatherPlugins(it, plugins)
            gatherItemValues(it, itemValues)
        }

        setPlugins(plugins)
        ItemValues.setValues(itemValues)
    }

    /**
     * sourcePlugins is cleared before loading. If pluginManager.load throws, the list stays empty.
     * Afterwards it holds the unsorted input collection, not the sorted one.
     */
    fun setPlugins(plugins: Collection<Plugin>) {
        sourcePlugins.clear()
        pluginManager.load(Plugin.sorted(plugins))
        sourcePlugins.addAll(plugins)
    }

    private fun gatherItemValues(dir: File, itemValues: MutableMap<Item, Int>) {
        val valuesFolder = File(dir, "values").also(File::mkdirs)

        ItemValues.load(valuesFolder, itemValues)
    }

    private fun gatherPlugins(dir: File, plugins: MutableList<Plugin>) {
        val pluginFolder = File(dir, "plugins").also(File::mkdirs)
        // Packing runs before the folder is listed, so any zip files it writes there are read in
        // the same pass.
        RSMCPluginPackager.pack(pluginFolder)
        plugins.addAll(loadZips(pluginFolder))
    }

    /**
     * listFiles returns null when the path is not a readable directory, which yields an empty
     * list. The ".zip" match is case-sensitive.
     */
    private fun loadZips(pluginFolder: File): List<Plugin> =
        pluginFolder.listFiles { _, name -> name.endsWith(".zip") }
            ?.map { Plugin.fromFile(it, pluginManager) }?.toList() ?: emptyList()

}
