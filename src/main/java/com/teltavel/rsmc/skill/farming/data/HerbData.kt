package com.teltavel.rsmc.skill.farming.data

import com.teltavel.rsmc.library.kit.HerbItemKit

class HerbData(kit: HerbItemKit) : PlantData by notImplementedPlant()
