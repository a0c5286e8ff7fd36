package com.teltavel.rsmc.trading.exchange

import net.minecraft.world.item.ItemStack

internal object BuyBehavior : ExchangeBehavior() {
    override fun filter(offer: ExchangeOffer, offers: Collection<ExchangeOffer>): List<ExchangeOffer> {
        // Other players' unfinished sell offers for a matching item asking at most the offered
        // price; the lowest price comes first, and the earlier start wins ties.
        return offers
            .asSequence()
            .filter { o -> o.player != offer.player }
            .filter { o -> o.type == ExchangeType.SELL }
            .filterNot { o -> o.isComplete }
            .filter { o -> ItemStack.m_150942_(o.item, offer.item) }
            .filter { o -> o.value <= offer.value }
            .sortedWith(compareBy<ExchangeOffer> { o -> o.value }.thenBy { o -> o.startTime })
            .toList()
    }

    override fun transfer(offer: ExchangeOffer, other: ExchangeOffer, amount: Int) {
        // The buyer pays the seller's price and gets back the difference to its own.
        offer.unclaimedItems += amount
        offer.unclaimedCoins += amount * (offer.value - other.value)
        other.unclaimedCoins += amount * other.value
    }

    override fun cancel(offer: ExchangeOffer) {
        offer.unclaimedCoins += offer.remaining * offer.value
    }
}
