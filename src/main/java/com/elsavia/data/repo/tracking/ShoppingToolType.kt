package com.elsavia.data.repo.tracking

/**
 * Each value is kept apart from the constant name, e.g. FILTERS maps to facette, so renaming a
 * constant leaves its label unchanged and the labels must be edited directly.
 */
enum class ShoppingToolType(val value: String) {
    /**
     * Onglet produit en TabBar
     * */
    TABBAR_PRODUCTS("tabbar_products"),

    /**
     * Onglet wishlist en TabBar
     * */
    TABBAR_WISHLISTS("tabbar_wishlists"),

    /**
     * Ouverture produit via push en Applink EB
     * */
    EARLYBIRD("push_eb"),

    /**
     * Ouverture produit via push en Applink FH
     * */
    FREDHOPPER("push_fh"),

    /**
     * Ouverture produit depuis l'écran des résultats de la recherche
     * */
    SEARCH("search"),

    /**
     * Ouverture produit depuis l'écran des filtres
     * */
    FILTERS("facette"),

    /**
     * Ouverture produit depuis un carrousel produits
     * */
    CAROUSEL("carouselle"),

    /**
     * Ouverture produit depuis le comparateur produits
     * */
    COMPARATOR("comparateur"),

    /**
     * Ouverture produit depuis les placements de produits retail media
     * */
    RETAIL_MEDIA("retail_media"),
}
