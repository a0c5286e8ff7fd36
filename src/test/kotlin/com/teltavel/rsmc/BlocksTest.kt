package com.teltavel.rsmc

import com.mojang.authlib.GameProfile
import com.teltavel.rsmc.container.ContainerArtisanTable
import com.teltavel.rsmc.container.ContainerCharmingTable
import com.teltavel.rsmc.container.ContainerEquipment
import com.teltavel.rsmc.container.ContainerPrayerBook
import com.teltavel.rsmc.container.ContainerSmithingAnvil
import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.ReturnPortalRuneEssenceBehaviour
import com.teltavel.rsmc.magic.charm.Charms
import com.teltavel.rsmc.packets.OpenEquipmentMessage
import com.teltavel.rsmc.packets.prayer.OpenPrayerBookMessage
import com.teltavel.rsmc.packets.slayer.OpenSlayerMenuMessage
import com.teltavel.rsmc.screen.ScreenCharmingTable
import com.teltavel.rsmc.screen.ScreenSlayer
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
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.ClickType
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.Level
import net.minecraft.world.level.biome.Biomes
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.EntityBlock
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.Vec3
import net.minecraftforge.network.NetworkDirection
import net.minecraftforge.network.NetworkEvent
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class BlocksTest {
    private fun place(world: Level, block: Block, pos: BlockPos) = block.m_49966_().also { world.m_7731_(pos, it, 3) }

    private fun use(world: Level, pos: BlockPos, player: Player) =
        world.m_8055_(pos).m_60734_().use(world.m_8055_(pos), world, pos, player, InteractionHand.MAIN_HAND, BlockHitResult(Vec3(0.0, 0.0, 0.0), Direction.UP, pos, false))

    /** Ticks the block entity at pos through the ticker of its block, as the level does. */
    @Suppress("UNCHECKED_CAST")
    private fun tick(world: Level, pos: BlockPos, times: Int) {
        val state = world.m_8055_(pos)
        val te = world.m_7702_(pos)
        val ticker = (state.m_60734_() as EntityBlock).getTicker(world, state, te.getType() as BlockEntityType<BlockEntity>)!!
        repeat(times) { ticker.m_155252_(world, pos, state, te) }
    }

    private fun count(player: Player, item: Item) = (0 until 36).sumOf { player.m_150109_().m_8020_(it).takeIf { s -> s.m_41720_() == item }?.m_41613_() ?: 0 }

    private fun newPlayer(world: ServerLevel) = ServerPlayer(world, GameProfile(UUID.randomUUID(), "Other")).also { world.m_7967_(it) }

    private val ctx get() = NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, TestGame.player)

    @Test
    fun `a charm chosen at the charming table is put on the jewellery, using up one of each input`() {
        val world = TestGame.server.overworld
        val player = newPlayer(world)
        val pos = BlockPos(100, 70, 100)
        place(world, ItemLibrary.block_charming_table.get(), pos)
        player.m_6021_(100.0, 71.0, 100.0)
        assertEquals(InteractionResult.SUCCESS, use(world, pos, player))
        val menu = player.f_36096_ as ContainerCharmingTable
        // the client's screen has the menu of this table, read from the position the server wrote
        assertTrue((Minecraft.m_91087_().f_91080_ as ScreenCharmingTable).getMenu().m_6875_(player))
        val necklace = ItemLibrary.item_necklace.get().getItem(ItemLibrary.kit_gold, ItemLibrary.kit_opal)
        val inputs = listOf(necklace, ItemLibrary.kit_opal.rune().stack(2), Charms.charm_devotion.itemIcon.m_41720_().stack(2))
        inputs.forEachIndexed { i, stack -> menu.m_38853_(i).m_5852_(stack) }
        menu.m_6366_(player, Charms.indexOf(Charms.charm_devotion))
        tick(world, pos, 100)
        val made = (0 until 36).map { player.m_150109_().m_8020_(it) }.first { it.m_41720_() == ItemLibrary.item_necklace.get() }
        assertEquals(Charms.charm_devotion, ItemJewelry.getCharm(made))
        assertEquals(listOf(0, 1, 1), (0..2).map { menu.m_38853_(it).m_7993_().m_41613_() })
        assertTrue(player.getRsmc().skills[Skills.MAGIC].experience > 0)
    }

    @Test
    fun `the charming table makes nothing without the gem's rune`() {
        val world = TestGame.server.overworld
        val player = newPlayer(world)
        val pos = BlockPos(104, 70, 100)
        place(world, ItemLibrary.block_charming_table.get(), pos)
        use(world, pos, player)
        val menu = player.f_36096_ as ContainerCharmingTable
        menu.m_38853_(0).m_5852_(ItemLibrary.item_necklace.get().getItem(ItemLibrary.kit_gold, ItemLibrary.kit_opal))
        menu.m_38853_(2).m_5852_(Charms.charm_devotion.itemIcon.m_41777_())
        menu.m_6366_(player, Charms.indexOf(Charms.charm_devotion))
        assertTrue(menu.m_38853_(3).m_7993_().m_41619_())
    }

    @Test
    fun `two stacks of bars on the anvil become nails after two hammer hits, for smithing experience`() {
        val world = TestGame.server.overworld
        val player = newPlayer(world)
        val pos = BlockPos(106, 70, 100)
        place(world, ItemLibrary.block_smithing_anvil.get(), pos)
        use(world, pos, player)
        val menu = player.f_36096_ as ContainerSmithingAnvil
        repeat(2) { menu.setCarried(ItemLibrary.kit_bronze.bar.stack); menu.m_150399_(it, 0, ClickType.PICKUP, player) }
        player.m_21008_(InteractionHand.MAIN_HAND, ItemLibrary.kit_bronze.hammer.stack)
        use(world, pos, player)
        assertEquals(0, count(player, ItemLibrary.kit_bronze.nails))
        use(world, pos, player)
        assertEquals(1, count(player, ItemLibrary.kit_bronze.nails))
        assertTrue(menu.m_38853_(0).m_7993_().m_41619_() && menu.m_38853_(1).m_7993_().m_41619_())
        assertEquals(ItemLibrary.kit_bronze.experience, player.getRsmc().skills[Skills.SMITHING].experience, 1e-9)
    }

    @Test
    fun `the artisan table crafts from its grid once, and a used-up grid crafts nothing more`() {
        val world = TestGame.server.overworld
        val player = newPlayer(world)
        val pos = BlockPos(108, 70, 100)
        place(world, ItemLibrary.block_artisan_table.get(), pos)
        use(world, pos, player)
        val kit = ItemLibrary.kit_bronze
        (0..8).forEach { (player.f_36096_ as ContainerArtisanTable).m_38853_(it).m_5852_(kit.bar.stack) }
        TestGame.server.tick(50)
        assertEquals(1, count(player, kit.storage_block.m_5456_()))
    }

    @Test
    fun `a set bird snare catches for its owner what the traps of its biome give`() {
        val key = ResourceKey.m_135785_(Registry.DIMENSION_REGISTRY, ResourceLocation("rsmc", "test_plains"))
        val world = TestGame.server.server.createLevel(key, Holder.Reference(Biomes.f_48202_, null))
        val owner = newPlayer(world)
        val pos = BlockPos(0, 70, 0)
        val state = place(world, ItemLibrary.block_trap_bird_snare.get(), pos)
        state.m_60734_().setPlacedBy(world, pos, state, owner, ItemLibrary.block_trap_bird_snare.get().stack)
        world.f_46441_.setSeed(1)
        var ticks = 0
        while (count(owner, ItemLibrary.item_raw_bird.get()) == 0 && ticks++ < 100000) tick(world, pos, 1)
        assertEquals(1, count(owner, ItemLibrary.item_raw_bird.get()))
        assertTrue(count(owner, ItemLibrary.item_feather_red.get()) >= 4)
        assertTrue(owner.getRsmc().skills[Skills.HUNTER].experience > 0)
    }

    @Test
    fun `essence used on an altar becomes its runes, for runecrafting experience`() {
        val world = TestGame.server.overworld
        val player = newPlayer(world)
        val pos = BlockPos(110, 70, 100)
        place(world, ItemLibrary.kit_air.altar, pos)
        player.m_21008_(InteractionHand.MAIN_HAND, ItemLibrary.item_rune_essence.get().stack(5))
        player.m_36356_(ItemLibrary.item_rune_essence.get().stack(3))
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
        assertEquals(InteractionResult.FAIL, use(world, pos, player))
        assertEquals(5, count(player, ItemLibrary.item_rune_essence.get()))
        assertEquals(1, player.messages.size)
    }

    @Test
    fun `the rune essence portal sends an entity back to the overworld spawn`() {
        val server = TestGame.server.server
        val essence = server.getAllLevels().first { it.dimension().location().path == "runecrafting/essence" }
        val player = newPlayer(essence)
        ReturnPortalRuneEssenceBehaviour.teleport(player, essence, BlockPos.f_121853_)
        assertTrue(player.f_19853_ === server.overworld())
    }

    @Test
    fun `the equipment and prayer book messages open their menus, and the slayer message its screen`() {
        OpenEquipmentMessage.handle(ctx)
        val equipment = TestGame.player.f_36096_ as ContainerEquipment
        assertTrue(equipment.m_38853_(0).m_5857_(ItemLibrary.kit_bronze.helmet.stack))
        assertTrue(!equipment.m_38853_(0).m_5857_(ItemLibrary.kit_bronze.boots.stack))
        OpenPrayerBookMessage.handle(ctx)
        assertTrue(TestGame.player.f_36096_ is ContainerPrayerBook)
        OpenSlayerMenuMessage("item.rsmc.gem", "easy").handle(NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null))
        assertEquals("easy", (Minecraft.m_91087_().f_91080_ as ScreenSlayer).key)
    }

    @Test
    fun `the equipment menu's ammo slot takes ammo and its cape slot a cape`() {
        val player = newPlayer(TestGame.server.overworld)
        OpenEquipmentMessage.handle(NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, player))
        val menu = player.f_36096_ as ContainerEquipment
        fun place(slot: RSMCEquipmentSlot, stack: ItemStack): Item {
            menu.setCarried(stack)
            menu.m_150399_(slot.ordinal, 0, ClickType.PICKUP, player)
            return player.getRsmc().equipment.inventory[slot].m_41720_()
        }
        val bolts = ItemLibrary.kit_iron.bolt
        val cape = ItemLibrary.getSkillCape(Skills.ATTACK)!!
        assertEquals(Items.f_41852_, place(RSMCEquipmentSlot.CAPE, bolts.stack))
        assertEquals(bolts, place(RSMCEquipmentSlot.AMMO, bolts.stack))
        assertEquals(cape, place(RSMCEquipmentSlot.CAPE, cape.stack))
    }

    @Test
    fun `a prayer book button toggles its prayer only when the player meets its level`() {
        val player = newPlayer(TestGame.server.overworld)
        val book = ContainerPrayerBook(1, player.m_150109_())
        val selected = player.getRsmc().prayer.selected
        book.m_150399_(0, 0, ClickType.PICKUP, player)
        assertEquals(setOf(Prayers.first()), selected)
        book.m_150399_(0, 0, ClickType.PICKUP, player)
        val last = Prayers.count() - 1
        book.m_150399_(last, 0, ClickType.PICKUP, player)
        assertTrue(selected.isEmpty())
    }
}
