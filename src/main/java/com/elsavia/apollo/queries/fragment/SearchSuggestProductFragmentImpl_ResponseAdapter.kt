/*
 * Reads and writes SearchSuggestProductFragment JSON. The outer adapter collects pimId, brand,
 * imageUrl, name and price by index, passing the price object through obj(true) so it is buffered.
 * The Price adapter then reads __typename, rewinds and gives the whole object to the
 * SearchSuggestProductPriceFragment adapter. Any required field left unread ends the parse through
 * missingField. Writing follows the same path in reverse, merging the price fragment's fields into
 * the price object.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

/**
 * SearchSuggestProductFragment {
 *   pimId
 *   brand
 *   imageUrl
 *   name
 *   price
 * }
 */
public object SearchSuggestProductFragmentImpl_ResponseAdapter {
  public object SearchSuggestProductFragment :
      Adapter<com.elsavia.apollo.queries.fragment.SearchSuggestProductFragment> {
    /**
     * Indices 0 to 4 in fromJson map to this list by position, so reordering or inserting a name
     * must be matched in the when branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "pimId",
      "brand",
      "imageUrl",
      "name",
      "price",
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.elsavia.apollo.queries.fragment.SearchSuggestProductFragment {
      var pimId: String? = null
      var brand: String? = null
      var imageUrl: String? = null
      var name: String? = null
      var price: com.elsavia.apollo.queries.fragment.SearchSuggestProductFragment.Price? = null
      // Keys can come in any order, and keys outside the list are not matched. The loop ends
      // through the else branch when selectName finds no further wanted name. A repeated key
      // overwrites the earlier value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> pimId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> brand = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Buffering the price object here is what lets Price.fromJson call rewind and parse the
          // same object twice.
          4 -> price = Price.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Each null means the key never appeared. For instance, a response with no imageUrl makes
      // missingField fail with that name rather than return an object.
      return com.elsavia.apollo.queries.fragment.SearchSuggestProductFragment(
        pimId = pimId ?: missingField(reader, "pimId"),
        brand = brand ?: missingField(reader, "brand"),
        imageUrl = imageUrl ?: missingField(reader, "imageUrl"),
        name = name ?: missingField(reader, "name"),
        price = price ?: missingField(reader, "price"),
      )
    }

    /**
     * Writes name/value pairs only. The enclosing braces come from whoever wraps this adapter, as
     * obj(true) does for price below.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.SearchSuggestProductFragment,
    ) {
      writer.name("pimId")
      StringAdapter.toJson(writer, customScalarAdapters, value.pimId)
      writer.name("brand")
      StringAdapter.toJson(writer, customScalarAdapters, value.brand)
      writer.name("imageUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("price")
      Price.obj(true).toJson(writer, customScalarAdapters, value.price)
    }
  }

  public object Price :
      Adapter<com.elsavia.apollo.queries.fragment.SearchSuggestProductFragment.Price> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.elsavia.apollo.queries.fragment.SearchSuggestProductFragment.Price {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // After the __typename pass the reader has moved past the fields it read, so rewinding is
      // needed before the price fragment adapter can read its own fields from the start of the
      // buffered object.
      reader.rewind()
      // The fragment adapter reads the same object independently, so its fields come from the same
      // level of JSON as __typename rather than from a nested key.
      val searchSuggestProductPriceFragment =
          SearchSuggestProductPriceFragmentImpl_ResponseAdapter.SearchSuggestProductPriceFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.SearchSuggestProductFragment.Price(
        __typename = __typename ?: missingField(reader, "__typename"),
        searchSuggestProductPriceFragment = searchSuggestProductPriceFragment,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.SearchSuggestProductFragment.Price,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are appended to the object that already holds __typename. This keeps the
      // written shape the same flat object that fromJson reads.
      SearchSuggestProductPriceFragmentImpl_ResponseAdapter.SearchSuggestProductPriceFragment.toJson(writer,
          customScalarAdapters, value.searchSuggestProductPriceFragment)
    }
  }
}
