/*
 * Maps AnonymousCartFragment between JSON and its model. fromJson fills userId and cartId from
 * whichever listed names the reader selects, and toJson writes them back as two string fields,
 * userId first and cartId second.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

internal object AnonymousCartFragmentImpl_ResponseAdapter {
  internal object AnonymousCartFragment : Adapter<com.elsavia.data.models.graphql.fragment.AnonymousCartFragment> {
    val RESPONSE_NAMES: List<String>  = listOf("userId", 
        "cartId")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.AnonymousCartFragment {
      var userId: String? = null
      var cartId: String? = null
      // Index 0 or 1 is the name's position in RESPONSE_NAMES, and any other result ends the read.
      while(true) {
        when ( reader.selectName(RESPONSE_NAMES)) {
          0 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> cartId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both ids are required, so a response lacking either one fails here through missingField.
      return com.elsavia.data.models.graphql.fragment.AnonymousCartFragment(
        userId = userId ?: missingField(reader, "userId"),
        cartId = cartId ?: missingField(reader, "cartId")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.AnonymousCartFragment
    ) {
      // Writes bare name/value pairs, leaving the opening and closing of the surrounding object to
      // the caller.
      writer.name("userId") 
      StringAdapter.toJson(writer, customScalarAdapters, value.userId)

      writer.name("cartId") 
      StringAdapter.toJson(writer, customScalarAdapters, value.cartId)
    }
  }
}
