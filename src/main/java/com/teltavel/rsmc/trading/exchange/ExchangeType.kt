/*
 * Ties each offer type to the behaviour that matches, pays and refunds it.
 */
package com.teltavel.rsmc.trading.exchange

enum class ExchangeType(val behavior: ExchangeBehavior) {
    BUY(BuyBehavior), SELL(SellBehavior)
}
