/*
 * Converts LightPurchaseItemFragment to and from JSON one field at a time. The item adapter reads
 * id, quantity and both amounts with the scalar adapters, and hands the product object to the
 * Product adapter wrapped by obj(true). Product reads __typename, rewinds the same object and
 * passes all of it to the product fragment adapter. As a result, the fragment's fields sit beside
 * __typename rather than in a nested object. Writing follows the same shape: Product writes
 * __typename and then the fragment's fields into that one object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object LightPurchaseItemFragmentImpl_ResponseAdapter {
  object LightPurchaseItemFragment : Adapter<com.elsavia.data.models.graphql.fragment.LightPurchaseItemFragment> {
    /**
     * The position of each name in this list is the index that selectName returns and that the
     * when branches below match on, so reordering the list without the branches would store values
     * in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "product", "quantity", "amountWithTaxes",
        "amountWithoutTaxes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.LightPurchaseItemFragment {
      var id: Int? = null
      var product: com.elsavia.data.models.graphql.fragment.LightPurchaseItemFragment.Product? =
          null
      var quantity: Int? = null
      var amountWithTaxes: Double? = null
      var amountWithoutTaxes: Double? = null

      // Loops until selectName gives an index outside 0..4. Any required field still null after
      // the loop makes missingField raise an error in the return below.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the product object so that Product.fromJson can rewind and read it a
          // second time.
          1 -> product = Product.obj(true).fromJson(reader, customScalarAdapters)
          2 -> quantity = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> amountWithTaxes = DoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> amountWithoutTaxes = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.elsavia.data.models.graphql.fragment.LightPurchaseItemFragment(
          id = id ?: missingField(reader, "id"),
          product = product ?: missingField(reader, "product"),
          quantity = quantity ?: missingField(reader, "quantity"),
          amountWithTaxes = amountWithTaxes ?: missingField(reader, "amountWithTaxes"),
          amountWithoutTaxes = amountWithoutTaxes ?: missingField(reader,
          "amountWithoutTaxes")
      )
    }

    /**
     * Writes only the name/value pairs, in fixed order; opening and closing the enclosing object
     * is left to the caller.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.LightPurchaseItemFragment
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("product")
      Product.obj(true).toJson(writer, customScalarAdapters, value.product)
      writer.name("quantity")
      IntAdapter.toJson(writer, customScalarAdapters, value.quantity)
      writer.name("amountWithTaxes")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.amountWithTaxes)
      writer.name("amountWithoutTaxes")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.amountWithoutTaxes)
    }
  }

  object Product : Adapter<com.elsavia.data.models.graphql.fragment.LightPurchaseItemFragment.Product> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.LightPurchaseItemFragment.Product {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // Parses the rewound object with the fragment adapter. For example,
      // {"__typename":"P","reference":"R","commercialLabel":"L"} gives __typename P and a fragment
      // with reference R, label L, and null typology, image and conditionLabel.
      val lightPurchaseProductFragment = LightPurchaseProductFragmentImpl_ResponseAdapter.LightPurchaseProductFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.LightPurchaseItemFragment.Product(
          __typename = __typename ?: missingField(reader, "__typename"),
          lightPurchaseProductFragment = lightPurchaseProductFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.LightPurchaseItemFragment.Product
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before the fragment, so its five fields go into the product object
      // beside __typename, matching how fromJson reads them.
      LightPurchaseProductFragmentImpl_ResponseAdapter.LightPurchaseProductFragment.toJson(writer,
          customScalarAdapters, value.lightPurchaseProductFragment)
    }
  }
}
