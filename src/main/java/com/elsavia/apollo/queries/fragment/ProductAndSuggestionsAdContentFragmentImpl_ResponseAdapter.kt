/*
 * Converts between JSON and the product-and-suggestions ad content fragment model, in both
 * directions. The top adapter reads media, product and suggestedProducts and hands each nested
 * object to its own adapter here. Media picks inline-fragment adapters by __typename. Each other
 * nested adapter reads __typename, rewinds, and passes the same object to
 * ProductsAdImageMediaFragment, ProductsAdVideoMediaFragment or ProductLightFragment. The rewind()
 * calls depend on the nested objects being read through obj(true); toJson walks the same tree with
 * field names in a fixed order.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

object ProductAndSuggestionsAdContentFragmentImpl_ResponseAdapter {
  /**
   * Handles the fragment's root object; fromJson never calls beginObject, so the reader must
   * already be inside the object.
   */
  object ProductAndSuggestionsAdContentFragment : Adapter<com.elsavia.apollo.queries.fragment.ProductAndSuggestionsAdContentFragment> {
    /**
     * Order matters: selectName's index 0, 1 or 2 picks the when branch below, so reordering this
     * list without the branches would store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("media", "product", "suggestedProducts")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.elsavia.apollo.queries.fragment.ProductAndSuggestionsAdContentFragment {
      // Each holder stays null until its key is read; a repeated key keeps the last value because
      // each branch simply reassigns.
      var _media: com.elsavia.apollo.queries.fragment.ProductAndSuggestionsAdContentFragment.Media? = null
      var _product: com.elsavia.apollo.queries.fragment.ProductAndSuggestionsAdContentFragment.Product? = null
      var _suggestedProducts: List<com.elsavia.apollo.queries.fragment.ProductAndSuggestionsAdContentFragment.SuggestedProduct>? = null
      // Keys may arrive in any order; any selectName result other than 0, 1 or 2 ends the loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An absent key or, through nullable(), a JSON null leaves _media null; obj(true) reads
          // the object buffered, which the rewind() calls inside Media's nested adapters depend
          // on.
          0 -> _media = Media.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> _product = Product.obj(true).fromJson(reader, customScalarAdapters)
          // list() decodes each array element with SuggestedProduct; an empty array gives an empty
          // list, which passes the null check below.
          2 -> _suggestedProducts = SuggestedProduct.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // missingField throws, so reaching the return means product and suggestedProducts were both
      // present, while media may still be null.
      if (_product == null) {
        missingField(reader, "product")
      }
      if (_suggestedProducts == null) {
        missingField(reader, "suggestedProducts")
      }
      return com.elsavia.apollo.queries.fragment.ProductAndSuggestionsAdContentFragment(
        media = _media,
        product = _product,
        suggestedProducts = _suggestedProducts
      )
    }

    /**
     * Writes all three keys in a fixed order, media included even when null, through the same
     * obj(true) wrappers used for reading.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.ProductAndSuggestionsAdContentFragment
    ) {
      writer.name("media")
      Media.obj(true).nullable().toJson(writer, customScalarAdapters, value.media)
      writer.name("product")
      Product.obj(true).toJson(writer, customScalarAdapters, value.product)
      writer.name("suggestedProducts")
      SuggestedProduct.obj(true).list().toJson(writer, customScalarAdapters, value.suggestedProducts)
    }
  }

  /**
   * Decodes a polymorphic media object: it first finds __typename, then lets each inline fragment
   * whose type matches reread the same object.
   */
  object Media : Adapter<com.elsavia.apollo.queries.fragment.ProductAndSuggestionsAdContentFragment.Media> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.elsavia.apollo.queries.fragment.ProductAndSuggestionsAdContentFragment.Media {
      var _typename: String? = null
      // Only __typename is selected; the remaining fields are left for the fragment adapters,
      // which see them after rewind().
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException here, since the branch choice below
      // cannot be made without it.
      check(_typename != null) { "__typename was not found" }
      // Each branch is filled only when evaluate reports that _typename falls under its type.
      // Example: "ProductsAdVideoMedia" skips the image branch and fills only
      // onProductsAdVideoMedia, while a type matching neither name leaves both null.
      var onProductsAdImageMedia: com.elsavia.apollo.queries.fragment.ProductAndSuggestionsAdContentFragment.OnProductsAdImageMedia? = null
      var onProductsAdVideoMedia: com.elsavia.apollo.queries.fragment.ProductAndSuggestionsAdContentFragment.OnProductsAdVideoMedia? = null
      // Each matching inline fragment reads the same object again from the start
      if (possibleTypes("ProductsAdImageMedia")
          .evaluate(customScalarAdapters.falseVariables, _typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The loop above has already consumed part of the object, so the reader goes back to its
        // start first.
        reader.rewind()
        onProductsAdImageMedia = OnProductsAdImageMedia.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("ProductsAdVideoMedia")
          .evaluate(customScalarAdapters.falseVariables, _typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onProductsAdVideoMedia = OnProductsAdVideoMedia.fromJson(reader, customScalarAdapters)
      }
      return com.elsavia.apollo.queries.fragment.ProductAndSuggestionsAdContentFragment.Media(
        __typename = _typename,
        onProductsAdImageMedia = onProductsAdImageMedia,
        onProductsAdVideoMedia = onProductsAdVideoMedia
      )
    }

    /**
     * Writes __typename, then lets each non-null inline fragment adapter append its fields to the
     * same object; a null branch writes nothing.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.ProductAndSuggestionsAdContentFragment.Media
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onProductsAdImageMedia != null) {
        OnProductsAdImageMedia.toJson(writer, customScalarAdapters, value.onProductsAdImageMedia)
      }
      if (value.onProductsAdVideoMedia != null) {
        OnProductsAdVideoMedia.toJson(writer, customScalarAdapters, value.onProductsAdVideoMedia)
      }
    }
  }

  /**
   * Collects __typename, then rewinds and hands the whole object to ProductsAdImageMediaFragment,
   * so both results describe the same JSON object.
   */
  object OnProductsAdImageMedia : Adapter<com.elsavia.apollo.queries.fragment.ProductAndSuggestionsAdContentFragment.OnProductsAdImageMedia> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.elsavia.apollo.queries.fragment.ProductAndSuggestionsAdContentFragment.OnProductsAdImageMedia {
      var _typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Without this rewind the fragment adapter would start after the fields the loop already
      // read and could miss them.
      reader.rewind()
      val productsAdImageMediaFragment = ProductsAdImageMediaFragmentImpl_ResponseAdapter.ProductsAdImageMediaFragment.fromJson(reader, customScalarAdapters)
      // __typename is checked only after the fragment is read, so an error inside the fragment
      // adapter surfaces first; missingField throws.
      if (_typename == null) {
        missingField(reader, "__typename")
      }

      return com.elsavia.apollo.queries.fragment.ProductAndSuggestionsAdContentFragment.OnProductsAdImageMedia(
        __typename = _typename,
        productsAdImageMediaFragment = productsAdImageMediaFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.ProductAndSuggestionsAdContentFragment.OnProductsAdImageMedia
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProductsAdImageMediaFragmentImpl_ResponseAdapter.ProductsAdImageMediaFragment.toJson(writer, customScalarAdapters, value.productsAdImageMediaFragment)
    }
  }

  /**
   * Same read and write pattern as OnProductsAdImageMedia, using the video-media fragment adapter
   * instead.
   */
  object OnProductsAdVideoMedia : Adapter<com.elsavia.apollo.queries.fragment.ProductAndSuggestionsAdContentFragment.OnProductsAdVideoMedia> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.elsavia.apollo.queries.fragment.ProductAndSuggestionsAdContentFragment.OnProductsAdVideoMedia {
      var _typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      reader.rewind()
      val productsAdVideoMediaFragment = ProductsAdVideoMediaFragmentImpl_ResponseAdapter.ProductsAdVideoMediaFragment.fromJson(reader, customScalarAdapters)
      if (_typename == null) {
        missingField(reader, "__typename")
      }

      return com.elsavia.apollo.queries.fragment.ProductAndSuggestionsAdContentFragment.OnProductsAdVideoMedia(
        __typename = _typename,
        productsAdVideoMediaFragment = productsAdVideoMediaFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.ProductAndSuggestionsAdContentFragment.OnProductsAdVideoMedia
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProductsAdVideoMediaFragmentImpl_ResponseAdapter.ProductsAdVideoMediaFragment.toJson(writer, customScalarAdapters, value.productsAdVideoMediaFragment)
    }
  }

  /**
   * Decodes the required product object as __typename plus a ProductLightFragment read again from
   * the rewound object.
   */
  object Product : Adapter<com.elsavia.apollo.queries.fragment.ProductAndSuggestionsAdContentFragment.Product> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.elsavia.apollo.queries.fragment.ProductAndSuggestionsAdContentFragment.Product {
      var _typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      reader.rewind()
      val productLightFragment = ProductLightFragmentImpl_ResponseAdapter.ProductLightFragment.fromJson(reader, customScalarAdapters)
      if (_typename == null) {
        missingField(reader, "__typename")
      }

      return com.elsavia.apollo.queries.fragment.ProductAndSuggestionsAdContentFragment.Product(
        __typename = _typename,
        productLightFragment = productLightFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.ProductAndSuggestionsAdContentFragment.Product
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProductLightFragmentImpl_ResponseAdapter.ProductLightFragment.toJson(writer, customScalarAdapters, value.productLightFragment)
    }
  }

  /**
   * Shaped exactly like Product but builds the separate SuggestedProduct type; the list() wrapper
   * in the top adapter calls it once per array element.
   */
  object SuggestedProduct : Adapter<com.elsavia.apollo.queries.fragment.ProductAndSuggestionsAdContentFragment.SuggestedProduct> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.elsavia.apollo.queries.fragment.ProductAndSuggestionsAdContentFragment.SuggestedProduct {
      var _typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      reader.rewind()
      val productLightFragment = ProductLightFragmentImpl_ResponseAdapter.ProductLightFragment.fromJson(reader, customScalarAdapters)
      if (_typename == null) {
        missingField(reader, "__typename")
      }

      return com.elsavia.apollo.queries.fragment.ProductAndSuggestionsAdContentFragment.SuggestedProduct(
        __typename = _typename,
        productLightFragment = productLightFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.ProductAndSuggestionsAdContentFragment.SuggestedProduct
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProductLightFragmentImpl_ResponseAdapter.ProductLightFragment.toJson(writer, customScalarAdapters, value.productLightFragment)
    }
  }
}
