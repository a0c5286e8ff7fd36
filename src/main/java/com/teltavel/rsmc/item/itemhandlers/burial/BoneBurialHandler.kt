package com.teltavel.rsmc.item.itemhandlers.burial

/** Burying bones gives prayer experience (BuryBonesEvent amount). */
object BoneBurialHandler : BurialHandler
