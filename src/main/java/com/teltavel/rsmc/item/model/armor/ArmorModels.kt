package com.teltavel.rsmc.item.model.armor

import net.minecraft.client.model.HumanoidModel

/** Armour models baked from their registered layers (PlatelegsModel among them). */
object ArmorModels {
    object Generic {
        val boots: HumanoidModel<*> get() = throw NotImplementedError()
        val legs: HumanoidModel<*> get() = throw NotImplementedError()
        val body: HumanoidModel<*> get() = throw NotImplementedError()
        val head: HumanoidModel<*> get() = throw NotImplementedError()
        val gloves: HumanoidModel<*> get() = throw NotImplementedError()
    }

    object Barrows {
        val ahrim: BarrowsArmorModels get() = throw NotImplementedError()
        val dharok: BarrowsArmorModels get() = throw NotImplementedError()
        val guthan: BarrowsArmorModels get() = throw NotImplementedError()
        val karil: BarrowsArmorModels get() = throw NotImplementedError()
        val torag: BarrowsArmorModels get() = throw NotImplementedError()
        val verac: BarrowsArmorModels get() = throw NotImplementedError()
    }
}
