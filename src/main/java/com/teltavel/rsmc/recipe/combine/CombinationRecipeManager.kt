/*
 * Builds and holds one fixed, ordered table of two-item combination recipes and applies the first
 * usable one when a player right-clicks with an item while holding another in the other hand. The
 * registration block at the bottom runs once, when the object is first used. Each add helper
 * creates recipe objects, records an inputs-to-outputs pair for item value mapping, and usually
 * adds an entry to the skill guide of the SkillData's skill. At run time, combine asks
 * findMatchingRecipe for a match, then builds the outputs, completes the recipe and adds the
 * outputs to the player's inventory through InventoryManager.
 */
package com.teltavel.rsmc.recipe.combine

import com.teltavel.rsmc.data.useCooldown
import com.teltavel.rsmc.item.ItemElementalStaff
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.item.ItemStaff
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.MetalItemKit
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.CombinationGuide
import com.teltavel.rsmc.util.ItemValueMappers
import com.teltavel.rsmc.util.inventory.InventoryManager
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager

import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraftforge.event.entity.player.PlayerInteractEvent

/**
 * Kotlin runs the property initialisers and the init block in source order, so both lists below
 * exist before init fills them. Registration order decides which recipe wins when more than one
 * matches.
 */
object CombinationRecipeManager {
    /**
     * Searched front to back by findMatchingRecipe, so earlier entries shadow later ones that
     * accept the same stacks.
     */
    private val recipes = mutableListOf<CombinationRecipe>()
    /**
     * Each pair maps the input stacks to the output stacks. The pairs are only read when the
     * mapper registered at the end of init runs.
     */
    private val recipeMappings = mutableListOf<Pair<Array<ItemStack>, Array<ItemStack>>>()

    private fun getFeathers(): Array<ItemStack> {
        return ArrowCombinationRecipe.feathers
    }

    /**
     * The arrow recipe gets its own ArrowCombinationRecipe and a fixed batch limit of 16. It is
     * recorded like the other recipes for value mapping and the ammunition guide.
     */
    private fun addArrowRecipe(kit: MetalItemKit) {
        // Arrows give two fifths of the kit's experience, so a kit worth 10 gives 4 per craft.
        val data = SkillData(Skills.FLETCHING, kit.level, kit.experience * 2 / 5)
        val arrowHead = kit.arrowhead.stack
        val arrowShaft = ItemLibrary.item_arrowshaft.get().stack
        val output = kit.arrow.stack

        val recipe = ArrowCombinationRecipe(
            SkillRequirements().require(data),
            arrowHead,
            arrowShaft,
            arrayOf(output),
            16
        )

        recipes.add(recipe)

        // Items.f_42402_ appears only in the mapping and guide inputs, not in the recipe built
        // above.
        val inputs = arrayOf(arrowHead, arrowShaft, Items.f_42402_.stack)

        mapValues(inputs, arrayOf(output))

        data.skillBase.skillGuide.addGuide(
            CombinationGuide(
                inputs,
                output,
                data.level
            ),
            "guide.fletching.category.ammunition"
        )
    }

    private fun mapValues(inputs: Array<ItemStack>, outputs: Array<ItemStack>) {
        recipeMappings.add(inputs to outputs)
    }

    /**
     * One BasicCombinationRecipe is registered for each stack from getFeathers. All of them share
     * one requirement object, a cycle of 20 and the given output cap, so any of those stacks works
     * as the passive item.
     */
    private fun addFeatherRecipe(
        kit: MetalItemKit,
        guideCategory: String,
        active: ItemStack,
        output: ItemStack,
        maxOutput: Int,
        levelOffset: Int
    ) {
        // levelOffset raises the requirement above the kit level. The bolt and dart calls pass 2,
        // so a level 10 kit needs 12.
        val data = SkillData(
            Skills.FLETCHING,
            kit.level + levelOffset,
            kit.experience * 2 / 5
        )

        val req = SkillRequirements().require(data)

        for (feather in getFeathers()) {
            val combine = BasicCombinationRecipe(
                req,
                active,
                feather,
                output,
                20,
                maxOutput
            )
            recipes.add(combine)
        }

        // The value mapping and the guide list a single Items.f_42402_ entry for all the feather
        // variants, not one per stack.
        val inputs = arrayOf(active, Items.f_42402_.stack)

        mapValues(inputs, arrayOf(output))

        data.skillBase.skillGuide.addGuide(
            CombinationGuide(
                inputs,
                output,
                data.level
            ),
            "guide.fletching.category.$guideCategory"
        )
    }

    /**
     * The tool stays in the recipe but is left out of the value mapping, so only the active item
     * is counted as the input. A null guide registers the recipe without a guide entry.
     */
    private fun addToolRecipe(
        guide: String?,
        tool: ItemStack,
        active: ItemStack,
        output: ItemStack,
        data: SkillData,
        cycle: Long = 30,
    ) {
        val req = SkillRequirements().require(data)
        val combine = ToolCombinationRecipe(
            req,
            tool,
            active,
            output,
            cycle
        )
        recipes.add(combine)

        // Only active is mapped here, which differs from addBasicRecipe, where both inputs are
        // mapped.
        mapValues(arrayOf(active), arrayOf(output))

        if (guide != null)
            data.skillBase.skillGuide.addGuide(
                CombinationGuide(arrayOf(tool, active), output, data.level),
                guide
            )
    }

    /**
     * cycle goes to BasicCombinationRecipe together with maxOutput, which defaults to one item per
     * combine. Unlike addToolRecipe, a guide entry is always added.
     */
    private fun addBasicRecipe(
        guideCategory: String,
        active: ItemStack,
        passive: ItemStack,
        output: ItemStack,
        data: SkillData,
        cycle: Long = 30,
        maxOutput: Int = 1
    ) {
        val req = SkillRequirements().require(data)
        val combine = BasicCombinationRecipe(
            req,
            active,
            passive,
            output,
            cycle,
            maxOutput
        )
        recipes.add(combine)

        val inputs = arrayOf(active, passive)

        mapValues(inputs, arrayOf(output))

        data.skillBase.skillGuide.addGuide(
            CombinationGuide(inputs, output, data.level),
            guideCategory
        )
    }

    /**
     * A recipe is returned only if the player passes its access check and it matches both stacks
     * against the inventory. The first hit in registration order wins, and null means no
     * combination applies.
     */
    fun findMatchingRecipe(
        player: Player,
        activeStack: ItemStack,
        passiveStack: ItemStack,
        inv: InventoryManager
    ): CombinationRecipe? {
        return recipes.firstOrNull { it.canPlayerAccess(activeStack, passiveStack, player) && it.matches(activeStack, passiveStack, inv) }
    }

    /**
     * A player right-clicking with one item on the item held in the other hand combines the two by the first
     * matching recipe, once in the recipe's craft time; the outputs go to the player.
     */
    fun combine(event: PlayerInteractEvent.RightClickItem) {
        // Active is the stack in the hand that fired the event. Passive is the stack in the other
        // hand, so one method covers both main-hand and off-hand clicks.
        val player = event.player
        val active = player.m_21120_(event.hand)
        val passive = player.m_21120_(if (event.hand == InteractionHand.MAIN_HAND) InteractionHand.OFF_HAND else InteractionHand.MAIN_HAND)
        val inv = PlayerInventoryManager(player)
        val recipe = findMatchingRecipe(player, active, passive, inv) ?: return
        // The event is canceled as soon as a recipe matches, before the checks below. This means
        // the item's own use is suppressed even on calls that end up crafting nothing.
        event.isCanceled = true
        event.cancellationResult = InteractionResult.SUCCESS
        // Nothing is crafted when the f_46443_ flag of the player's f_19853_ is set, or when
        // useCooldown returns true for the "lastCombine" key with this recipe's craft time.
        if (player.f_19853_.f_46443_ || player.useCooldown("lastCombine", recipe.getCraftTime())) return
        // The outputs are taken before onRecipeCompleted is given the same stacks and inventory,
        // so they are built from the state before that call.
        val outputs = recipe.getCraftingResult(active, passive, inv, player)
        recipe.onRecipeCompleted(active, passive, inv, player)
        outputs.forEach(inv::addItem)
    }

    init {
        // These two singletons are registered ahead of every generated recipe, so they are checked
        // first.
        recipes.add(PotionCombinationRecipe)
        recipes.add(BanknoteCombinationRecipe)

        //Crossbows and metal ammunition
        run {
            val stock = ItemLibrary.item_crossbow_stock.get().stack
            val string = ItemLibrary.item_bowstring.get().stack
            val javelinShaft = ItemLibrary.item_javelin_shaft.get().stack
            // Each metal kit adds two crossbow stages, arrows, bolts, darts and javelins, all
            // trained through fletching.
            for (k in ItemLibrary.metalKits) {
                val unstrung = k.unstrung_crossbow.stack

                // Attaching the limbs needs three levels above the kit level, which is more than
                // stringing the crossbow in the next recipe needs.
                addBasicRecipe(
                    "guide.fletching.category.crossbows",
                    k.limbs.stack,
                    stock,
                    unstrung,
                    SkillData(Skills.FLETCHING, k.level + 3, k.experience)
                )

                addBasicRecipe(
                    "guide.fletching.category.crossbows",
                    string,
                    unstrung,
                    k.crossbow.stack,
                    SkillData(Skills.FLETCHING, k.level, k.experience)
                )

                addArrowRecipe(k)
                addFeatherRecipe(k, "ammunition", k.unfinished_bolt.stack, k.bolt.stack, 16, 2)
                addFeatherRecipe(k, "thrown", k.dart_tip.stack, k.dart.stack, 16, 2)

                // Javelins need the kit level plus 6, give two fifths of the kit's experience, and
                // can yield up to 16 per combine.
                addBasicRecipe(
                    "guide.fletching.category.thrown",
                    k.javelin_head.stack,
                    javelinShaft,
                    k.javelin.stack,
                    SkillData(Skills.FLETCHING, k.level + 6, k.experience * 2 / 5),
                    30,
                    16
                )
            }


        }

        //Gems
        run {
            val wool = ItemLibrary.item_wool_ball.get().stack
            val chisel = ItemLibrary.item_chisel.get().stack
            val essence = ItemLibrary.item_rune_essence.get().stack
            for (g in ItemLibrary.gemKits) {
                val category = "guide.material.gem.${g.materialName}"

                // Every gem amulet is strung on the gold kit's jewelry item, at crafting level 0
                // for 4.0 experience, with a cycle of 10.
                addBasicRecipe(
                    category,
                    wool,
                    (ItemLibrary.item_unstrung_amulet.get() as ItemJewelry).getItem(ItemLibrary.kit_gold, g),
                    (ItemLibrary.item_amulet.get() as ItemJewelry).getItem(ItemLibrary.kit_gold, g),
                    SkillData(Skills.CRAFTING, 0, 4.0),
                    10
                )

                val gem = g.gem.stack
                // Cutting with the chisel turns an uncut gem into the gem.
                addToolRecipe(
                    category,
                    chisel,
                    g.uncut_gem.stack,
                    gem,
                    SkillData(Skills.CRAFTING, g.level, g.experience),
                    20
                )

                // Using the chisel on the cut gem made above yields four gemscale, at the same
                // level and experience as cutting.
                addToolRecipe(
                    category,
                    chisel,
                    gem,
                    g.gemscale.stack(4),
                    SkillData(Skills.CRAFTING, g.level, g.experience),
                    20
                )

                // Combining essence with a cut gem trains magic and goes to a shared gems category
                // rather than to the per-gem one.
                addBasicRecipe(
                    "guide.magic.category.gems",
                    essence,
                    gem,
                    g.slayer_gem.stack,
                    SkillData(Skills.MAGIC, g.level, g.experience),
                    20
                )
            }




        }

        //Logs
        run {
            val knife = ItemLibrary.item_knife.get().stack

            //Vanilla Log
            run {
                // Every vanilla log uses the common wood kit's level and experience and adds no
                // guide entry.
                val l = ItemLibrary.kit_wood_common.level
                val xp = ItemLibrary.kit_wood_common.experience
                for (log in ItemLibrary.vanillaLogs) {
                    // Shafts per log are ((level / 15) + 1) * 4 with whole-number division, so
                    // level 14 gives 4 shafts and level 20 gives 8. The experience is halved.
                    addToolRecipe(
                        null,
                        knife,
                        log.stack,
                        ItemLibrary.item_arrowshaft.get().stack(((l / 15) + 1) * 4),
                        SkillData(Skills.FLETCHING, l, xp * 0.5),
                        10
                    )
                }
            }

            for (wood in ItemLibrary.woodKits) {
                val l = wood.level
                val category = "guide.material.wood.${wood.materialName}"
                val xp = wood.experience

                val log = wood.log.stack
                // Kit logs follow the same shaft formula as the vanilla logs but are listed under
                // their wood's guide category.
                addToolRecipe(category, knife, log, ItemLibrary.item_arrowshaft.get().stack(((l / 15) + 1) * 4), SkillData(Skills.FLETCHING, l, xp * 0.5), 10)

                addBasicRecipe(
                    category,
                    ItemLibrary.item_bowstring.get().stack,
                    wood.unstrung_shortbow.stack,
                    wood.shortbow.stack,
                    SkillData(Skills.FLETCHING, l + 5, xp * 3)
                )

                addBasicRecipe(
                    category,
                    ItemLibrary.item_bowstring.get().stack,
                    wood.unstrung_longbow.stack,
                    wood.longbow.stack,
                    SkillData(Skills.FLETCHING, l + 10, xp * 3)
                )

                //STAFF
                val staff = (ItemLibrary.item_staff.get() as ItemStaff).getItem(wood)
                // Each wood kit gets one elemental staff recipe for every rune kit.
                for (o in ItemLibrary.runeKits) {
                    // The level adds both usage levels plus 9, so wood usage 10 with orb usage 5
                    // needs 24. The experience is the wood's experience plus five times the orb's
                    // exp.
                    addBasicRecipe(
                        "guide.crafting.category.staves",
                        o.orb.stack,
                        staff,
                        (ItemLibrary.item_elemental_staff.get() as ItemElementalStaff).getItem(wood, o),
                        SkillData(Skills.CRAFTING, wood.usageLevel + 9 + o.usageLevel, wood.experience + (o.exp * 5)),
                        60
                    )
                }

            }

        }

        //Leather
        for (leather in ItemLibrary.leatherKits) {
            // Cutting leather needs the kit level and gives 80 percent of the kit's experience.
            val category = "guide.material.leather.${leather.materialName}"
            val knife = ItemLibrary.item_knife.get().stack
            addToolRecipe(
                category,
                knife,
                leather.kebbit_hide.stack,
                leather.kebbit_leather.stack,
                SkillData(Skills.CRAFTING, leather.level, (leather.experience * 0.8)),
                20
            )
        }

        //Dragonhide
        for (kit in ItemLibrary.dragonhideKits) {
            val category = "guide.material.dragonhide.${kit.materialName}"
            val knife = ItemLibrary.item_knife.get().stack
            // Dragonhide cutting gives the kit's full experience, unlike kebbit leather.
            addToolRecipe(
                category,
                knife,
                kit.hide.stack,
                kit.leather.stack,
                SkillData(Skills.CRAFTING, kit.level, kit.experience),
                20
            )
        }

        //ItemValue Mappings
        ItemValueMappers.addMapper {
            // The list is read when the mapper runs, not when it is registered, so every pair
            // recorded by the helpers above is passed to doRecipeMapping.
            recipeMappings.forEach {
                ItemValueMappers.doRecipeMapping(it.first, it.second)
            }
        }

    }
}
