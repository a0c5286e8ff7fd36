/*
 * Pairs the main armour model with a separate legs model.
 */
package com.teltavel.rsmc.item.model.armor

import net.minecraft.client.model.HumanoidModel

class BarrowsArmorModels(val main: HumanoidModel<*>, val legs: HumanoidModel<*>)
