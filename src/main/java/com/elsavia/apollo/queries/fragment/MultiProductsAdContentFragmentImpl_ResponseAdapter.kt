/*
 * Converts a multi-product ad content object between JSON and its data class: an optional layout
 * format, an optional media object and a required product list. The top adapter reads fields by
 * name and hands media to Media and each product to Product. Media first reads only __typename,
 * then rewinds and re-reads the same object through the image or video adapter whose type matches.
 * Product and both media branches also rewind and pass the whole object to a separate fragment
 * adapter, keeping __typename beside the nested result. The toJson methods write __typename first,
 * then the nested fragment's fields into the same object.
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
import com.elsavia.apollo.queries.type.ProductsAdContentLayout
import com.elsavia.apollo.queries.type.adapter.ProductsAdContentLayout_ResponseAdapter

object MultiProductsAdContentFragmentImpl_ResponseAdapter {
  object MultiProductsAdContentFragment: Adapter<com.elsavia.apollo.queries.fragment.MultiProductsAdContentFragment> {
    /**
     * The position of each name is the index selectName returns: 0 is format, 1 is media and 2 is
     * products. Reordering this list means renumbering the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("format", "media", "products")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.MultiProductsAdContentFragment {
      var format: ProductsAdContentLayout? = null
      var media: com.elsavia.apollo.queries.fragment.MultiProductsAdContentFragment.Media? = null
      var products: List<com.elsavia.apollo.queries.fragment.MultiProductsAdContentFragment.Product>? = null

      // Any index outside 0..2 ends the loop. The fields may arrive in any order, and a repeated
      // field overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> format = ProductsAdContentLayout_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // obj(true) wraps the nested object so that the inner adapter can rewind within it.
          // Media needs this for its second pass over the object.
          1 -> media = Media.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Unlike format and media, products is read without nullable(), so both the list and its
          // items are non-null.
          2 -> products = Product.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If format or media never appeared, it stays null. Only products is required: missingField
      // is called when it was not read.
      return com.elsavia.apollo.queries.fragment.MultiProductsAdContentFragment(
          format = format,
          media = media,
          products = products ?: missingField(reader, "products")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.MultiProductsAdContentFragment
    ) {
      
      // Names and values are written into an object the caller has already opened. This method
      // never begins or ends an object itself.
      writer.name("format")
      ProductsAdContentLayout_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.format)
      
      
      writer.name("media")
      Media.obj(true).nullable().toJson(writer, customScalarAdapters, value.media)
      
      
      writer.name("products")
      Product.obj(true).list().toJson(writer, customScalarAdapters, value.products)
    }
  }

  /**
   * Media decides which typed branch applies from __typename. It then parses the same JSON again
   * with that branch's adapter.
   */
  object Media: Adapter<com.elsavia.apollo.queries.fragment.MultiProductsAdContentFragment.Media> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.MultiProductsAdContentFragment.Media {
      var __typename: String? = null
      var onProductsAdVideoMedia: com.elsavia.apollo.queries.fragment.MultiProductsAdContentFragment.OnProductsAdVideoMedia? = null
      var onProductsAdImageMedia: com.elsavia.apollo.queries.fragment.MultiProductsAdContentFragment.OnProductsAdImageMedia? = null

      // This first pass picks up only __typename, so no other field is stored here.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val rcv___typename = __typename
      // A missing __typename throws IllegalStateException here rather than going through
      // missingField. Without it no branch could be chosen.
      if (rcv___typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // Each type condition is checked on its own. For example, __typename "ProductsAdImageMedia"
      // fills only the image branch, and a typename that matches neither leaves both null while
      // still returning a Media.
      if (possibleTypes("ProductsAdImageMedia").evaluate(customScalarAdapters.falseVariables, rcv___typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Rewinding moves the reader back to the start of the object, so the branch adapter reads
        // every field, including __typename.
        reader.rewind()
        onProductsAdImageMedia = OnProductsAdImageMedia.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("ProductsAdVideoMedia").evaluate(customScalarAdapters.falseVariables, rcv___typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onProductsAdVideoMedia = OnProductsAdVideoMedia.fromJson(reader, customScalarAdapters)
      }

      return com.elsavia.apollo.queries.fragment.MultiProductsAdContentFragment.Media(
        __typename = rcv___typename,
        onProductsAdVideoMedia = onProductsAdVideoMedia,
        onProductsAdImageMedia = onProductsAdImageMedia
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.MultiProductsAdContentFragment.Media
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Branch fields follow __typename in the same object. A branch is written only when it is
      // non-null.
      value.onProductsAdImageMedia?.let { data ->
        OnProductsAdImageMedia.toJson(writer, customScalarAdapters, data)
      }
      value.onProductsAdVideoMedia?.let { data ->
        OnProductsAdVideoMedia.toJson(writer, customScalarAdapters, data)
      }
    }
  }

  /**
   * Product keeps __typename and parses the rest of the object with the light product fragment
   * adapter.
   */
  object Product: Adapter<com.elsavia.apollo.queries.fragment.MultiProductsAdContentFragment.Product> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.MultiProductsAdContentFragment.Product {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without this rewind the fragment adapter would start after __typename and miss the fields
      // read before it.
      reader.rewind()
      val acv__productLightFragment = ProductLightFragmentImpl_ResponseAdapter.ProductLightFragment.fromJson(
        reader,
        customScalarAdapters
      )
      // The check comes after the fragment parse, so a missing __typename is reported only once
      // both passes have finished.
      val rcv___typename = __typename ?: missingField(reader, "__typename")

      return com.elsavia.apollo.queries.fragment.MultiProductsAdContentFragment.Product(
        __typename = rcv___typename,
        productLightFragment = acv__productLightFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.MultiProductsAdContentFragment.Product
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are added to the same object right after __typename, with no wrapper
      // of their own.
      ProductLightFragmentImpl_ResponseAdapter.ProductLightFragment.toJson(writer, customScalarAdapters, value.productLightFragment)
    }
  }

  /**
   * This is the video media branch, built only when Media has matched the video type. It repeats
   * the Product pattern with the video media fragment adapter.
   */
  object OnProductsAdVideoMedia: Adapter<com.elsavia.apollo.queries.fragment.MultiProductsAdContentFragment.OnProductsAdVideoMedia> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.MultiProductsAdContentFragment.OnProductsAdVideoMedia {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The rewind is needed for the same reason as in Product: the fragment must see the whole
      // object.
      reader.rewind()
      val acv__productsAdVideoMediaFragment = ProductsAdVideoMediaFragmentImpl_ResponseAdapter.ProductsAdVideoMediaFragment.fromJson(
        reader,
        customScalarAdapters
      )
      val rcv___typename = __typename ?: missingField(reader, "__typename")

      return com.elsavia.apollo.queries.fragment.MultiProductsAdContentFragment.OnProductsAdVideoMedia(
        __typename = rcv___typename,
        productsAdVideoMediaFragment = acv__productsAdVideoMediaFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.MultiProductsAdContentFragment.OnProductsAdVideoMedia
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ProductsAdVideoMediaFragmentImpl_ResponseAdapter.ProductsAdVideoMediaFragment.toJson(writer, customScalarAdapters, value.productsAdVideoMediaFragment)
    }
  }

  /**
   * This is the image media branch, built only when Media has matched the image type. It uses the
   * image media fragment adapter.
   */
  object OnProductsAdImageMedia: Adapter<com.elsavia.apollo.queries.fragment.MultiProductsAdContentFragment.OnProductsAdImageMedia> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.MultiProductsAdContentFragment.OnProductsAdImageMedia {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinding lets the image fragment adapter read the object from its first field.
      reader.rewind()
      val acv__productsAdImageMediaFragment = ProductsAdImageMediaFragmentImpl_ResponseAdapter.ProductsAdImageMediaFragment.fromJson(
        reader,
        customScalarAdapters
      )
      val rcv___typename = __typename ?: missingField(reader, "__typename")

      return com.elsavia.apollo.queries.fragment.MultiProductsAdContentFragment.OnProductsAdImageMedia(
        __typename = rcv___typename,
        productsAdImageMediaFragment = acv__productsAdImageMediaFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.MultiProductsAdContentFragment.OnProductsAdImageMedia
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The image fragment's fields follow __typename in the same object.
      ProductsAdImageMediaFragmentImpl_ResponseAdapter.ProductsAdImageMediaFragment.toJson(writer, customScalarAdapters, value.productsAdImageMediaFragment)
    }
  }
}
