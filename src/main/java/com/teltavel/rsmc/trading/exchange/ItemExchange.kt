/*
 * Keeps every open or unclaimed exchange offer in one list and matches new offers against it.
 * place trades with the matches the offer type's behaviour returns, in order. buy takes the coins
 * before placing, cancel refunds through the behaviour, and claim pays out and prunes the list.
 * save and load move the whole list to and from the overworld's saved data named rsmc_exchange.
 */
package com.teltavel.rsmc.trading.exchange

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.trading.TagData
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.ListTag
import net.minecraft.server.MinecraftServer
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import java.util.UUID

/**
 * The players' buy and sell offers, saved with the overworld.
 */
object ItemExchange {
    private val list = mutableListOf<ExchangeOffer>()
    val offers: List<ExchangeOffer> get() = list

    /** Trades [offer] with the best matching offers of others until it is done, then keeps it. */
    fun place(offer: ExchangeOffer) {
        val behavior = offer.type.behavior
        for (other in behavior.filter(offer, list)) {
            if (offer.isComplete) break
            // Trades as many as both sides still have. A buy for 10 meeting a sell with 4 left
            // moves 4, leaving the buy with 6 and completing the sell.
            val amount = minOf(offer.remaining, other.remaining)
            behavior.transfer(offer, other, amount)
            offer.remaining -= amount
            other.remaining -= amount
        }
        // The offer is kept even when fully traded, so its owner can still claim what it earned.
        list += offer
    }

    /** A buy offer, paid for up front; false when the player lacks the coins. */
    fun buy(player: Player, item: ItemStack, value: Int, amount: Int): Boolean {
        val data = player.getRsmc()
        // The full price is taken up front. A buy matched at a lower price gets the difference
        // back as unclaimed coins, and cancelling refunds what remains.
        if (data.goldPieces < value * amount) return false
        data.goldPieces -= value * amount
        place(ExchangeOffer(player.m_142081_(), ExchangeType.BUY, item.m_41777_().apply { m_41764_(1) }, value, amount, player.f_19853_.m_46467_()))
        return true
    }

    fun cancel(offer: ExchangeOffer) {
        offer.type.behavior.cancel(offer)
        // Zero remaining marks the offer complete, so it matches nothing more and claim can drop
        // it once it is paid out.
        offer.remaining = 0
    }

    /** Gives the player what its offers have earned; offers done and claimed are dropped. */
    fun claim(player: Player) {
        for (offer in list.filter { it.player == player.m_142081_() }) {
            player.getRsmc().goldPieces += offer.unclaimedCoins
            var items = offer.unclaimedItems
            // Items are given in stacks no larger than the item's max stack size, so 70 of a
            // 64-stack item arrive as 64, then 6.
            while (items > 0) {
                val stack = offer.item.m_41777_().apply { m_41764_(minOf(items, m_41741_())) }
                items -= stack.m_41613_()
                PlayerInventoryManager(player).addItem(stack)
            }
            offer.unclaimedCoins = 0
            offer.unclaimedItems = 0
        }
        // Removes complete, fully claimed offers of every player, not only this player's.
        list.removeAll { it.isComplete && it.unclaimedCoins == 0 && it.unclaimedItems == 0 }
    }

    fun save(server: MinecraftServer) {
        val tags = ListTag()
        list.forEach { o ->
            tags += CompoundTag().apply {
                m_128359_("player", o.player.toString())
                m_128359_("type", o.type.name)
                m_128365_("item", o.item.serializeNBT())
                m_128405_("value", o.value)
                m_128405_("amount", o.amount)
                m_128356_("start", o.startTime)
                m_128405_("remaining", o.remaining)
                m_128405_("coins", o.unclaimedCoins)
                m_128405_("items", o.unclaimedItems)
            }
        }
        TagData.of(server.m_129783_(), "rsmc_exchange").apply { tag.m_128365_("offers", tags) }.m_77762_()
    }

    fun load(server: MinecraftServer) {
        list.clear()
        // Type 10 is the NBT compound type, so only compound entries are read. The list is cleared
        // first so reloading doesn't duplicate offers.
        TagData.of(server.m_129783_(), "rsmc_exchange").tag.m_128437_("offers", 10).forEach {
            val t = it as CompoundTag
            list += ExchangeOffer(UUID.fromString(t.m_128461_("player")), ExchangeType.valueOf(t.m_128461_("type")), ItemStack.m_41712_(t.m_128469_("item")),
                t.m_128451_("value"), t.m_128451_("amount"), t.m_128454_("start")).apply {
                // Restored after construction because the constructor sets remaining to amount and
                // both unclaimed totals to zero.
                remaining = t.m_128451_("remaining")
                unclaimedCoins = t.m_128451_("coins")
                unclaimedItems = t.m_128451_("items")
            }
        }
    }
}
