package com.teltavel.rsmc.trading.exchange

import net.minecraft.world.item.ItemStack
import java.util.UUID

/**
 * A player's offer to buy or sell [amount] of [item] at [value] coins each.
 */
class ExchangeOffer(val player: UUID, val type: ExchangeType, val item: ItemStack, val value: Int, val amount: Int, val startTime: Long) {
    var unclaimedCoins = 0
    var unclaimedItems = 0
    /** Items still to be traded. */
    var remaining = amount
    val isComplete get() = remaining <= 0
}
