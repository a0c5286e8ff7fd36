package com.teltavel.rsmc.skill.farming.data

import com.teltavel.rsmc.library.kit.WoodItemKit

class WoodTreeData(kit: WoodItemKit) : PlantData by notImplementedPlant()
