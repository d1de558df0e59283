/*
 * Lists the five navigation bar destinations, each with a lowercase category string.
 */
package com.elsavia.core.ui.compose.navbar

enum class NavBarItem(val category: String) {
    HOME("accueil"),
    CATALOG("acheter"),
    AI("ia"),
    ASSIST("assistance"),
    CART("panier"),
}
