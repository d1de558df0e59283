/*
 * Converts a purchase detail service object to and from JSON, including a nested amount object
 * that carries an amount fragment. Each fromJson collects recognised fields by name into locals
 * and checks required ones after the loop. Each toJson writes fields in a fixed order. The outer
 * adapter hands amount to the Amount adapter through a buffered, nullable wrapper. Amount then
 * reads that object twice: once for __typename and once through
 * AmountFragmentImpl_ResponseAdapter.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PurchaseDetailServiceFragmentImpl_ResponseAdapter {
  object PurchaseDetailServiceFragment :
      Adapter<com.elsavia.apollo.queries.fragment.PurchaseDetailServiceFragment> {
    /**
     * Positions in this list are the branch numbers in fromJson, so reordering or adding a name
     * must be matched there.
     */
    val RESPONSE_NAMES: List<String> = listOf("amount", "id", "imgUrl", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.PurchaseDetailServiceFragment {
      // Every local starts as null, so an absent key ends up the same as an explicit null; for
      // example, {"name":"X"} yields amount, id and imgUrl all null.
      var amount: com.elsavia.apollo.queries.fragment.PurchaseDetailServiceFragment.Amount? = null
      var id: String? = null
      var imgUrl: String? = null
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, which is what lets Amount.fromJson rewind and
          // read it again; nullable() turns a JSON null into a null amount.
          0 -> amount = Amount.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> imgUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField returns Nothing, which is why name can be passed below as a non-null String;
      // it runs only once the loop has ended.
      if (name == null) {
        missingField(reader, "name")
      }
      return com.elsavia.apollo.queries.fragment.PurchaseDetailServiceFragment(
        amount = amount,
        id = id,
        imgUrl = imgUrl,
        name = name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.PurchaseDetailServiceFragment
    ) {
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

  object Amount : Adapter<com.elsavia.apollo.queries.fragment.PurchaseDetailServiceFragment.Amount> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.PurchaseDetailServiceFragment.Amount {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment is read from the start of the same object
      reader.rewind()
      val amountFragment:
          com.elsavia.apollo.queries.fragment.AmountFragment
          = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)
      // __typename is checked only after the fragment adapter has run, so a failure inside that
      // adapter surfaces before a missing __typename does.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.apollo.queries.fragment.PurchaseDetailServiceFragment.Amount(
        __typename = __typename,
        amountFragment = amountFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.PurchaseDetailServiceFragment.Amount
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go straight into the current object after __typename, with no key of
      // their own, mirroring how fromJson reads them from the same object.
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters,
          value.amountFragment)
    }
  }
}
