package com.teltavel.rsmc.item.itemhandlers.pickup

interface PickupHandler
