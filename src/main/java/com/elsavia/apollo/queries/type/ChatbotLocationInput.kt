/*
 * Plain value holder for two Double coordinates, lat and lg, compared by value.
 */
package com.elsavia.apollo.queries.type

data class ChatbotLocationInput(
  val lat: Double,
  val lg: Double,
)
