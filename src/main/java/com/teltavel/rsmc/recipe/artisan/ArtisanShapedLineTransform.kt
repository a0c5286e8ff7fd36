/*
 * Returns each line it receives unchanged, typed as a CharSequence.
 */
package com.teltavel.rsmc.recipe.artisan

internal object ArtisanShapedLineTransform : (String) -> CharSequence {
    override fun invoke(line: String): CharSequence {
        return line
    }

}
