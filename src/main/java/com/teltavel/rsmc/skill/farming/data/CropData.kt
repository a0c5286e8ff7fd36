package com.teltavel.rsmc.skill.farming.data

import com.teltavel.rsmc.library.kit.CropItemKit

class CropData(kit: CropItemKit) : PlantData by notImplementedPlant()
