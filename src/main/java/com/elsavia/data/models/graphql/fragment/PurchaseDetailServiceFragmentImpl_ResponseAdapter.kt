/*
 * Converts PurchaseDetailServiceFragment models to and from JSON with Apollo's streaming reader
 * and writer. The outer adapter matches each key against RESPONSE_NAMES, so fields can arrive in
 * any order, and it builds the model once the loop ends. Only name is required; amount, id and
 * imgUrl may stay null. A nested amount object goes to the Amount adapter, which reads __typename,
 * rewinds, and passes the same object to AmountFragmentImpl_ResponseAdapter.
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

@Suppress("UNNECESSARY_NOT_NULL_ASSERTION", "REDUNDANT_NULLABLE")
internal object PurchaseDetailServiceFragmentImpl_ResponseAdapter {
  object PurchaseDetailServiceFragment : Adapter<com.elsavia.data.models.graphql.fragment.PurchaseDetailServiceFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "amount",
      "id",
      "imgUrl",
      "name"
    )

    /**
     * Each field starts as null and is set when selectName returns its index in RESPONSE_NAMES,
     * for example 2 for imgUrl. Any other result ends the loop. A repeated key overwrites the
     * earlier value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.PurchaseDetailServiceFragment {
      var _amount: com.elsavia.data.models.graphql.fragment.PurchaseDetailServiceFragment.Amount? = null
      var _id: String? = null
      var _imgUrl: String? = null
      var _name: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so Amount.fromJson can rewind over it. nullable()
          // turns a JSON null into a null amount.
          0 -> _amount = Amount.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _imgUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing name makes missingField throw. The nullable fields simply stay null when their
      // keys never appear.
      return com.elsavia.data.models.graphql.fragment.PurchaseDetailServiceFragment(
        amount = _amount,
        id = _id,
        imgUrl = _imgUrl,
        name = _name ?: missingField(reader, "name")
      )
    }

    /**
     * Keys are written in a fixed order. A null amount, id or imgUrl is written as an explicit
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.PurchaseDetailServiceFragment) {
      writer.name("amount")
      Amount.obj(true).nullable().toJson(writer, customScalarAdapters, value.amount)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("imgUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imgUrl)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Amount's fields are __typename plus everything AmountFragment reads from the same JSON object.
   */
  object Amount : Adapter<com.elsavia.data.models.graphql.fragment.PurchaseDetailServiceFragment.Amount> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.PurchaseDetailServiceFragment.Amount {
      var __typename: String? = null
      // This pass keeps only __typename. The loop stops at the first result that is not 0.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      // Without the rewind, the reader would already be past every key and the fragment adapter
      // would find none of its fields.
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.PurchaseDetailServiceFragment.Amount(
        __typename = __typename ?: missingField(reader, "__typename"),
        amountFragment = amountFragment
      )
    }

    /**
     * No object is opened or closed here, because the enclosing obj() adapter does that. The
     * fragment adapter then adds its keys to the same object, after __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.PurchaseDetailServiceFragment.Amount) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters, value.amountFragment)
    }
  }
}
