/*
 * Pairs a sapId with a Long timeStamp, and equality compares both fields.
 */
package com.elsavia.catalog.models.json

data class Product(
  val sapId: String,
  val timeStamp: Long
)
