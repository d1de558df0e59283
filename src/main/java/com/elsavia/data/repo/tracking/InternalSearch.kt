/*
 * Gives each internal search result kind the gesture string it carries.
 */
package com.elsavia.data.repo.tracking

enum class InternalSearch(val gesture: String) {
    PRODUCTS("resultats_de_recherche_produits"),

    STORES("resultats_de_recherche_magasins")
}
