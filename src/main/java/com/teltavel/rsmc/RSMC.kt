package com.teltavel.rsmc

import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext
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
        LOGGER.info("RSMC constructed")
    }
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

    /** Per wood: bark (first) and planks (second). */
    object Wood {
        val common = 0x6B5233 to 0xA0824F
        val oak = 0x5C4A2E to 0xB8945F
        val willow = 0x4E4A2B to 0x9C9A5A
        val maple = 0x6E4A2E to 0xC08A50
        val yew = 0x4A3628 to 0x8E5E3C
        val magic = 0x2E4A5C to 0x4F7FA0
        val elder = 0x4A4A3A to 0x9A9A7A
        val shadowbark = 0x2A2A2E to 0x4A4A55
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

    object Skill {
        const val attack = 0x9B2020
        const val strength = 0x1F8F4F
        const val defence = 0x5F7FBF
        const val ranged = 0x4F7F1F
        const val prayer = 0xE0E0A0
        const val magic = 0x3F3FBF
        const val runecrafting = 0xBFBF9F
        const val construction = 0xA08060
        const val constitution = 0xBF3F3F
        const val agility = 0x2F2F7F
        const val herblore = 0x2F9F2F
        const val thieving = 0x6F2F6F
        const val crafting = 0x8F6F4F
        const val fletching = 0x2F6F6F
        const val slayer = 0x3F3F3F
        const val hunter = 0x7F6F3F
        const val mining = 0x5F5F6F
        const val smithing = 0x6F6F5F
        const val fishing = 0x5F8FBF
        const val cooking = 0x6F2F9F
        const val firemaking = 0xDF7F1F
        const val woodcutting = 0x4F7F2F
        const val farming = 0x3F7F1F
        const val summoning = 0xDFDFDF
    }
}

/** A fruit's colours: the fruit itself and its tree's leaves. */
class FruitColors(val primary: Int, vararg val leaves: Int)
