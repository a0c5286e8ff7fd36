/*
 * Makes each register callable as a (Charm) -> Unit function that runs registerBehaviors.
 */
package com.teltavel.rsmc.magic.charm

interface CharmEventRegister : (Charm) -> Unit {

    fun registerBehaviors(charm: Charm)

    override fun invoke(charm: Charm) {
       registerBehaviors(charm)
    }

}
