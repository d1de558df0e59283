/*
 * Wraps a mutable Product list, which by default is empty and separate for each instance.
 */
package com.elsavia.catalog.models.json

data class LastProducts(
  val products: MutableList<Product> = ArrayList<Product>()
)
