package com.elsavia.data.repo.tracking

/**
 * Les 10 derniers composants de cliques
 * (le tableau est historisé au fur et a mesure des nouveaux ShoppingToolType
 * )
 *
 * @property route les dernieres etapes de navigation produits
 * */
data class ShoppingToolRoute(val route: List<ShoppingToolType> = listOf())
