/*
 * Converts ProductsAdContentFragment to and from JSON. fromJson first reads __typename. Then, for
 * each content type that matches it, fromJson rewinds the reader and hands the whole object to
 * that type's own adapter, so several sub-fragments read the same JSON object in turn. toJson
 * mirrors this: it writes __typename and then lets each non-null sub-fragment adapter write its
 * fields into the object the caller has already opened.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ProductsAdContentFragmentImpl_ResponseAdapter {
  /**
   * @see com.elsavia.apollo.queries.fragment.ProductsAdContentFragment
   */
  object ProductsAdContentFragment : Adapter<com.elsavia.apollo.queries.fragment.ProductsAdContentFragment> {
    /**
     * Only __typename is read directly; every other field of the object is left for the
     * sub-fragment adapters after a rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ProductsAdContentFragment {
      var __typename: String? = null
      // The loop stops at the first selectName result other than 0, so __typename has to be met
      // before that point or the check below throws.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val __typename_ = checkNotNull(__typename) { "__typename was not found" }
      var multiProductsAdContentFragment: MultiProductsAdContentFragment? = null
      var productAndSuggestionsAdContentFragment: ProductAndSuggestionsAdContentFragment? = null
      var simpleProductAdContentFragment: SimpleProductAdContentFragment? = null
      // Each check is independent and matches when __typename is in the listed types; for example,
      // a typename of SimpleProductAdContent leaves the first two fields null and fills only the
      // last.
      if (possibleTypes("MultiProductsAdContent").evaluate(customScalarAdapters.falseVariables, __typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Rewinding returns the reader to the start of the object, since the __typename loop has
        // already consumed part of it.
        reader.rewind()
        multiProductsAdContentFragment = MultiProductsAdContentFragmentImpl_ResponseAdapter.MultiProductsAdContentFragment.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("ProductAndSuggestionsAdContent").evaluate(customScalarAdapters.falseVariables, __typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        productAndSuggestionsAdContentFragment = ProductAndSuggestionsAdContentFragmentImpl_ResponseAdapter.ProductAndSuggestionsAdContentFragment.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("SimpleProductAdContent").evaluate(customScalarAdapters.falseVariables, __typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        simpleProductAdContentFragment = SimpleProductAdContentFragmentImpl_ResponseAdapter.SimpleProductAdContentFragment.fromJson(reader, customScalarAdapters)
      }
      return com.elsavia.apollo.queries.fragment.ProductsAdContentFragment(
        __typename = __typename_,
        multiProductsAdContentFragment = multiProductsAdContentFragment,
        productAndSuggestionsAdContentFragment = productAndSuggestionsAdContentFragment,
        simpleProductAdContentFragment = simpleProductAdContentFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.ProductsAdContentFragment
    ) {
      // No beginObject or endObject here: the caller opens and closes the object, and the
      // sub-adapters append into it.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // if Primary type is possible: write properties to json
      if(value.multiProductsAdContentFragment != null) {
        MultiProductsAdContentFragmentImpl_ResponseAdapter.MultiProductsAdContentFragment.toJson(writer,customScalarAdapters,value.multiProductsAdContentFragment)
      }
      if(value.productAndSuggestionsAdContentFragment != null) {
        ProductAndSuggestionsAdContentFragmentImpl_ResponseAdapter.ProductAndSuggestionsAdContentFragment.toJson(writer,customScalarAdapters,value.productAndSuggestionsAdContentFragment)
      }
      if(value.simpleProductAdContentFragment != null) {
        SimpleProductAdContentFragmentImpl_ResponseAdapter.SimpleProductAdContentFragment.toJson(writer,customScalarAdapters,value.simpleProductAdContentFragment)
      }
    }
  }
}
