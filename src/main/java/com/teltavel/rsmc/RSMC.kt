package com.teltavel.rsmc

import com.teltavel.rsmc.capability.script.ScriptData
import com.teltavel.rsmc.command.RSMCCommands
import com.teltavel.rsmc.container.ContainerLibrary
import com.teltavel.rsmc.data.sendToClient
import com.teltavel.rsmc.event.external.ScriptEventHandlers
import com.teltavel.rsmc.eventhandler.EntityEventHandler
import com.teltavel.rsmc.eventhandler.KeyEventHandler
import com.teltavel.rsmc.eventhandler.RegenerationHandler
import com.teltavel.rsmc.eventhandler.ToolTipEventHandler
import com.teltavel.rsmc.eventhandler.WorldEventHandler
import com.teltavel.rsmc.integration.BlueMapIntegration
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.itemhandlers.ItemHandlers
import com.teltavel.rsmc.library.biome.BiomeLibrary
import com.teltavel.rsmc.library.entity.EntityClientEvents
import com.teltavel.rsmc.library.entity.EntityCommonEvents
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.feature.FeatureLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.particle.ParticleLibrary
import com.teltavel.rsmc.library.registerRenderTypes
import com.teltavel.rsmc.library.registerTints
import com.teltavel.rsmc.library.sound.SoundLibrary
import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import com.teltavel.rsmc.magic.charm.CharmEventHandler
import com.teltavel.rsmc.magic.charm.Charms
import com.teltavel.rsmc.packets.CVMessage
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.particle.ParticleSplat
import com.teltavel.rsmc.particle.ParticleSplatOption
import com.teltavel.rsmc.plugins.RSMCPlugins
import com.teltavel.rsmc.recipe.anvil.AnvilRecipeManager
import com.teltavel.rsmc.recipe.artisan.ArtisanRecipeManager
import com.teltavel.rsmc.recipe.combine.CombinationRecipeManager
import com.teltavel.rsmc.recipe.cooking.CookingRecipes
import com.teltavel.rsmc.recipe.smelter.SmeltingRecipeManager
import com.teltavel.rsmc.recipe.world.WorldRecipes
import com.teltavel.rsmc.trading.EntityShops
import com.teltavel.rsmc.trading.exchange.ItemExchange
import com.teltavel.rsmc.reflect.ReplaceWorldGen
import com.teltavel.rsmc.skill.BreakRequirements
import com.teltavel.rsmc.skill.combat.CombatHandler
import com.teltavel.rsmc.statuseffects.StatusEffectTicker
import com.teltavel.rsmc.world.gen.feature.RuneAltarRuinsFeature
import com.teltavel.rsmc.world.runecrafting.RuneAltarDimensions
import it.unimi.dsi.fastutil.objects.Object2ObjectMap
import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.DimensionSpecialEffects
import net.minecraft.core.particles.ParticleType
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.level.ServerLevel
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.level.biome.Biome
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.client.event.ColorHandlerEvent
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent
import net.minecraftforge.common.ForgeConfigSpec
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent
import net.minecraftforge.event.RegisterCommandsEvent
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.event.entity.player.PlayerEvent
import net.minecraftforge.event.server.ServerStartedEvent
import net.minecraftforge.event.server.ServerStartingEvent
import net.minecraftforge.event.world.WorldEvent
import net.minecraftforge.eventbus.api.EventPriority
import net.minecraftforge.fml.ModLoadingContext
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.config.ModConfig
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext
import net.minecraftforge.fml.loading.FMLEnvironment
import net.minecraftforge.fml.util.ObfuscationReflectionHelper
import net.minecraftforge.network.PacketDistributor
import org.apache.logging.log4j.LogManager
import org.apache.logging.log4j.Logger

val LOGGER: Logger = LogManager.getLogger("rsmc")

/**
 * The mod's start: Forge constructs it, and it joins the mod's parts to the buses.
 */
@Mod("rsmc")
class RSMC {
    init {
        val modBus = FMLJavaModLoadingContext.get().modEventBus
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, RSMCConfig.spec)

        // Touching the content objects queues every registry entry before the registry events fire;
        // ItemLibrary first, as its kits queue features and the rune kits queue the dimension biomes.
        ItemLibrary.register(modBus)
        RuneAltarDimensions.iterator()
        SoundLibrary.register(modBus)
        BiomeLibrary.register(modBus)
        FeatureLibrary.register(modBus)
        EntityLibrary.register(modBus)
        ContainerLibrary.register(modBus)
        BlockEntityLibrary.register(modBus)
        ParticleLibrary.register(modBus)
        modBus.addGenericListener(Biome::class.java) { e: RegistryEvent.Register<Biome> -> BiomeLibrary.onRegister(e) }
        modBus.register(EntityCommonEvents)
        modBus.addListener(EventPriority.NORMAL, false, RegisterCapabilitiesEvent::class.java) { it.register(ScriptData::class.java) }
        modBus.addListener(EventPriority.NORMAL, false, FMLCommonSetupEvent::class.java) { event ->
            RSMCPacketHandler.register()
            event.enqueueWork {
                ReplaceWorldGen.replace()
                ItemLibrary.postInit()
                Charms.iterator()
                // The recipe tables register their guides and value mappers as they first load.
                listOf(ArtisanRecipeManager, SmeltingRecipeManager, CombinationRecipeManager, CookingRecipes, AnvilRecipeManager)
            }
        }

        if (FMLEnvironment.dist == Dist.CLIENT) {
            modBus.register(EntityClientEvents)
            modBus.addListener(EventPriority.NORMAL, false, ParticleFactoryRegisterEvent::class.java) {
                @Suppress("UNCHECKED_CAST")
                Minecraft.m_91087_().particleEngine.register(ParticleLibrary.splat.get() as ParticleType<ParticleSplatOption>, ParticleSplat.Factory)
            }
            modBus.addListener(EventPriority.NORMAL, false, ColorHandlerEvent.Item::class.java) { registerTints(it.itemColors, it.blockColors) }
            modBus.addListener(EventPriority.NORMAL, false, FMLClientSetupEvent::class.java) {
                ContainerLibrary.registerScreenFactories()
                KeyEventHandler.setup()
                registerRenderTypes()
                val effects = ObfuscationReflectionHelper.getPrivateValue<Any, DimensionSpecialEffects>(DimensionSpecialEffects::class.java, null, "f_108857_")
                RuneAltarDimensions.forEach { data -> data.setEffects(effects as Object2ObjectMap<ResourceLocation, DimensionSpecialEffects>) }
            }
            MinecraftForge.EVENT_BUS.register(KeyEventHandler)
            MinecraftForge.EVENT_BUS.register(ToolTipEventHandler)
        }

        MinecraftForge.EVENT_BUS.register(FeatureLibrary)
        MinecraftForge.EVENT_BUS.register(WorldEventHandler)
        MinecraftForge.EVENT_BUS.register(ScriptEventHandlers)
        MinecraftForge.EVENT_BUS.register(WorldRecipes)
        MinecraftForge.EVENT_BUS.register(CharmEventHandler)
        MinecraftForge.EVENT_BUS.register(StatusEffectTicker)
        MinecraftForge.EVENT_BUS.register(CombatHandler)
        MinecraftForge.EVENT_BUS.register(RegenerationHandler)
        MinecraftForge.EVENT_BUS.register(EntityEventHandler)
        MinecraftForge.EVENT_BUS.register(ItemHandlers)
        MinecraftForge.EVENT_BUS.register(BreakRequirements)
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, RegisterCommandsEvent::class.java) { RSMCCommands.register(it.dispatcher) }
        // What WorldEventHandler saves is loaded back: the exchange with the server, shop stock with each level.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, ServerStartingEvent::class.java) {
            RSMCPlugins.load(it.server)
            ItemExchange.load(it.server)
        }
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, WorldEvent.Load::class.java) { (it.world as? ServerLevel)?.let(EntityShops::loadInventories) }
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, ServerStartedEvent::class.java) { BlueMapIntegration.integrate(it.server) }
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, PlayerEvent.PlayerLoggedInEvent::class.java) { event ->
            val target = PacketDistributor.PLAYER.with { event.player as ServerPlayer }
            RSMCPacketHandler.send(target, RSMCPlugins.updatePacket)
            RSMCPacketHandler.send(target, CVMessage(ItemValues.getItemValues()))
            event.player.sendToClient()
        }
        LOGGER.info("RSMC constructed")
    }
}

/** The COMMON config. */
object RSMCConfig {
    private val builder = ForgeConfigSpec.Builder()

    object Vanilla {
        init { builder.push("vanilla_ores") }
        val enableCoal: ForgeConfigSpec.BooleanValue = builder.define("coal", true)
        val enableCopper: ForgeConfigSpec.BooleanValue = builder.define("copper", true)
        val enableIron: ForgeConfigSpec.BooleanValue = builder.define("iron", true)
        val enableGold: ForgeConfigSpec.BooleanValue = builder.define("gold", true)
        val enableRedstone: ForgeConfigSpec.BooleanValue = builder.define("redstone", true)
        val enableQuartz: ForgeConfigSpec.BooleanValue = builder.define("quartz", true)
        val enableDiamond: ForgeConfigSpec.BooleanValue = builder.define("diamond", true)
        val enableLapis: ForgeConfigSpec.BooleanValue = builder.define("lapis", true)
        val enableEmerald: ForgeConfigSpec.BooleanValue = builder.define("emerald", true)
        init { builder.pop() }
    }

    /** Respawn time of each mod ore, in ticks. */
    object Ores {
        class Config(name: String, ticks: Int) {
            val timer: ForgeConfigSpec.IntValue = builder.defineInRange("${name}_respawn_ticks", ticks, 0, Int.MAX_VALUE)
        }

        init { builder.push("ores") }
        val essence = Config("essence", 0)
        val gem = Config("gem", 1200)
        val copper = Config("copper", 100)
        val tin = Config("tin", 100)
        val iron = Config("iron", 200)
        val silver = Config("silver", 400)
        val coal = Config("coal", 600)
        val gold = Config("gold", 1200)
        val mithril = Config("mithril", 2400)
        val adamant = Config("adamant", 4800)
        val rune = Config("rune", 14400)
        init { builder.pop() }
    }

    init {
        Vanilla
        Ores
        builder.push("runecrafting")
    }
    val enableRuneAltarRuins: ForgeConfigSpec.BooleanValue = builder.define("rune_altar_ruins", true)
    val runeAltarGenerationType: ForgeConfigSpec.EnumValue<RuneAltarRuinsFeature.GenerationType> = builder.defineEnum("rune_altar_generation_type", RuneAltarRuinsFeature.GenerationType.PRESET)
    val runeRuinsChance: ForgeConfigSpec.IntValue = builder.defineInRange("rune_ruins_chance", 256, 1, Int.MAX_VALUE)
    val enableRuneEssencePortals: ForgeConfigSpec.BooleanValue = builder.define("rune_essence_portals", true)
    val runeEssencePortalChance: ForgeConfigSpec.IntValue = builder.defineInRange("rune_essence_portal_chance", 64, 1, Int.MAX_VALUE)

    val spec: ForgeConfigSpec = builder.pop().build()
}

/** Parses a plugin colour such as "#ff8000", "0xff8000" or "ff8000" into 0xRRGGBB. */
fun String.getRgb(): Int = trim().removePrefix("#").removePrefix("0x").toInt(16)

object Colors {
    const val COLOR_WHITE = 0xFFFFFF
    const val COLOR_GRAY = 0x808080
    const val COLOR_DARK_GRAY = 0x404040
    const val COLOR_RED = 0xFF0000
    const val COLOR_GREEN = 0x00FF00
    const val COLOR_BLUE = 0x0000FF
    const val COLOR_YELLOW = 0xFFFF00
    const val COLOR_LIGHT_YELLOW = 0xFFFF80
    const val COLOR_ORANGE = 0xFF8000
    const val COLOR_CYAN = 0x00FFFF
    const val FOOD_COOKED = 0x8B5A2B
    const val PORTAL_ESSENCE = 0x7F7FFF
    const val PORTAL_RUINS = 0x9F6FBF

    /** Per wood: wood (first: logs, planks, bows) and leaves (second). */
    object Wood {
        val common = 0x6B5233 to 0x48B518
        val oak = 0x5C4A2E to 0x3F8F1F
        val willow = 0x4E4A2B to 0x7BA83A
        val maple = 0x6E4A2E to 0x8A9A2A
        val yew = 0x4A3628 to 0x2E5A2A
        val magic = 0x2E4A5C to 0x3A8A6A
        val elder = 0x4A4A3A to 0x5A8A3A
        val shadowbark = 0x2A2A2E to 0x2A3A2E
    }

    object Metal {
        const val steel = 0x9A9A9A
        const val barrows = 0x5A5A50
    }

    object Leather {
        const val polar = 0xE8E8E0
    }

    object Plant {
        const val dead = 0x6B5B3B
        const val diseased = 0x8B7B9B
    }

    object Rune {
        const val uncharged = 0xB0B0B0
    }

    /** Per skill: its colour and a darker shade. */
    object Skill {
        val attack = 0x9B2020 to 0x4D1010
        val strength = 0x1F8F4F to 0x0F4727
        val defence = 0x5F7FBF to 0x2F3F5F
        val ranged = 0x4F7F1F to 0x273F0F
        val prayer = 0xE0E0A0 to 0x707050
        val magic = 0x3F3FBF to 0x1F1F5F
        val runecrafting = 0xBFBF9F to 0x5F5F4F
        val construction = 0xA08060 to 0x504030
        val constitution = 0xBF3F3F to 0x5F1F1F
        val agility = 0x2F2F7F to 0x17173F
        val herblore = 0x2F9F2F to 0x174F17
        val thieving = 0x6F2F6F to 0x371737
        val crafting = 0x8F6F4F to 0x473727
        val fletching = 0x2F6F6F to 0x173737
        val slayer = 0x3F3F3F to 0x1F1F1F
        val hunter = 0x7F6F3F to 0x3F371F
        val mining = 0x5F5F6F to 0x2F2F37
        val smithing = 0x6F6F5F to 0x37372F
        val fishing = 0x5F8FBF to 0x2F475F
        val cooking = 0x6F2F9F to 0x37174F
        val firemaking = 0xDF7F1F to 0x6F3F0F
        val woodcutting = 0x4F7F2F to 0x273F17
        val farming = 0x3F7F1F to 0x1F3F0F
        val summoning = 0xDFDFDF to 0x6F6F6F
    }
}

/** A fruit's colours: the fruit itself and its tree's leaves. */
class FruitColors(val primary: Int, vararg val leaves: Int)
