/*
 * Converts ProductsMastheadAdContentFragment to and from JSON. The top adapter reads the three
 * listed keys of the outer object and passes each nested object to CoverImage, ForegroundVideo or
 * Product. Each of those three reads only __typename, rewinds the buffered object and lets another
 * fragment's adapter read the whole object again. Writing mirrors this: a nested adapter writes
 * __typename and then the other fragment's fields into the same JSON object. On read, coverImage
 * and products must be present, while foregroundVideo may be missing or null.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ProductsMastheadAdContentFragmentImpl_ResponseAdapter {
  object ProductsMastheadAdContentFragment : Adapter<com.elsavia.apollo.queries.fragment.ProductsMastheadAdContentFragment> {
    /**
     * selectName returns an index into this list, so the branches below depend on this order: 0 is
     * coverImage, 1 is foregroundVideo and 2 is products.
     */
    val RESPONSE_NAMES: List<String> = listOf(
    "coverImage",
    "foregroundVideo",
    "products"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.elsavia.apollo.queries.fragment.ProductsMastheadAdContentFragment {
      var _coverImage: com.elsavia.apollo.queries.fragment.ProductsMastheadAdContentFragment.CoverImage? = null
      var _foregroundVideo: com.elsavia.apollo.queries.fragment.ProductsMastheadAdContentFragment.ForegroundVideo? = null
      var _products: List<com.elsavia.apollo.queries.fragment.ProductsMastheadAdContentFragment.Product>? = null
      while (true) {
        // Any result other than 0, 1 or 2 ends the loop, and that is how reading the outer object
        // stops.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, which is what lets CoverImage.fromJson rewind it
          // and read it a second time.
          0 -> _coverImage = CoverImage.obj(true).fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null into null instead of failing. A missing key also leaves
          // this variable null, and that is accepted below.
          1 -> _foregroundVideo = 
              ForegroundVideo.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Product reads each array element. An empty array gives an empty list, which is
          // non-null and passes the required check below.
          2 -> _products = Product.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws when a required key never appeared. For example, a body with
      // coverImage but without products fails on products and returns no partial object.
      return com.elsavia.apollo.queries.fragment.ProductsMastheadAdContentFragment(
        coverImage = _coverImage ?: missingField(reader, "coverImage"),
        foregroundVideo = _foregroundVideo,
        products = _products ?: missingField(reader, "products")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.ProductsMastheadAdContentFragment
    ) {
      // Keys are written in the same order as RESPONSE_NAMES. foregroundVideo is always written,
      // as null when the value has none.
      writer.name("coverImage")
      CoverImage.obj(true).toJson(writer, customScalarAdapters, value.coverImage)
      writer.name("foregroundVideo")
      ForegroundVideo.obj(true).nullable().toJson(writer, customScalarAdapters, value.foregroundVideo)
      writer.name("products")
      Product.obj(true).list().toJson(writer, customScalarAdapters, value.products)
    }
  }

  object Product : Adapter<com.elsavia.apollo.queries.fragment.ProductsMastheadAdContentFragment.Product> {
    val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.elsavia.apollo.queries.fragment.ProductsMastheadAdContentFragment.Product {
      var __typename: String? = null
      // This pass takes only __typename. Every other field is left for the fragment adapter, which
      // reads after the rewind.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      // Reads from the start of the same buffered object, so it works only when the caller wrapped
      // this adapter with obj(true).
      val productLightFragment =
          ProductLightFragmentImpl_ResponseAdapter.ProductLightFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.ProductsMastheadAdContentFragment.Product(
        __typename = __typename ?: missingField(reader, "__typename"),
        productLightFragment = productLightFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.ProductsMastheadAdContentFragment.Product
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      
      // Writes the fragment's fields without a name or an object of their own. They land beside
      // __typename inside the object that obj(true) opened around this call.
      ProductLightFragmentImpl_ResponseAdapter.ProductLightFragment.toJson(writer, customScalarAdapters, value.productLightFragment)
    }
  }

  /**
   * Uses the same two-pass read as Product, but hands the object to the video media fragment. It
   * is called through nullable(), so it runs only for a non-null value.
   */
  object ForegroundVideo : Adapter<com.elsavia.apollo.queries.fragment.ProductsMastheadAdContentFragment.ForegroundVideo> {
    val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.elsavia.apollo.queries.fragment.ProductsMastheadAdContentFragment.ForegroundVideo {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      val productsAdVideoMediaFragment =
          ProductsAdVideoMediaFragmentImpl_ResponseAdapter.ProductsAdVideoMediaFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.ProductsMastheadAdContentFragment.ForegroundVideo(
        __typename = __typename ?: missingField(reader, "__typename"),
        productsAdVideoMediaFragment = productsAdVideoMediaFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.ProductsMastheadAdContentFragment.ForegroundVideo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      
      ProductsAdVideoMediaFragmentImpl_ResponseAdapter.ProductsAdVideoMediaFragment.toJson(writer, customScalarAdapters, value.productsAdVideoMediaFragment)
    }
  }

  /**
   * Uses the same two-pass read as Product, but hands the object to the image media fragment. It
   * serves the required coverImage key.
   */
  object CoverImage : Adapter<com.elsavia.apollo.queries.fragment.ProductsMastheadAdContentFragment.CoverImage> {
    val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.elsavia.apollo.queries.fragment.ProductsMastheadAdContentFragment.CoverImage {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      val productsAdImageMediaFragment =
          ProductsAdImageMediaFragmentImpl_ResponseAdapter.ProductsAdImageMediaFragment.fromJson(reader, customScalarAdapters)
      // This throws if the nested object lacks __typename, even though the image fragment read has
      // already finished.
      return com.elsavia.apollo.queries.fragment.ProductsMastheadAdContentFragment.CoverImage(
        __typename = __typename ?: missingField(reader, "__typename"),
        productsAdImageMediaFragment = productsAdImageMediaFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.ProductsMastheadAdContentFragment.CoverImage
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      
      ProductsAdImageMediaFragmentImpl_ResponseAdapter.ProductsAdImageMediaFragment.toJson(writer, customScalarAdapters, value.productsAdImageMediaFragment)
    }
  }
}
