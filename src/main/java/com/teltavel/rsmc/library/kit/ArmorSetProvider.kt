/*
 * Declares a type that exposes one armor set through a property.
 */
package com.teltavel.rsmc.library.kit

interface ArmorSetProvider {
    val armorSet: ArmorSet
}
