/*
 * Maps the server's DeliveryTypeProduct strings to four known delivery kinds, plus UNKNOWN__ for
 * any string not listed here.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.EnumType

enum class DeliveryTypeProduct(val rawValue: String) {
    STORE("STORE"),
    PICKUP("PICKUP"),
    HOME("HOME"),
    MAIL("MAIL"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /**
         * The getter builds a fresh list on each access and omits UNKNOWN__, as the EnumType
         * values do.
         */
        val knownEntries: List<DeliveryTypeProduct>
            get() = listOf(
                STORE,
                PICKUP,
                HOME,
                MAIL,
            )
        @Deprecated("Use knownEntries instead", replaceWith=ReplaceWith("this.knownEntries"))
        fun knownValues() = knownEntries.toTypedArray()
  		val type: EnumType = EnumType(
  			name = "DeliveryTypeProduct",
  			values = listOf("STORE", "PICKUP", "HOME", "MAIL")
  		)
          /**
           * Looks through every entry for an exact rawValue match: "HOME" gives HOME, while "home"
           * or an unlisted value falls back to UNKNOWN__.
           */
          fun safeValueOf(rawValue: String): DeliveryTypeProduct =
            entries.find { it.rawValue == rawValue } ?: UNKNOWN__
      }
  }
