/*
 * Converts loyalty fragment data between JSON and its data classes. The outer adapter reads its
 * four keys in a loop and passes the nested amount to the Amount adapter, wrapped as a buffered,
 * nullable object. Amount reads its __typename and then rewinds that buffered object, so
 * AmountFragment's adapter can read its own fields from the start. Writing puts the names in a
 * fixed order, and AmountFragment's adapter adds its fields to the same object after __typename.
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

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object PurchaseDetailLoyaltyFragmentImpl_ResponseAdapter {
  object Amount : Adapter<com.elsavia.apollo.queries.fragment.PurchaseDetailLoyaltyFragment.Amount> {
    /**
     * Only __typename is picked out here; the remaining fields are left for AmountFragment's
     * adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.PurchaseDetailLoyaltyFragment.Amount {
      var __typename: String? = null

      var amountFragment: AmountFragment? = null

      while (true) {
        // selectName gives the next key's index in RESPONSE_NAMES; any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // rewind the JsonReader to deserialize AmountFragment
      reader.rewind()
      // The rewind works because this object is read through obj(true) here, which buffers it; the
      // fragment adapter then rereads the same fields from the beginning.
      amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)

      // __typename is not optional: it is fine to throw here
      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return com.elsavia.apollo.queries.fragment.PurchaseDetailLoyaltyFragment.Amount(
        __typename = __typename,
        amountFragment = amountFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.PurchaseDetailLoyaltyFragment.Amount) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No beginObject or endObject is called here because the obj wrapper opens and closes the
      // object, so the fragment's fields land beside __typename.
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters, value.amountFragment)
    }
  }

  object PurchaseDetailLoyaltyFragment : Adapter<com.elsavia.apollo.queries.fragment.PurchaseDetailLoyaltyFragment> {
    /**
     * Each entry's position is the branch number in the fromJson loop, so reordering this list
     * requires renumbering the when branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("amount", "id", "imgUrl", "name")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.PurchaseDetailLoyaltyFragment {
      var amount: com.elsavia.apollo.queries.fragment.PurchaseDetailLoyaltyFragment.Amount? = null
      var id: String? = null
      var imgUrl: String? = null
      var name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so Amount can rewind it, and nullable() turns a
          // JSON null into a null amount.
          0 -> amount = Amount.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> imgUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // name is not optional: it is fine to throw here
      if (name == null) {
        missingField(reader, "name")
      }

      // A missing amount, id or imgUrl stays null without error; only name is enforced.
      return com.elsavia.apollo.queries.fragment.PurchaseDetailLoyaltyFragment(
        amount = amount,
        id = id,
        imgUrl = imgUrl,
        name = name
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.PurchaseDetailLoyaltyFragment) {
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
}
