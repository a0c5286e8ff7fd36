/*
 * The width and height of a slot grid, with size as their product; for example, 3 by 3 gives 9.
 */
package com.teltavel.rsmc.container

class Grid(val width: Int, val height: Int) {
    val size = width * height
}
