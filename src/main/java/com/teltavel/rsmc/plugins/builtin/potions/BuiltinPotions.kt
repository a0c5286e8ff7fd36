/*
 * Setup first adds the builtin herblore ingredients, then the builtin potion effects.
 */
package com.teltavel.rsmc.plugins.builtin.potions

import com.teltavel.rsmc.magic.potion.PotionEffects
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.herblore.data.Ingredients

class BuiltinPotions : BuiltinPlugin {
    override fun setup() {
        Ingredients.builtin(BuiltinPotionsSetup)
        // This block adds a boost effect for each skill, plus restore, antipoison and farming
        // effects.
        PotionEffects.builtin(BuiltinPotionEffects)
    }
}
