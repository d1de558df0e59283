/*
 * Pairs a product's sapId with a Long timestamp, compared by value.
 */
package com.elsavia.data.models.json

data class Product(val sapId: String, val timeStamp: Long)
