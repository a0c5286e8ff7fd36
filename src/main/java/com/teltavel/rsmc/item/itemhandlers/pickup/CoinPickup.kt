package com.teltavel.rsmc.item.itemhandlers.pickup

/** Picked-up coins go to the player's gold pieces. */
object CoinPickup : PickupHandler
