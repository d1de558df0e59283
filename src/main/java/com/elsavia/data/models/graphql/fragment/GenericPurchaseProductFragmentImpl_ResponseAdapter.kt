/*
 * Converts a JSON object to and from GenericPurchaseProductFragment by matching the keys id and
 * imgUrl and handling each as a nullable string. fromJson accepts the keys in any order, while
 * toJson always writes id first and imgUrl second.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.NullableStringAdapter

object GenericPurchaseProductFragmentImpl_ResponseAdapter {
  object GenericPurchaseProductFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.GenericPurchaseProductFragment> {
    /**
     * Order matters here: selectName returns an index into this list, and fromJson takes 0 as id
     * and 1 as imgUrl.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "imgUrl"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.GenericPurchaseProductFragment {
      // Both fields start as null, so a key missing from the input leaves its field null instead
      // of failing.
      var _id: String? = null
      var _imgUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _imgUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.elsavia.data.models.graphql.fragment.GenericPurchaseProductFragment(
          id = _id,
          imgUrl = _imgUrl
        )
    }

    /**
     * Writes only the two name/value pairs; the caller opens and closes the surrounding object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.GenericPurchaseProductFragment
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("imgUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imgUrl)
    }
  }
}
