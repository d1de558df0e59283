/*
 * Converts a product ad search item between JSON and SearchItemProductAdFragment. The outer
 * adapter reads productAd and size in any order. It passes productAd through a buffered object
 * wrapper so that the ProductAd adapter can read the same object twice: first for __typename,
 * then, after a rewind, through the products ad fragment adapter. A missing productAd, size or
 * __typename makes the parse fail through missingField. Writing reverses this, putting the
 * fragment's fields in the productAd object next to __typename.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantVisibilityModifier", "RedundantExplicitType",
    "LocalVariableName", "RedundantSetter", "PackageDirectoryMismatch", "UNCHECKED_CAST")
object SearchItemProductAdFragmentImpl_ResponseAdapter {
    object SearchItemProductAdFragment : Adapter<com.elsavia.apollo.queries.fragment.SearchItemProductAdFragment> {
        /**
         * Index 0 matches productAd and 1 matches size in the when below, so the list and the
         * branches must stay in step.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "productAd",
            "size"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SearchItemProductAdFragment {
          var _productAd: com.elsavia.apollo.queries.fragment.SearchItemProductAdFragment.ProductAd? = null
          // Nullable so that absence can be detected: a size of 0 is a real value and passes the
          // elvis check, and only a missing key is rejected.
          var _size: Int? = null
          while(true) {
              when(reader.selectName(RESPONSE_NAMES)) {
                // obj(true) opens the nested object and buffers it, which the rewind in
                // ProductAd.fromJson relies on.
                0 -> _productAd = SearchItemProductAdFragmentImpl_ResponseAdapter.ProductAd.obj(true).fromJson(reader, customScalarAdapters)
                1 -> _size = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
          }
          return com.elsavia.apollo.queries.fragment.SearchItemProductAdFragment(
            productAd = _productAd ?: missingField(reader, "productAd"),
            size = _size ?: missingField(reader, "size")
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.SearchItemProductAdFragment) {
          writer.name("productAd")
          // Must keep the same obj(true) wrapping as fromJson so that productAd is written as a
          // nested object.
          SearchItemProductAdFragmentImpl_ResponseAdapter.ProductAd.obj(true).toJson(writer, customScalarAdapters, value.productAd)
          writer.name("size")
          IntAdapter.toJson(writer, customScalarAdapters, value.size)
        }
    }

    object ProductAd : Adapter<com.elsavia.apollo.queries.fragment.SearchItemProductAdFragment.ProductAd> {
        val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SearchItemProductAdFragment.ProductAd {
          var __typename: String? = null
          while(true) {
              when(reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
          }
          // The __typename loop has moved past the object's fields, so rewinding lets the fragment
          // adapter read them all from the start.
          reader.rewind()
          val productsAdFragment = ProductsAdFragmentImpl_ResponseAdapter.ProductsAdFragment.fromJson(reader, customScalarAdapters)
          return com.elsavia.apollo.queries.fragment.SearchItemProductAdFragment.ProductAd(
            __typename = __typename ?: missingField(reader, "__typename"),
            productsAdFragment = productsAdFragment
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.SearchItemProductAdFragment.ProductAd) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          // The fragment's fields go into the productAd object right after __typename, with no key
          // of their own.
          ProductsAdFragmentImpl_ResponseAdapter.ProductsAdFragment.toJson(writer, customScalarAdapters, value.productsAdFragment)
        }
    }
}
