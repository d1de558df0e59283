/*
 * Pairs each GraphQL custom scalar name with the class name its values use, through Apollo's
 * ScalarType contract of typeName and className.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.ScalarType

enum class CustomType : ScalarType {
  DATETIME {
    override fun typeName(): String = "DateTime"

    override fun className(): String = "java.util.Date"
  },
  ID {
    override fun typeName(): String = "ID"

    override fun className(): String = "kotlin.String"
  },
  LEGACYID {
    override fun typeName(): String = "LegacyId"

    // LegacyId values are carried as Int, while ID values are strings.
    override fun className(): String = "kotlin.Int"
  },
  URI {
    override fun typeName(): String = "URI"

    // URI values are typed as kotlin.Any, so they get no more specific type.
    override fun className(): String = "kotlin.Any"
  },
  URL {
    override fun typeName(): String = "URL"

    override fun className(): String = "kotlin.String"
  },
  UUID {
    override fun typeName(): String = "UUID"

    override fun className(): String = "java.util.UUID"
  },
}
