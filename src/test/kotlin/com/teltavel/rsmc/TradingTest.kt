/*
 * Checks trading from the test player's side: item exchange sell and buy offers, which settle when
 * the exchange is reopened, and saving and loading of offers and shop stock. It also covers
 * builtin and plugin shops, moving gold pieces to and from coin items, the bank with its notes,
 * and trades between two players. Counter-offers belong to the random UUID other, not to the test
 * player. Steps drive the menus through their slot and button methods, and count sums an item's
 * stack counts over a player's inventory.
 */
package com.teltavel.rsmc

import com.mojang.authlib.GameProfile
import com.teltavel.rsmc.container.ContainerShop
import com.teltavel.rsmc.container.ContainerTrading
import com.teltavel.rsmc.container.bank.ContainerBank
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.item.ItemBanknote
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.RSMCPlugins
import com.teltavel.rsmc.trading.EntityShops
import com.teltavel.rsmc.trading.Shop
import com.teltavel.rsmc.trading.exchange.ContainerSellOffer
import com.teltavel.rsmc.trading.exchange.ExchangeOffer
import com.teltavel.rsmc.trading.exchange.ExchangeType
import com.teltavel.rsmc.trading.exchange.ItemExchange
import com.teltavel.rsmc.trading.exchange.ScreenItemExchangeSellOffer
import net.minecraft.client.Minecraft
import net.minecraft.network.chat.TextComponent
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.ClickType
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.phys.AABB
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.world.WorldEvent
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.util.UUID

class TradingTest {
    private val player get() = TestGame.player
    /**
     * A UUID of no joined player owns the counter-offers, so the exchange matches them against the
     * test player's orders.
     */
    private val other = UUID.randomUUID()
    private fun count(item: Item, p: Player = player) = (0 until p.inventory.m_6643_()).map { p.inventory.m_8020_(it) }
        .filter { it.m_41720_() == item }.sumOf { it.m_41613_() }

    private fun openExchange(): ContainerSellOffer {
        TestGame.chat("rsmcexchange")
        // The rsmcexchange command must leave a ContainerSellOffer open; the cast fails otherwise.
        return player.f_36096_ as ContainerSellOffer
    }

    @Test
    fun `a sell offer from the exchange is paid at the buyer's price when the exchange opens again`() {
        val stack = ItemStack(Items.f_42414_, 3).apply { m_41784_().m_128405_("itemValue", 8) }
        // After the item come price 10, amount 5 and start time 0, the order that the load test
        // below checks field by field.
        val buy = ExchangeOffer(other, ExchangeType.BUY, stack.m_41777_().apply { m_41764_(1) }, 10, 5, 0)
        ItemExchange.place(buy)
        val menu = openExchange()
        menu.offer.m_6836_(0, stack)
        val screen = ScreenItemExchangeSellOffer(menu, player.inventory, TextComponent("")).also { Minecraft.m_91087_().m_91152_(it) }
        assertTrue(screen.m_6375_(screen.width / 2 + 100.0, screen.height / 2 - 75.0, 0)) // its first button, sell, right of the menu
        // All 3 offered items fill the buy order, so 5 - 3 leaves 2 still wanted.
        assertEquals(3, buy.unclaimedItems)
        assertEquals(2, buy.remaining)
        val coins = player.getRsmc().goldPieces
        openExchange()
        // The sale is paid only on reopening: 3 items at the buyer's price of 10 give 30, not the
        // itemValue 8.
        assertEquals(coins + 30, player.getRsmc().goldPieces)
    }

    @Test
    fun `a buy offer from the exchange pays up front, meets the lowest sell and gets the difference back, cancelling returns the rest`() {
        val sample = ItemStack(Items.f_42451_, 4).apply { m_41784_().m_128405_("itemValue", 10) }
        ItemExchange.place(ExchangeOffer(other, ExchangeType.SELL, sample.m_41777_().apply { m_41764_(1) }, 7, 2, 0))
        val menu = openExchange()
        // The sample of 4 with itemValue 10 is carried into slot 0 as the order to buy.
        menu.m_150399_(0, 0, ClickType.PICKUP, player.also { menu.setCarried(sample) })
        // The choice slot is located as the first slot belonging to menu.choices, not by a fixed
        // index.
        val choice = menu.f_38839_.indexOfFirst { it.f_40218_ == menu.choices }
        player.getRsmc().goldPieces = 30
        menu.m_150399_(choice, 0, ClickType.PICKUP, player)
        // 30 is below the 4 × 10 = 40 the order costs up front, so nothing is taken.
        assertEquals(30, player.getRsmc().goldPieces)
        player.getRsmc().goldPieces = 50
        menu.m_150399_(choice, 0, ClickType.PICKUP, player)
        // With 50 the 40 are taken at once, leaving 10.
        assertEquals(10, player.getRsmc().goldPieces)
        val before = count(Items.f_42451_)
        openExchange().m_6366_(player, 1)
        openExchange()
        assertEquals(before + 2, count(Items.f_42451_))
        // 2 are bought at the seller's 7, so 2 × 3 of the 10 paid for each come back, and the 2
        // never bought refund 2 × 10: 10 + 6 + 20 = 36.
        assertEquals(10 + 2 * 3 + 2 * 10, player.getRsmc().goldPieces)
    }

    @Test
    fun `exchange offers and shop stock survive a save and a load`() {
        // Price 5, amount 4, start time 9, 1 remaining and 15 unclaimed coins are the values the
        // load must restore.
        val offer = ExchangeOffer(other, ExchangeType.SELL, ItemStack(Items.f_42579_), 5, 4, 9).apply { remaining = 1; unclaimedCoins = 15 }
        ItemExchange.place(offer)
        TestGame.chat("rsmcreload")
        val world = TestGame.server.overworld
        val stock = EntityShops.getStock(world, EntityShops["none"]!!)
        stock[3] = 2
        ItemExchange.save(TestGame.server.server)
        EntityShops.saveInventories(world)
        // Setting the stock to 7 after saving lets the check show that loading put back the saved
        // 2.
        stock[3] = 7
        EntityShops.loadInventories(world)
        ItemExchange.load(TestGame.server.server)
        assertEquals(2, EntityShops.getStock(world, EntityShops["none"]!!)[3])
        // single() fails unless exactly one loaded offer belongs to other with this item.
        val loaded = ItemExchange.offers.single { it.player == other && it.item.m_41720_() == Items.f_42579_ }
        assertEquals(listOf(1, 15, 4), listOf(loaded.remaining, loaded.unclaimedCoins, loaded.amount))
        assertEquals(9L, loaded.startTime)
    }

    @Test
    fun `builtin shops load on reload and sell their stock for its value and buy it back`() {
        TestGame.chat("rsmcreload")
        val farmer = EntityShops["farmer"]!!
        val menu = ContainerShop(1, player.inventory, farmer)
        // The stock left in slot 45 before buying; !! fails if the farmer has no entry there.
        val left = EntityShops.getStock(TestGame.server.overworld, farmer)[45]!!
        player.getRsmc().goldPieces = 15
        menu.m_150399_(45, 0, ClickType.PICKUP, player)
        menu.m_150399_(45, 0, ClickType.PICKUP, player)
        // The two clicks on slot 45 bought one item: 10 of the 15 coins are spent, and the stock
        // drops by 1 below.
        assertEquals(5, player.getRsmc().goldPieces)
        assertEquals(left - 1, EntityShops.getStock(TestGame.server.overworld, farmer)[45])
        // The bought item is found in the player's inventory slots by matching it against the
        // farmer's last stock item with m_150942_.
        val potion = menu.f_38839_.indexOfFirst { it.f_40218_ == player.inventory && ItemStack.m_150942_(it.m_7993_(), farmer.stock.last().item) }
        menu.m_7648_(player, potion)
        // Selling it back returns the full 10 and restores the stock in slot 45.
        assertEquals(15, player.getRsmc().goldPieces)
        assertEquals(left, EntityShops.getStock(TestGame.server.overworld, farmer)[45])
    }

    @Test
    fun `a plugin shop takes its parent's key and its own stock, an unknown entity skips it`() {
        EntityShops.load {
            // With no entity id of its own, the shop takes farmer's key as parent but keeps only
            // its own bucket entry, with stock 3.
            Shop.Def(null, arrayOf(Shop.Def.StockDef("minecraft:bucket", 2, 3))).process("custom", EntityShops["farmer"], RSMCPlugins.pluginManager)
            // An entity id the registry lacks makes process skip this shop, so nothing is stored
            // under skipped.
            Shop.Def("minecraft:nothing", null).process("skipped", null, RSMCPlugins.pluginManager)
        }
        val custom = EntityShops["custom"]!!
        assertEquals(EntityShops["farmer"]!!.key, custom.key)
        assertEquals(listOf(Items.f_42446_ to 3), custom.stock.map { it.item.m_41720_() to it.stock })
        assertEquals(null, EntityShops["skipped"])
    }

    @Test
    fun `rsmctransfer withdraws gold pieces as coins and deposits coins back, never more than there are`() {
        val coin = ItemLibrary.item_gold_coin.get()
        TestGame.chat("rsmcsetcoins 150")
        // held is the number of coin items already carried before any withdrawal.
        val held = count(coin)
        TestGame.chat("rsmctransfer withdraw 100")
        assertEquals(held + 100 to 50, count(coin) to player.getRsmc().goldPieces)
        // Depositing more than is carried moves only what there is: all held + 100 coins go back,
        // giving held + 150 pieces and no coin items.
        TestGame.chat("rsmctransfer deposit ${held + 1000}")
        assertEquals(0 to held + 150, count(coin) to player.getRsmc().goldPieces)
        // With no room left, the coins withdrawn fall at the player's feet.
        fun dropped() = player.f_19853_.m_142425_(EntityType.f_20461_, AABB(player.m_20185_() - 1, player.m_20186_() - 1, player.m_20189_() - 1, player.m_20185_() + 1, player.m_20186_() + 1, player.m_20189_() + 1)) { it.m_32055_().m_41720_() == coin }.sumOf { it.m_32055_().m_41613_() }
        // kept stores the first 36 slots so they can be restored once the fill below is undone.
        val (before, kept) = dropped() to (0 until 36).map { player.inventory.m_8020_(it) }
        (0 until 36).forEach { player.inventory.m_6836_(it, ItemStack(Items.f_42409_)) }
        TestGame.chat("rsmctransfer withdraw 10")
        kept.forEachIndexed { i, stack -> player.inventory.m_6836_(i, stack) }
        // The 10 withdrawn lie on the ground, and the pieces drop from held + 150 to held + 140.
        assertEquals(before + 10 to held + 140, dropped() to player.getRsmc().goldPieces)
    }

    @Test
    fun `the bank keeps deposits past a stack and withdraws a stack, or all as a note`() {
        val bank = ContainerBank(1, player.inventory, null)
        repeat(2) {
            player.inventory.m_6836_(9, ItemStack(Items.f_42574_, 64))
            bank.m_7648_(player, ContainerBank.SIZE)
        }
        val i = bank.bank.indexOfFirst { it.stack.m_41720_() == Items.f_42574_ }
        // Two deposits of 64 from slot 9 merge into one bank entry of 128, which is more than a
        // stack.
        assertEquals(128, bank.bank[i].count)
        MinecraftForge.EVENT_BUS.post(WorldEvent.Save(TestGame.server.overworld))
        // The save event writes the bank into the player's persistent data; a new ServerPlayer
        // that copies that data must see the 128 as well.
        val reloaded = ServerPlayer(TestGame.server.overworld, GameProfile(other, "Reloaded")).apply { persistentData.m_128391_(player.persistentData) }
        assertEquals(128, reloaded.getRsmc().bank.single { it.stack.m_41720_() == Items.f_42574_ }.count)
        val shears = count(Items.f_42574_)
        bank.m_150399_(i, 0, ClickType.PICKUP, player)
        // One click withdraws a single stack of 64 and leaves the other 64 in the bank.
        assertEquals(64, bank.bank[i].count)
        assertEquals(shears + 64, count(Items.f_42574_))
        bank.m_6366_(player, 0)
        bank.m_150399_(i, 0, ClickType.PICKUP, player)
        val note = (0 until 36).map { player.inventory.m_8020_(it) }.last { !it.m_41619_() }
        // After button 0, the next click takes the rest as a note. The note is the last non-empty
        // slot among the first 36 and holds 64, and the bank entry is gone.
        assertEquals(64, ItemBanknote.getHeldCount(note))
        assertFalse(bank.bank.any { it.stack.m_41720_() == Items.f_42574_ })
    }

    @Test
    fun `using a player opens the trade for both, which swaps both offers only once both accept, and a change takes acceptance back`() {
        val partner = ServerPlayer(TestGame.server.overworld, GameProfile(UUID.randomUUID(), "Partner")).also { TestGame.server.overworld.m_7967_(it) }
        player.interactOn(partner, InteractionHand.MAIN_HAND)
        val mine = player.f_36096_ as ContainerTrading
        val theirs = partner.f_36096_ as ContainerTrading
        // Each side's menu names the other player as its partner.
        assertEquals(listOf(partner.m_142081_(), player.m_142081_()), listOf(mine.partner, theirs.partner))
        // The player offers 2 by carrying them onto slot 0, while the partner's 5 go straight into
        // its offer container.
        mine.m_150399_(0, 0, ClickType.PICKUP, player.also { mine.setCarried(ItemStack(Items.f_42580_, 2)) })
        theirs.offer.m_6836_(0, ItemStack(Items.f_42582_, 5))
        val chicken = count(Items.f_42582_)
        mine.m_6366_(player, 0)
        // With only the player's acceptance, nothing has reached the partner yet.
        assertEquals(0, count(Items.f_42580_, partner))
        theirs.m_6366_(partner, 0)
        // Once the partner accepts as well, both offers swap: 5 go to the player and 2 to the
        // partner.
        assertEquals(chicken + 5, count(Items.f_42582_))
        assertEquals(2, count(Items.f_42580_, partner))
        // After the swap the player's offer is empty and its acceptance is reset.
        assertTrue(mine.offer.m_7983_() && !mine.accepted)
        mine.m_6366_(player, 0)
        mine.m_150399_(1, 0, ClickType.PICKUP, player.also { mine.setCarried(ItemStack(Items.f_42580_)) })
        // Adding an item after accepting takes the player's acceptance back.
        assertFalse(mine.accepted)
        mine.m_6877_(player)
    }
}
