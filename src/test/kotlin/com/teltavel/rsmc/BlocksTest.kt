/*
 * Drives the mod's blocks, menus and message handlers inside the running TestGame server and
 * client. Each test places a block, uses it through the player's game-mode handler or clicks menu
 * slots, advances the server or the block's own ticker, and then checks inventories, block states
 * and skill experience. Most tests make a new ServerPlayer, so experience and messages start from
 * nothing, and each test uses a block position no other test uses. The helper count reads only
 * slots 0 to 35.
 */
package com.teltavel.rsmc

import com.mojang.authlib.GameProfile
import com.teltavel.rsmc.block.tileentity.TileEntityBurner
import com.teltavel.rsmc.container.ContainerArtisanTable
import com.teltavel.rsmc.container.ContainerCharmingTable
import com.teltavel.rsmc.container.ContainerCompostBin
import com.teltavel.rsmc.container.ContainerCrucible
import com.teltavel.rsmc.container.ContainerEquipment
import com.teltavel.rsmc.container.ContainerPrayerBook
import com.teltavel.rsmc.container.ContainerSmelter
import com.teltavel.rsmc.container.ContainerSmithingAnvil
import com.teltavel.rsmc.container.ContainerSpellBook
import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.data.experienceForLevel
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.ReturnPortalRuneEssenceBehaviour
import com.teltavel.rsmc.magic.charm.Charms
import com.teltavel.rsmc.packets.OpenEquipmentMessage
import com.teltavel.rsmc.packets.prayer.OpenPrayerBookMessage
import com.teltavel.rsmc.packets.slayer.OpenSlayerMenuMessage
import com.teltavel.rsmc.packets.spells.OpenSpellBookMessage
import com.teltavel.rsmc.screen.ScreenCharmingTable
import com.teltavel.rsmc.screen.ScreenSlayer
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.prayer.Prayers
import java.util.UUID
import net.minecraft.client.Minecraft
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.core.Holder
import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.level.ServerLevel
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.ClickType
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.Level
import net.minecraft.world.level.biome.Biomes
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.EntityBlock
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.phys.AABB
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.Vec3
import net.minecraftforge.network.NetworkDirection
import net.minecraftforge.network.NetworkEvent
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/**
 * Tests share one server, so blocks placed and levels created by one test remain for the tests
 * that follow.
 */
class BlocksTest {
    /**
     * Sets the block's m_49966_ state with flag value 3 and returns that state, so callers can
     * hand it to setPlacedBy.
     */
    private fun place(world: Level, block: Block, pos: BlockPos) = block.m_49966_().also { world.m_7731_(pos, it, 3) }

    /**
     * Uses pos through the player's f_8941_ handler with the main-hand stack and a hit on the UP
     * face. The hit vector is the origin rather than a point on the block. The handler's
     * InteractionResult is returned for tests to assert on.
     */
    private fun use(world: Level, pos: BlockPos, player: ServerPlayer) =
        player.f_8941_.m_7179_(player, world, player.m_21205_(), InteractionHand.MAIN_HAND, BlockHitResult(Vec3(0.0, 0.0, 0.0), Direction.UP, pos, false))

    /** Ticks the block entity at pos through the ticker of its block, as the level does. */
    @Suppress("UNCHECKED_CAST")
    private fun tick(world: Level, pos: BlockPos, times: Int) {
        val state = world.m_8055_(pos)
        val te = world.m_7702_(pos)
        // The cast assumes the block at pos is an EntityBlock with a block entity. A block whose
        // getTicker gives null fails here at the !!, not at an assert.
        val ticker = (state.m_60734_() as EntityBlock).getTicker(world, state, te.getType() as BlockEntityType<BlockEntity>)!!
        // Each repeat is one ticker call with the same state and block entity, so a state change
        // during the ticks is not picked up.
        repeat(times) { ticker.m_155252_(world, pos, state, te) }
    }

    /**
     * Sums the m_41613_ counts of stacks of item over slots 0 to 35 only. Anything in a slot past
     * 35 is not counted.
     */
    private fun count(player: Player, item: Item) = (0 until 36).sumOf { player.m_150109_().m_8020_(it).takeIf { s -> s.m_41720_() == item }?.m_41613_() ?: 0 }

    /**
     * A random UUID keeps each player distinct. m_7967_ adds the player to the world so the level
     * can reach it.
     */
    private fun newPlayer(world: ServerLevel) = ServerPlayer(world, GameProfile(UUID.randomUUID(), "Other")).also { world.m_7967_(it) }

    /**
     * A getter, so each access builds a new server-bound context for TestGame.player.
     */
    private val ctx get() = NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, TestGame.player)

    @Test
    fun `a charm chosen at the charming table is put on the jewellery, using up one of each input`() {
        val world = TestGame.server.overworld
        val player = newPlayer(world)
        // The player is moved to just above this position before using the table, and the screen's
        // m_6875_ check is then made with that player.
        val pos = BlockPos(100, 70, 100)
        place(world, ItemLibrary.block_charming_table.get(), pos)
        player.m_6021_(100.0, 71.0, 100.0)
        // The table's menu is read from the player's f_36096_ only after the use has returned
        // SUCCESS.
        assertEquals(InteractionResult.SUCCESS, use(world, pos, player))
        val menu = player.f_36096_ as ContainerCharmingTable
        // the client's screen has the menu of this table, read from the position the server wrote
        assertTrue((Minecraft.m_91087_().f_91080_ as ScreenCharmingTable).getMenu().m_6875_(player))
        val necklace = ItemLibrary.item_necklace.get().getItem(ItemLibrary.kit_gold, ItemLibrary.kit_opal)
        // Slot 0 gets the necklace, slot 1 two of the opal kit's rune, and slot 2 two of the
        // devotion charm's icon item.
        val inputs = listOf(necklace, ItemLibrary.kit_opal.rune().stack(2), Charms.charm_devotion.itemIcon.m_41720_().stack(2))
        inputs.forEachIndexed { i, stack -> menu.m_38853_(i).m_5852_(stack) }
        // m_6366_ receives the charm's index from Charms.indexOf as the button id. The 100 ticks
        // that follow give the table's ticker time to finish.
        menu.m_6366_(player, Charms.indexOf(Charms.charm_devotion))
        tick(world, pos, 100)
        // first throws if no necklace reached slots 0 to 35, which fails the test before the charm
        // is read.
        val made = (0 until 36).map { player.m_150109_().m_8020_(it) }.first { it.m_41720_() == ItemLibrary.item_necklace.get() }
        assertEquals(Charms.charm_devotion, ItemJewelry.getCharm(made))
        // One of each input is used, so the counts go from 1, 2, 2 to 0, 1, 1.
        assertEquals(listOf(0, 1, 1), (0..2).map { menu.m_38853_(it).m_7993_().m_41613_() })
        // Any positive magic experience passes; the amount is not fixed here.
        assertTrue(player.getRsmc().skills[Skills.MAGIC].experience > 0)
    }

    @Test
    fun `the charming table makes nothing without the gem's rune`() {
        val world = TestGame.server.overworld
        val player = newPlayer(world)
        val pos = BlockPos(104, 70, 100)
        place(world, ItemLibrary.block_charming_table.get(), pos)
        // Slot 1, the rune slot, is left empty while slot 0 holds the necklace and slot 2 the
        // charm item.
        use(world, pos, player)
        val menu = player.f_36096_ as ContainerCharmingTable
        menu.m_38853_(0).m_5852_(ItemLibrary.item_necklace.get().getItem(ItemLibrary.kit_gold, ItemLibrary.kit_opal))
        menu.m_38853_(2).m_5852_(Charms.charm_devotion.itemIcon.m_41777_())
        // No ticks pass after the click, so slot 3 must already be empty right after m_6366_.
        menu.m_6366_(player, Charms.indexOf(Charms.charm_devotion))
        // Slot 3 is where the charmed jewellery appears in the screen test below.
        assertTrue(menu.m_38853_(3).m_7993_().m_41619_())
    }

    @Test
    fun `every charm's button of the charming table's screen is brought into the window by the wheel, and a click on it chooses the charm`() {
        val world = TestGame.server.overworld
        // Uses the shared TestGame.player rather than a new one, and the screen read below is the
        // client's current f_80080_ screen.
        val player = TestGame.player
        val pos = BlockPos(102, 70, 100)
        place(world, ItemLibrary.block_charming_table.get(), pos)
        player.m_6021_(102.0, 71.0, 100.0)
        use(world, pos, player)
        val menu = player.f_36096_ as ContainerCharmingTable
        val inputs = listOf(ItemLibrary.item_amulet.get().getItem(ItemLibrary.kit_gold, ItemLibrary.kit_opal), ItemLibrary.kit_opal.rune().stack, Charms.charm_apothecary.itemIcon.m_41777_())
        // Slots 0 to 2 get an amulet, one opal rune and the apothecary charm item, one of each.
        inputs.forEachIndexed { i, stack -> menu.m_38853_(i).m_5852_(stack) }
        val screen = Minecraft.m_91087_().f_91080_ as ScreenCharmingTable
        screen.m_6050_(350.0, 120.0, -11.0) // 11 steps down: the apothecary button (#19) is the last of the 9 rows of the 427x240 window
        // This click point must land on the apothecary button after the 11-step scroll. Changing
        // the button layout, the button order or the window size breaks these coordinates.
        screen.m_6375_(310.0, 215.0, 0)
        // No ticks pass; the charmed amulet must be in slot 3 straight after the click.
        assertEquals(Charms.charm_apothecary, ItemJewelry.getCharm(menu.m_38853_(3).m_7993_()))
    }

    @Test
    fun `two stacks of bars on the anvil become nails after two hammer hits, for smithing experience`() {
        val world = TestGame.server.overworld
        val player = newPlayer(world)
        val pos = BlockPos(106, 70, 100)
        place(world, ItemLibrary.block_smithing_anvil.get(), pos)
        use(world, pos, player)
        val menu = player.f_36096_ as ContainerSmithingAnvil
        // Each repeat carries one bronze bar and makes a PICKUP click on slot it, first 0 and then
        // 1.
        repeat(2) { menu.setCarried(ItemLibrary.kit_bronze.bar.stack); menu.m_150399_(it, 0, ClickType.PICKUP, player) }
        // The hammer is put in the main hand only after the bars are in, so the next use is a
        // hammer hit, not a menu opening.
        player.m_21008_(InteractionHand.MAIN_HAND, ItemLibrary.kit_bronze.hammer.stack)
        use(world, pos, player)
        // After one hit there are still no nails; a second hit is needed.
        assertEquals(0, count(player, ItemLibrary.kit_bronze.nails))
        use(world, pos, player)
        assertEquals(1, count(player, ItemLibrary.kit_bronze.nails))
        // Both bar slots are empty after the second hit, so the two bars made exactly one nails
        // item.
        assertTrue(menu.m_38853_(0).m_7993_().m_41619_() && menu.m_38853_(1).m_7993_().m_41619_())
        // The gain is the bronze kit's experience once, not once per bar or per hit.
        assertEquals(ItemLibrary.kit_bronze.experience, player.getRsmc().skills[Skills.SMITHING].experience, 1e-9)
    }

    @Test
    fun `the artisan table crafts from its grid once, and a used-up grid crafts nothing more`() {
        val world = TestGame.server.overworld
        val player = newPlayer(world)
        val pos = BlockPos(108, 70, 100)
        // The artisan table is placed at its own position and opened by one use, which sets the
        // player's f_36096_ menu.
        place(world, ItemLibrary.block_artisan_table.get(), pos)
        use(world, pos, player)
        val kit = ItemLibrary.kit_bronze
        (0..8).forEach { (player.f_36096_ as ContainerArtisanTable).m_38853_(it).m_5852_(kit.bar.stack) }
        // Fifty server ticks let the table craft from the nine bars. Exactly one storage block of
        // the kit must reach slots 0 to 35.
        TestGame.server.tick(50)
        assertEquals(1, count(player, kit.storage_block.m_5456_()))
        // An item set item with no tag names no set, so nothing is offered.
        (player.f_36096_ as ContainerArtisanTable).m_38853_(4).m_5852_(ItemLibrary.item_item_set.get().stack)
        // Slot 10 is the one checked. It must stay empty after slot 4 takes the untagged item set.
        assertTrue((player.f_36096_ as ContainerArtisanTable).m_38853_(10).m_7993_().m_41619_())
    }

    /**
     * Puts stack in the main hand with m_21008_, replacing whatever was held.
     */
    private fun hold(player: Player, stack: ItemStack) = player.m_21008_(InteractionHand.MAIN_HAND, stack)

    /**
     * Reads the total experience of one skill, so tests compare totals, not gains, unless they
     * record a start value.
     */
    private fun xp(player: Player, skill: SkillBase) = player.getRsmc().skills[skill].experience

    @Test
    fun `sand and soda ash put in the smelter become molten glass and the bucket for the player, for crafting experience`() {
        val world = TestGame.server.overworld
        val player = newPlayer(world)
        val pos = BlockPos(114, 70, 100)
        place(world, ItemLibrary.block_smelter.get(), pos)
        // The use opens the smelter menu, whose slots 0 and 1 are then filled by PICKUP clicks
        // with each item carried.
        use(world, pos, player)
        val menu = player.f_36096_ as ContainerSmelter
        listOf(ItemLibrary.item_sand_bucket.get(), ItemLibrary.item_soda_ash.get()).forEachIndexed { i, item ->
            menu.setCarried(item.stack)
            menu.m_150399_(i, 0, ClickType.PICKUP, player)
        }
        // Forty server ticks are the wait before the outputs are checked.
        TestGame.server.tick(40)
        // The player must then hold one molten glass and one Items.f_42446_, slots 0 to 2 must be
        // empty, and crafting experience must be exactly 20.
        assertEquals(listOf(1, 1), listOf(ItemLibrary.item_molten_glass.get(), Items.f_42446_).map { count(player, it) })
        assertTrue((0..2).all { menu.m_38853_(it).m_7993_().m_41619_() })
        assertEquals(20.0, xp(player, Skills.CRAFTING), 1e-9)
    }

    @Test
    fun `the potion crucible brews the ingredient's potion from a herb and a liquid, for the herblore experience of all three`() {
        val world = TestGame.server.overworld
        val player = newPlayer(world)
        // Herblore starts at the experience for kit_apple's level. before stores that amount, so
        // the final check measures only what brewing adds.
        player.getRsmc().skills[Skills.HERBLORE].setExperience(experienceForLevel(ItemLibrary.kit_apple.level), player)
        val before = xp(player, Skills.HERBLORE)
        val pos = BlockPos(116, 70, 100)
        place(world, ItemLibrary.block_potion_crucible.get(), pos)
        use(world, pos, player)
        val menu = player.f_36096_ as ContainerCrucible
        // Slots 0, 1 and 2 get Items.f_42591_, the clean guam and the apple liquid, in that order.
        listOf(Items.f_42591_, ItemLibrary.kit_guam.clean, ItemLibrary.kit_apple.liquid).forEachIndexed { i, item ->
            menu.setCarried(item.stack)
            menu.m_150399_(i, 0, ClickType.PICKUP, player)
        }
        TestGame.server.tick(100)
        // single fails the test unless exactly one item_potion_3 stack sits in slots 0 to 35.
        val potion = (0 until 36).map { player.m_150109_().m_8020_(it) }.single { it.m_41720_() == ItemLibrary.item_potion_3.get() }
        // The !! fails the test if the potion has no tag. The tag's effect string must be
        // antipoison.
        assertEquals("antipoison", potion.m_41783_()!!.m_128461_("effect"))
        assertTrue((0..3).all { menu.m_38853_(it).m_7993_().m_41619_() })
        // The gain must be 50 + 50 + 100 = 200 over the start, one amount for each input.
        assertEquals(before + 50 + 50 + 100, xp(player, Skills.HERBLORE), 1e-9)
    }

    @Test
    fun `a herb put in a burner and lit burns for the burner's time, for firemaking experience, and stays in while lit`() {
        val world = TestGame.server.overworld
        val player = newPlayer(world)
        val pos = BlockPos(118, 70, 100)
        place(world, ItemLibrary.kit_bronze.burner, pos)
        val burner = world.m_7702_(pos) as TileEntityBurner
        val herb = ItemLibrary.kit_guam
        // Two clean guam are held. Using the burner puts one in and leaves one, as the count below
        // checks.
        hold(player, herb.clean.stack(2))
        assertEquals(InteractionResult.SUCCESS, use(world, pos, player))
        assertEquals(herb, burner.herb)
        assertEquals(1, count(player, herb.clean))
        // One tick before lighting must not take the herb out.
        TestGame.server.tick(1)
        assertEquals(herb, burner.herb)
        hold(player, ItemStack(Items.f_42409_))
        assertEquals(InteractionResult.SUCCESS, use(world, pos, player))
        // Lighting gives the bronze kit's experience plus the herb's, summed into one firemaking
        // total.
        assertEquals(ItemLibrary.kit_bronze.experience + herb.experience, xp(player, Skills.FIREMAKING), 1e-9)
        // The lit herb and its time are loaded back as a saved chunk's burner is.
        val loaded = TileEntityBurner(pos, world.m_8055_(pos)).apply { m_142466_(burner.serializeNBT()) }
        // 1200 is the remaining time right after lighting, since no tick has passed. It also sets
        // the wait below: 1199 ticks keep the herb, and one more clears it.
        assertEquals(herb to 1200, loaded.herb to loaded.remainingBurnTime)
        hold(player, ItemStack.f_41583_)
        use(world, pos, player)
        // The main hand was replaced twice since the herb went in, so a guam count of zero also
        // shows that the empty-hand use did not hand the lit herb back.
        assertEquals(0, count(player, herb.clean))
        TestGame.server.tick(1199)
        assertEquals(herb, burner.herb)
        TestGame.server.tick(1)
        // After 1200 ticks in all, burner.herb is null, so a finished burn leaves the burner
        // empty.
        assertEquals(null, burner.herb)
    }

    @Test
    fun `a light or a hammer hit refused by a burner, a log or an anvil is still taken as handled, and does nothing`() {
        val world = TestGame.server.overworld
        val player = newPlayer(world)
        // Three separate positions, so the burner, the log and the anvil do not affect one
        // another.
        val (burnerPos, logPos, anvilPos) = listOf(BlockPos(124, 70, 100), BlockPos(126, 70, 100), BlockPos(146, 70, 100))
        place(world, ItemLibrary.kit_rune.burner, burnerPos)
        hold(player, ItemLibrary.kit_guam.clean.stack)
        // The rune burner is given a guam before any light is tried.
        use(world, burnerPos, player)
        place(world, ItemLibrary.kit_wood_magic.log, logPos)
        hold(player, ItemStack(Items.f_42409_))
        // Both lights return CONSUME. After them the burner is not burning, the magic log block is
        // unchanged and firemaking experience is still 0.0.
        assertEquals(listOf(InteractionResult.CONSUME, InteractionResult.CONSUME), listOf(burnerPos, logPos).map { use(world, it, player) })
        assertTrue(!(world.m_7702_(burnerPos) as TileEntityBurner).isBurning)
        assertEquals(ItemLibrary.kit_wood_magic.log, world.m_8055_(logPos).m_60734_())
        assertEquals(0.0, xp(player, Skills.FIREMAKING))
        place(world, ItemLibrary.block_smithing_anvil.get(), anvilPos)
        hold(player, ItemLibrary.kit_bronze.hammer.stack)
        // A bronze hammer hit on an anvil with no bars in it also returns CONSUME.
        assertEquals(InteractionResult.CONSUME, use(world, anvilPos, player))
    }

    @Test
    fun `the compost bin turns what is put in into its compost, one each 600 ticks, for farming experience`() {
        val world = TestGame.server.overworld
        val player = newPlayer(world)
        val pos = BlockPos(120, 70, 100)
        val bin = ItemLibrary.kit_wood_common.bin
        place(world, bin, pos)
        use(world, pos, player)
        val menu = player.f_36096_ as ContainerCompostBin
        // Two onion harvests go into slot 0. After 599 ticks no compost has come out; at tick 600
        // one compost block reaches the player, one onion stays in slot 0 and farming experience
        // is exactly 10.
        menu.setCarried(ItemLibrary.kit_onion.harvest.stack(2))
        menu.m_150399_(0, 0, ClickType.PICKUP, player)
        TestGame.server.tick(599)
        assertEquals(0, count(player, bin.compostBlock.m_5456_()))
        TestGame.server.tick(1)
        assertEquals(1, count(player, bin.compostBlock.m_5456_()))
        assertEquals(1, menu.m_38853_(0).m_7993_().m_41613_())
        assertEquals(10.0, xp(player, Skills.FARMING), 1e-9)
        // A shift-click that the held bin input refuses moves the stack from the inventory to the hotbar.
        menu.m_38853_(2).m_5852_(ItemStack(Items.f_42409_))
        menu.m_150399_(2, 0, ClickType.QUICK_MOVE, player)
        // Slot 2 must end empty and one of menu slots 29 to 37 must hold the Items.f_42409_ stack.
        assertTrue(menu.m_38853_(2).m_7993_().m_41619_() && (29..37).any { menu.m_38853_(it).m_7993_().m_41720_() == Items.f_42409_ })
    }

    @Test
    fun `flint and steel lights a log into a fire that cooks food, then burns out into charcoal for its owner`() {
        val world = TestGame.server.overworld
        val player = newPlayer(world)
        val pos = BlockPos(122, 70, 100)
        val kit = ItemLibrary.kit_wood_common
        place(world, kit.log, pos)
        hold(player, ItemStack(Items.f_42409_))
        // The use must succeed and turn the log block into kit.fire.
        assertEquals(InteractionResult.SUCCESS, use(world, pos, player))
        assertEquals(kit.fire, world.m_8055_(pos).m_60734_())
        // Lighting gives 1.25 times the kit's experience. A kit experience of 40 would give 50.
        assertEquals(kit.experience * 1.25, xp(player, Skills.FIREMAKING), 1e-9)
        // At the no-burn level the food never burns.
        val fish = ItemLibrary.kit_shrimp
        // Cooking is set to exactly the experience for fish.noBurn, so the single cooking attempt
        // below cannot burn.
        player.getRsmc().skills[Skills.COOKING].setExperience(experienceForLevel(fish.noBurn), player)
        hold(player, fish.raw.stack)
        assertEquals(InteractionResult.SUCCESS, use(world, pos, player))
        // The one raw shrimp in hand is used up and exactly one cooked shrimp appears in slots 0
        // to 35.
        assertEquals(listOf(0, 1), listOf(fish.raw, fish.cooked).map { count(player, it) })
        // Waiting the fire's burnTime leaves m_60795_ true at pos and one Items.f_42414_ with the
        // player who lit it.
        TestGame.server.tick(kit.fire.burnTime)
        assertTrue(world.m_8055_(pos).m_60795_())
        assertEquals(1, count(player, Items.f_42414_))
    }

    @Test
    fun `a deadfall with a rock above and one beside catches for its owner, one left unbuilt falls and drops the trap`() {
        val world = TestGame.server.overworld
        val owner = newPlayer(world)
        val trap = ItemLibrary.block_trap_deadfall.get()
        // Places the trap and calls setPlacedBy with owner and the trap's stack, so the catch, the
        // message and the experience below are checked on that player.
        fun set(pos: BlockPos) = place(world, trap, pos).let { it.m_60734_().setPlacedBy(world, pos, it, owner, trap.stack) }
        val pos = BlockPos(130, 70, 100)
        set(pos)
        // Blocks.f_50652_ is set at pos.m_7494_() and at pos.m_142300_(Direction.NORTH), the two
        // rocks the title asks for.
        listOf(pos.m_7494_(), pos.m_142300_(Direction.NORTH)).forEach { world.m_7731_(it, Blocks.f_50652_.m_49966_(), 3) }
        var ticks = 0
        // Ticks one at a time until a raw kebbit arrives, for at most 20000 ticks. A trap that
        // never catches then fails the asserts instead of looping forever.
        while (count(owner, ItemLibrary.item_raw_kebbit.get()) == 0 && ticks++ < 20000) TestGame.server.tick(1)
        // A catch must give exactly one raw kebbit and one kebbit hide.
        assertEquals(listOf(1, 1), listOf(ItemLibrary.item_raw_kebbit.get(), ItemLibrary.kit_common.kebbit_hide).map { count(owner, it) })
        assertTrue(xp(owner, Skills.HUNTER) > 0)
        // The trap block is still at pos after catching.
        assertEquals(trap, world.m_8055_(pos).m_60734_())

        val lone = BlockPos(140, 70, 100)
        set(lone)
        // The lone trap has no rocks. 100 ticks are enough for it to fall.
        TestGame.server.tick(100)
        assertTrue(world.m_8055_(lone).m_60795_())
        // The owner's last message must be the info.trap.set_faster key, so this test depends on
        // the order of messages sent to that player.
        assertEquals("info.trap.set_faster", owner.messages.last().string)
        // Exactly one f_20461_ entity holding the trap's item must lie in the 3-block box from
        // (139, 69, 99) to (142, 72, 102) around the lone trap.
        assertEquals(1, world.m_142425_(EntityType.f_20461_, AABB(139.0, 69.0, 99.0, 142.0, 72.0, 102.0)) { it.m_32055_().m_41720_() == trap.m_5456_() }.size)
    }

    @Test
    fun `a set bird snare catches for its owner what the traps of its biome give`() {
        val key = ResourceKey.m_135785_(Registry.DIMENSION_REGISTRY, ResourceLocation("rsmc", "test_plains"))
        // A new level keyed rsmc:test_plains with the single biome Biomes.f_48202_ fixes the biome
        // the snare looks up.
        val world = TestGame.server.server.createLevel(key, Holder.Reference(Biomes.f_48202_, null))
        val owner = newPlayer(world)
        val pos = BlockPos(0, 70, 0)
        val state = place(world, ItemLibrary.block_trap_bird_snare.get(), pos)
        state.m_60734_().setPlacedBy(world, pos, state, owner, ItemLibrary.block_trap_bird_snare.get().stack)
        // Seeding the level's f_46441_ with 1 makes the snare's rolls the same in every run.
        world.f_46441_.setSeed(1)
        var ticks = 0
        // The snare's ticker is driven directly through tick, not through the server, at most
        // 100000 times, until a raw bird arrives.
        while (count(owner, ItemLibrary.item_raw_bird.get()) == 0 && ticks++ < 100000) tick(world, pos, 1)
        assertEquals(1, count(owner, ItemLibrary.item_raw_bird.get()))
        // At least four red feathers must come with the bird; the exact number is not fixed.
        assertTrue(count(owner, ItemLibrary.item_feather_red.get()) >= 4)
        assertTrue(owner.getRsmc().skills[Skills.HUNTER].experience > 0)
    }

    @Test
    fun `essence used on an altar becomes its runes, for runecrafting experience`() {
        val world = TestGame.server.overworld
        val player = newPlayer(world)
        val pos = BlockPos(110, 70, 100)
        place(world, ItemLibrary.kit_air.altar, pos)
        // Five essence are held in the main hand and three more go into the inventory.
        player.m_21008_(InteractionHand.MAIN_HAND, ItemLibrary.item_rune_essence.get().stack(5))
        player.m_36356_(ItemLibrary.item_rune_essence.get().stack(3))
        // A single use takes all eight essence and gives eight air runes and 8 * kit_air.exp
        // runecrafting experience.
        assertEquals(InteractionResult.SUCCESS, use(world, pos, player))
        assertEquals(0, count(player, ItemLibrary.item_rune_essence.get()))
        assertEquals(8, count(player, ItemLibrary.kit_air.rune))
        assertEquals(8 * ItemLibrary.kit_air.exp, player.getRsmc().skills[Skills.RUNECRAFTING].experience, 1e-9)
    }

    @Test
    fun `an altar above the player's runecrafting level refuses the essence`() {
        val world = TestGame.server.overworld
        val player = newPlayer(world)
        val pos = BlockPos(112, 70, 100)
        place(world, ItemLibrary.kit_blood.altar, pos)
        player.m_21008_(InteractionHand.MAIN_HAND, ItemLibrary.item_rune_essence.get().stack(5))
        use(world, pos, player)
        // The five essence stay with the player, and exactly one message is sent, the refusal.
        assertEquals(5, count(player, ItemLibrary.item_rune_essence.get()))
        assertEquals(1, player.messages.size)
    }

    @Test
    fun `the rune essence portal sends an entity back to the overworld spawn`() {
        val server = TestGame.server.server
        // first fails the test if no level's dimension path is runecrafting/essence.
        val essence = server.getAllLevels().first { it.dimension().location().path == "runecrafting/essence" }
        val player = newPlayer(essence)
        ReturnPortalRuneEssenceBehaviour.teleport(player, essence, BlockPos.f_121853_)
        // The only check is that the player's f_19853_ is the same object as the server's
        // overworld.
        assertTrue(player.f_19853_ === server.overworld())
    }

    @Test
    fun `the equipment and prayer book messages open their menus, and the slayer message its screen`() {
        // Uses the shared ctx, so these menus open for TestGame.player.
        OpenEquipmentMessage.handle(ctx)
        val equipment = TestGame.player.f_36096_ as ContainerEquipment
        assertTrue(equipment.m_38853_(0).m_5857_(ItemLibrary.kit_bronze.helmet.stack))
        // Slot 0 accepts a bronze helmet but not bronze boots.
        assertTrue(!equipment.m_38853_(0).m_5857_(ItemLibrary.kit_bronze.boots.stack))
        OpenPrayerBookMessage.handle(ctx)
        assertTrue(TestGame.player.f_36096_ is ContainerPrayerBook)
        // A client-bound context with no sender. The slayer message must set the client's
        // ScreenSlayer with key easy.
        OpenSlayerMenuMessage("item.rsmc.gem", "easy").handle(NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null))
        assertEquals("easy", (Minecraft.m_91087_().f_91080_ as ScreenSlayer).key)
    }

    @Test
    fun `the equipment menu's ammo slot takes ammo and its cape slot a cape, once the player meets their equip requirements`() {
        val player = newPlayer(TestGame.server.overworld)
        OpenEquipmentMessage.handle(NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, player))
        val menu = player.f_36096_ as ContainerEquipment
        // Shadows the class's place. It carries stack, clicks the menu slot whose index is the
        // equipment slot's ordinal, and returns the item then stored in that equipment slot.
        fun place(slot: RSMCEquipmentSlot, stack: ItemStack): Item {
            menu.setCarried(stack)
            menu.m_150399_(slot.ordinal, 0, ClickType.PICKUP, player)
            return player.getRsmc().equipment.inventory[slot].m_41720_()
        }
        val bolts = ItemLibrary.kit_iron.bolt
        val cape = ItemLibrary.getSkillCape(Skills.ATTACK)!!
        // Before any levels are raised, bolts go into neither the cape slot nor the ammo slot;
        // both still read Items.f_41852_.
        assertEquals(Items.f_41852_, place(RSMCEquipmentSlot.CAPE, bolts.stack))
        assertEquals(Items.f_41852_, place(RSMCEquipmentSlot.AMMO, bolts.stack))
        // Ranged and attack are set to experienceForLevel(100), after which the same clicks store
        // the bolts and the attack skill cape.
        listOf(Skills.RANGED, Skills.ATTACK).forEach { player.getRsmc().skills[it].setExperience(experienceForLevel(100), player) }
        assertEquals(bolts, place(RSMCEquipmentSlot.AMMO, bolts.stack))
        assertEquals(cape, place(RSMCEquipmentSlot.CAPE, cape.stack))
    }

    @Test
    fun `a spell clicked in the spell book's grid is bound to the player, an empty cell binds nothing`() {
        val player = newPlayer(TestGame.server.overworld)
        OpenSpellBookMessage.handle(NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, player))
        val menu = player.f_36096_ as ContainerSpellBook
        val spells = menu.getSelectedSpellBook().spells
        val grid = 37 // the bind slot and the player's 36 slots come first
        // grid + 1 is the second cell and binds spells[1]. grid + spells.size is one past the last
        // spell, an empty cell, and must leave that binding in place.
        menu.m_150399_(grid + 1, 0, ClickType.PICKUP, player)
        assertEquals(spells[1], player.getRsmc().spellBook.boundSpell)
        menu.m_150399_(grid + spells.size, 0, ClickType.PICKUP, player)
        assertEquals(spells[1], player.getRsmc().spellBook.boundSpell)
    }

    @Test
    fun `a prayer book button toggles its prayer only when the player meets its level`() {
        val player = newPlayer(TestGame.server.overworld)
        // The prayer book menu is built directly with id 1 instead of being opened through a
        // message.
        val book = ContainerPrayerBook(1, player.m_150109_())
        // selected is fetched once before the clicks, so the asserts assume it is the set the
        // clicks change.
        val selected = player.getRsmc().prayer.selected
        // The first click on button 0 selects the first prayer and the second click clears it.
        book.m_150399_(0, 0, ClickType.PICKUP, player)
        assertEquals(setOf(Prayers.first()), selected)
        book.m_150399_(0, 0, ClickType.PICKUP, player)
        val last = Prayers.count() - 1
        // The last prayer's button, which needs a level this new player lacks, selects nothing, so
        // the set ends empty.
        book.m_150399_(last, 0, ClickType.PICKUP, player)
        assertTrue(selected.isEmpty())
    }
}
