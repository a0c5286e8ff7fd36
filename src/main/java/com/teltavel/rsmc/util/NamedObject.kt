/*
 * Gives objects a name, by which IterableObject looks them up.
 */
package com.teltavel.rsmc.util

interface NamedObject {
    val name: String
}
