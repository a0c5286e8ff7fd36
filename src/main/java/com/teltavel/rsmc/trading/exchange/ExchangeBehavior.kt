package com.teltavel.rsmc.trading.exchange

/**
 * How an offer of one type meets the offers of others.
 */
abstract class ExchangeBehavior {
    /** The offers [offer] may trade with, best first. */
    abstract fun filter(offer: ExchangeOffer, offers: Collection<ExchangeOffer>): List<ExchangeOffer>

    /** Moves [amount] items and their coins between the two offers. */
    abstract fun transfer(offer: ExchangeOffer, other: ExchangeOffer, amount: Int)

    /** Gives back what a cancelled offer still holds. */
    abstract fun cancel(offer: ExchangeOffer)
}
