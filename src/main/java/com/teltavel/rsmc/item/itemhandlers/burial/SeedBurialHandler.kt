package com.teltavel.rsmc.item.itemhandlers.burial

object SeedBurialHandler : BurialHandler
