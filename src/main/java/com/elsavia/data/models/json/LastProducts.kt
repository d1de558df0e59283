/*
 * Wraps a mutable product list that starts empty when none is given.
 */
package com.elsavia.data.models.json

data class LastProducts(val products: MutableList<Product> = ArrayList())
