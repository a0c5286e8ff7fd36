/*
 * Holds the pickpocket targets loaded under the data name pickpockets, keyed by definition name.
 */
package com.teltavel.rsmc.skill.thieving

import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager

object Pickpockets : KeyValueDataManager<String, Pickpocket>("pickpockets", Pickpocket.Def::class) {
    override fun getItem(name: String): Pickpocket? = get(name)

    override fun removeItem(name: String) {
        remove(name)
    }
}
