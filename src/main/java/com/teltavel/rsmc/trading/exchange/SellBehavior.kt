/*
 * Matches a sell offer against other players' buy offers and settles trades and cancellations
 * through unclaimed balances.
 */
package com.teltavel.rsmc.trading.exchange

import net.minecraft.world.item.ItemStack

internal object SellBehavior : ExchangeBehavior() {
    /**
     * Keeps bids at or above the asking value for items that ItemStack.m_150942_ accepts; highest
     * bid first, ties to the earliest start.
     */
    override fun filter(offer: ExchangeOffer, offers: Collection<ExchangeOffer>): List<ExchangeOffer> {
        return offers
            .asSequence()
            .filter { o -> o.player != offer.player }
            .filter { o -> o.type == ExchangeType.BUY }
            .filterNot { o -> o.isComplete }
            .filter { o -> ItemStack.m_150942_(o.item, offer.item) }
            .filter { o -> o.value >= offer.value }
            .sortedWith(compareByDescending<ExchangeOffer> { o -> o.value }.thenBy { o -> o.startTime })
            .toList()
    }

    override fun transfer(offer: ExchangeOffer, other: ExchangeOffer, amount: Int) {
        // The seller is paid at the buyer's price: 3 items at a bid of 10 add 30 coins.
        offer.unclaimedCoins += amount * other.value
        other.unclaimedItems += amount
    }

    override fun cancel(offer: ExchangeOffer) {
        // Unsold items return to the seller as unclaimed items.
        offer.unclaimedItems += offer.remaining
    }
}
