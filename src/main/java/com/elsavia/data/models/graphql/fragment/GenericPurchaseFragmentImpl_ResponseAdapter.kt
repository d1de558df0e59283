/*
 * Converts a purchase's JSON object to and from GenericPurchaseFragment. The top-level adapter
 * decodes date through the custom scalar adapter registered for the LocalDate type, reads id as a
 * string, and passes an optional totalPrice object to the TotalPrice adapter. date and id are
 * required. TotalPrice reads __typename from a buffered copy of its object, rewinds, and lets
 * AmountFragment's adapter read the same object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

import org.threeten.bp.LocalDate

object GenericPurchaseFragmentImpl_ResponseAdapter {
  object GenericPurchaseFragment : Adapter<com.elsavia.data.models.graphql.fragment.GenericPurchaseFragment> {
    /**
     * Positions in this list are the branch numbers in fromJson: 0 is date, 1 is id, 2 is
     * totalPrice.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "date",
        "id",
        "totalPrice"
      )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.GenericPurchaseFragment {
      var date: LocalDate? = null
      var id: String? = null
      var totalPrice: com.elsavia.data.models.graphql.fragment.GenericPurchaseFragment.TotalPrice? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The LocalDate conversion is looked up in customScalarAdapters on each call. toJson
          // uses the same lookup, so reading and writing share one conversion.
          0 -> date = customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null and an absent totalPrice both leave the property null. Otherwise obj(true)
          // buffers the object for TotalPrice's rewind.
          2 -> totalPrice = TotalPrice.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> {
            // Only date and id are checked. missingField does not return, which lets both be
            // passed below as non-null values.
            if (date == null) {
              missingField(reader, "date")
            }
            if (id == null) {
              missingField(reader, "id")
            }

            return com.elsavia.data.models.graphql.fragment.GenericPurchaseFragment(
              date = date,
              id = id,
              totalPrice = totalPrice
            )
          }
        }
      }
    }

    /**
     * Writes date, id and totalPrice in list order, with a null totalPrice written as JSON null.
     * The caller opens and closes the object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.GenericPurchaseFragment) {
      writer.name("date")
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).toJson(writer, customScalarAdapters, value.date)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("totalPrice")
      TotalPrice.obj(true).nullable().toJson(writer, customScalarAdapters, value.totalPrice)
    }
  }

  /**
   * Must be reached through obj(true), because it does not open the object itself and needs
   * buffering to rewind for AmountFragment.
   */
  object TotalPrice : Adapter<com.elsavia.data.models.graphql.fragment.GenericPurchaseFragment.TotalPrice> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
      )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.GenericPurchaseFragment.TotalPrice {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from its start
      reader.rewind()
      val amountFragment: AmountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)

      // The check runs after AmountFragment parsing, so an error from that adapter surfaces first.
      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return com.elsavia.data.models.graphql.fragment.GenericPurchaseFragment.TotalPrice(
        __typename = __typename,
        amountFragment = amountFragment
      )
    }

    /**
     * The amount fields are written into the same object right after __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.GenericPurchaseFragment.TotalPrice) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters, value.amountFragment)
    }
  }
}
