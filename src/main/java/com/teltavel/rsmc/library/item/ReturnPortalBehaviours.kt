package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.ReturnPortalBehaviour

/** Sends an entity from an altar dimension back to the overworld, near that rune's ruins (RuinsLocator.findRuinsForLevel). */
object ReturnPortalRuinsBehaviour : ReturnPortalBehaviour by ReturnPortalBehaviour({ _, _, _ -> throw NotImplementedError() })

/** Sends an entity from the rune essence dimension back to the overworld. */
object ReturnPortalRuneEssenceBehaviour : ReturnPortalBehaviour by ReturnPortalBehaviour({ _, _, _ -> throw NotImplementedError() })
