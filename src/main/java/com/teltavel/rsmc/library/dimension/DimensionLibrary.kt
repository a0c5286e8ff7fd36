/*
 * Declares an empty singleton object in the dimension library package.
 */
package com.teltavel.rsmc.library.dimension

object DimensionLibrary
