/*
 * Registers the built-in hunter traps in HunterTraps during setup: one deadfall per leather kit,
 * six bird snares, and one empty trap for each of the two trap types. addDeadfall and addBirdSnare
 * build the hunter requirement and the drop, then hand both to addTrap. addTrap builds a guide
 * with makeGuide and stores the HunterTrap under its name. Each adder also gathers its biomes into
 * a set, and that set becomes the biome list of the empty trap registered after the real ones.
 */
package com.teltavel.rsmc.plugins.builtin

import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.provider.ItemDropProvider
import com.teltavel.rsmc.droptable.provider.ItemsDropProvider
import com.teltavel.rsmc.droptable.provider.NothingDropProvider
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.TitledItemGuide
import com.teltavel.rsmc.skill.hunter.HunterTrap
import com.teltavel.rsmc.skill.hunter.HunterTrapType
import com.teltavel.rsmc.skill.hunter.HunterTraps

import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.resources.ResourceKey
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.biome.Biome
import net.minecraft.world.level.biome.Biomes

class BuiltinHunterTraps : BuiltinPlugin {

    override fun setup() {
        // Deadfalls are registered before bird snares, and each empty trap only after every trap
        // of its type.
        HunterTraps.builtin {
            addDeadfalls()
            addBirdSnares()
        }
    }

    private fun addDeadfalls() {
        // A hash set keeps each biome once even when kits share it, but the order of its list is
        // not fixed.
        val biomes = hashSetOf<ResourceKey<Biome>>()

        for (leather in ItemLibrary.leatherKits) {
            // Every kit uses tail 1f, and its material name becomes both the registry key and the
            // suffix of the guide title key.
            addDeadfall(leather.materialName, leather.weight, 1f, leather.level, leather.experience, leather.biomes.toList(), leather.kebbit_hide)
            biomes += leather.biomes
        }

        // This runs after the loop so its biome list covers every biome used by any kit.
        addEmpty("emptyDeadfall", HunterTrapType.DEADFALL, 1f, 0.1f, biomes.toList())
    }

    private fun addBirdSnares() {
        val biomes = hashSetOf<ResourceKey<Biome>>()

        // Colours rise by level 10 and exp 30 from red (0, 30.0) to cyan (50, 180.0), all with
        // weight 2f and tail 1f. Some keys repeat: orange shares one with red, and all three cyan
        // keys are also green keys.
        val redBiomes = listOf(Biomes.f_48202_, Biomes.f_48176_, Biomes.f_48205_, Biomes.f_48179_)
        addBirdSnare("red", 2f, 1f, 0, 30.0, redBiomes, ItemLibrary.item_feather_red.get())
        biomes += redBiomes

        val yellowBiomes = listOf(Biomes.f_48203_, Biomes.f_48194_, Biomes.f_48159_)
        addBirdSnare("yellow", 2f, 1f, 10, 60.0, yellowBiomes, ItemLibrary.item_feather_yellow.get())
        biomes += yellowBiomes

        val orangeBiomes = listOf(Biomes.f_48205_, Biomes.f_48149_, Biomes.f_186762_, Biomes.f_48151_)
        addBirdSnare("orange", 2f, 1f, 20, 90.0, orangeBiomes, ItemLibrary.item_feather_orange.get())
        biomes += orangeBiomes

        val blueBiomes = listOf(Biomes.f_186761_, Biomes.f_48148_, Biomes.f_48152_, Biomes.f_186756_)
        addBirdSnare("blue", 2f, 1f, 30, 120.0, blueBiomes, ItemLibrary.item_feather_blue.get())
        biomes += blueBiomes

        val greenBiomes = listOf(Biomes.f_48217_, Biomes.f_48222_, Biomes.f_48197_, Biomes.f_186769_)
        addBirdSnare("green", 2f, 1f, 40, 150.0, greenBiomes, ItemLibrary.item_feather_green.get())
        biomes += greenBiomes

        val cyanBiomes = listOf(Biomes.f_48222_, Biomes.f_186769_, Biomes.f_48197_)
        addBirdSnare("cyan", 2f, 1f, 50, 180.0, cyanBiomes, ItemLibrary.item_feather_cyan.get())
        biomes += cyanBiomes

        addEmpty("emptyBirdSnare", HunterTrapType.BIRD_SNARE, 1f, 0.1f, biomes.toList())
    }

    private fun addDeadfall(name: String, weight: Float, tail: Float, level: Int, exp: Double, biomes: List<ResourceKey<Biome>>, leather: Item) {
        // This one requirements object sets both the guide's level and the skill check that
        // post-processes the drop.
        val requirements = SkillRequirements().require(Skills.HUNTER, level, exp)
        // The drop combines three providers: the kit's hide, raw kebbit and common bones.
        val drop = Drop(
            provider = ItemsDropProvider(
                providers = listOf(
                        ItemDropProvider(leather.stack),
                        ItemDropProvider(ItemLibrary.item_raw_kebbit.get().stack),
                        ItemDropProvider(ItemLibrary.common_bones),
                    ),
                ),
            postProcessing = listOf(
                    SkillRequiredDropScript(requirements),
                ),
            )

        addTrap(name, weight, tail, HunterTrapType.DEADFALL, leather.stack, requirements, biomes, drop)
    }

    private fun addEmpty(name: String, type: HunterTrapType, weight: Float, tail: Float, biomes: List<ResourceKey<Biome>>) {
        // Empty traps have no requirements and no guide, and their drop yields nothing.
        HunterTraps[name] = HunterTrap(weight, tail, type, SkillRequirements(), biomes, guide = null, output = Drop(NothingDropProvider))
    }

    private fun addBirdSnare(name: String, weight: Float, tail: Float, level: Int, exp: Double, biomes: List<ResourceKey<Biome>>, feather: Item) {
        val requirements = SkillRequirements().require(Skills.HUNTER, level, exp)
        val drop = Drop(
            provider = ItemsDropProvider(
                providers = listOf(
                        ItemDropProvider(feather.stack, 4, 13),
                        ItemDropProvider(ItemLibrary.item_raw_bird.get().stack),
                        ItemDropProvider(ItemLibrary.common_bones),
                    ),
                ),
            postProcessing = listOf(
                    SkillRequiredDropScript(requirements),
                ),
        )

        addTrap(name, weight, tail, HunterTrapType.BIRD_SNARE, feather.stack, requirements, biomes, drop)
    }

    private fun addTrap(name: String, weight: Float, tail: Float, trapType: HunterTrapType, itemIcon: ItemStack, requirements: SkillRequirements, biomes: List<ResourceKey<Biome>>, output: Drop) {
        // The guide's icon is the same stack as the hide or feather dropped by the trap.
        val guide = makeGuide(trapType, biomes, name, requirements, itemIcon)
        HunterTraps[name] = HunterTrap(weight, tail, trapType, requirements, biomes, guide, output)
    }

    companion object {

        /**
         * The description is the trap type's text followed by one biome line per entry, in list
         * order. With name "red", the title key is "guide.hunter.<type id>.red". levelRequired
         * falls back to 0 when the requirements have no hunter entry.
         */
        fun makeGuide(trapType: HunterTrapType, biomes: List<ResourceKey<Biome>>, name: String, requirements: SkillRequirements, itemIcon: ItemStack): TitledItemGuide {
            val desc = mutableListOf<TranslatableComponent>()
            desc += TranslatableComponent("guide.hunter.${trapType.id}.description")
            desc += biomes.map {
                val location = it.m_135782_()
                // The biome translation key is built from two parts of each biome key's resource
                // location.
                TranslatableComponent("biome.${location.m_135827_()}.${location.m_135815_()}")
            }
            // The same title component is used as the title and as the notification argument
            val targetName = TranslatableComponent("guide.hunter.${trapType.id}.$name")
            return TitledItemGuide(
                levelRequired = requirements.getRequirement(Skills.HUNTER)?.level ?: 0,
                item = itemIcon,
                title = targetName,
                notification = TranslatableComponent("guide.hunter.${trapType.id}.notification", targetName),
                description = *desc.toTypedArray(),
            )
        }
    }
}
