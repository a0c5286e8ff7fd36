package com.teltavel.rsmc.item.itemhandlers.burial

interface BurialHandler
