/*
 * Converts the loyalty fragment and its nested amount between JSON and data classes. The outer
 * adapter reads name as required, reads id and imgUrl as nullable strings, and hands the amount
 * object to the nested Amount adapter. That adapter reads the object twice, first for __typename
 * and then, after a rewind, for the amount fragment's fields, so both results come from the same
 * JSON object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PurchaseDetailLoyaltyFragmentImpl_ResponseAdapter {
  object Amount :
      Adapter<com.elsavia.data.models.graphql.fragment.PurchaseDetailLoyaltyFragment.Amount> {
    /**
     * Only __typename is picked on the first pass; other keys in the object are left for the
     * amount fragment's adapter on the second pass.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PurchaseDetailLoyaltyFragment.Amount {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The same object is read again for the fields of the amount fragment.
      reader.rewind()
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader,
          customScalarAdapters)

      // __typename must have appeared in the first pass; otherwise missingField throws before the
      // amount is built.
      return com.elsavia.data.models.graphql.fragment.PurchaseDetailLoyaltyFragment.Amount(
        __typename = __typename ?: missingField(reader, "__typename"),
        amountFragment = amountFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.PurchaseDetailLoyaltyFragment.Amount
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No key name is written before this call, so the fragment's fields land in the same JSON
      // object as __typename rather than under a key of their own.
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters,
          value.amountFragment)
    }
  }

  object PurchaseDetailLoyaltyFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.PurchaseDetailLoyaltyFragment> {
    val RESPONSE_NAMES: List<String> = listOf("amount", "id", "imgUrl", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PurchaseDetailLoyaltyFragment {
      var amount: com.elsavia.data.models.graphql.fragment.PurchaseDetailLoyaltyFragment.Amount? = null
      var id: String? = null
      var imgUrl: String? = null
      var name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the amount object so the rewind inside Amount.fromJson can replay
          // it; nullable() turns a JSON null into a null amount.
          0 -> amount = Amount.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> imgUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only name is checked: a response of just {"name":"Gold"} yields an object whose amount, id
      // and imgUrl are all null.
      return com.elsavia.data.models.graphql.fragment.PurchaseDetailLoyaltyFragment(
        amount = amount,
        id = id,
        imgUrl = imgUrl,
        name = name ?: missingField(reader, "name")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.PurchaseDetailLoyaltyFragment
    ) {
      // Every key is written even when its value is null, so the output always has amount, id,
      // imgUrl and name in this order.
      writer.name("amount")
      Amount.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.amount)

      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("imgUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imgUrl)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
