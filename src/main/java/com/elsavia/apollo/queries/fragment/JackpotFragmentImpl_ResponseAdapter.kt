/*
 * Converts the jackpot fragment between JSON and its Kotlin class. The outer adapter reads six
 * named fields in any order, keeping each as a nullable local until it builds the object. The
 * `amount` field and each sub-jackpot go to the nested Amount and SubJackpot adapters. Those
 * adapters read `__typename`, rewind the buffered object and pass it again to the shared fragment
 * adapter. Writing emits the fields in a fixed order into an object the caller has already opened.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGLocalDate
import elsavia.network.adapters.BLGLocalDateAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object JackpotFragmentImpl_ResponseAdapter {
  object JackpotFragment : Adapter<com.elsavia.apollo.queries.fragment.JackpotFragment> {
    /**
     * The position of each name is the index that selectName returns, so the `when` branches below
     * depend on this order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "points",
        "missingPointsForActivation",
        "expirationDate",
        "earnTomorrow",
        "amount",
        "subJackpots"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.JackpotFragment {
      var _points: Int? = null
      var _missingPointsForActivation: Int? = null
      var _expirationDate: BLGLocalDate? = null
      var _earnTomorrow: Boolean? = null
      var _amount: com.elsavia.apollo.queries.fragment.JackpotFragment.Amount? = null
      var _subJackpots: List<com.elsavia.apollo.queries.fragment.JackpotFragment.SubJackpot>? = null
      // The loop ends once selectName returns a value outside 0..5, which the `else` branch
      // handles.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _points = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _missingPointsForActivation = IntAdapter.fromJson(reader, customScalarAdapters)
          // expirationDate, earnTomorrow and subJackpots accept JSON null and stay null when
          // absent. Null entries of subJackpots are dropped.
          2 -> _expirationDate = BLGLocalDateAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> _earnTomorrow = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // The `true` buffers the object so that Amount.fromJson can rewind it.
          4 -> _amount = Amount.obj(true).fromJson(reader, customScalarAdapters)
          // Read the chain from the inside out: buffered element, nullable element, list, then
          // nullable list.
          5 -> _subJackpots = SubJackpot.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)?.filterNotNull()
          else -> break
        }
      }
      // A required field that never appeared makes missingField fail the whole parse.
      return com.elsavia.apollo.queries.fragment.JackpotFragment(
        points = _points ?: missingField(reader, "points"),
        missingPointsForActivation = _missingPointsForActivation ?: missingField(reader, "missingPointsForActivation"),
        expirationDate = _expirationDate,
        earnTomorrow = _earnTomorrow,
        amount = _amount ?: missingField(reader, "amount"),
        subJackpots = _subJackpots
      )
    }

    /**
     * No beginObject or endObject is called here, so the caller must open and close the object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.JackpotFragment) {
      writer.name("points")
      IntAdapter.toJson(writer, customScalarAdapters, value.points)
  
      writer.name("missingPointsForActivation")
      IntAdapter.toJson(writer, customScalarAdapters, value.missingPointsForActivation)
  
      writer.name("expirationDate")
      BLGLocalDateAdapter.nullable().toJson(writer, customScalarAdapters, value.expirationDate)
  
      writer.name("earnTomorrow")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.earnTomorrow)
  
      writer.name("amount")
      Amount.obj(true).toJson(writer, customScalarAdapters, value.amount)
  
      writer.name("subJackpots")
      // Elements are written without a nullable wrapper because reading already removed the nulls.
      SubJackpot.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.subJackpots)
    }
  }

  object SubJackpot : Adapter<com.elsavia.apollo.queries.fragment.JackpotFragment.SubJackpot> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.JackpotFragment.SubJackpot {
      var __typename: String? = null
      // Only `__typename` is captured here; the loop stops once selectName returns anything but 0.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
  
      // This goes back to the start of the buffered object so the fragment adapter can read its
      // own fields from the same JSON.
      reader.rewind()
      val subJackpotFragment = SubJackpotFragmentImpl_ResponseAdapter.SubJackpotFragment.fromJson(reader, customScalarAdapters)
  
      return com.elsavia.apollo.queries.fragment.JackpotFragment.SubJackpot(
          __typename = __typename ?: missingField(reader, "__typename"),
        
          subJackpotFragment = subJackpotFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.JackpotFragment.SubJackpot) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  
      // The fragment's fields go into the same object after `__typename`, matching the flat layout
      // that fromJson reads.
      SubJackpotFragmentImpl_ResponseAdapter.SubJackpotFragment.toJson(writer, customScalarAdapters, value.subJackpotFragment)
    }
  }

  /**
   * Uses the same typename-then-rewind pattern as SubJackpot, but delegates to the amount fragment
   * adapter.
   */
  object Amount : Adapter<com.elsavia.apollo.queries.fragment.JackpotFragment.Amount> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.JackpotFragment.Amount {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
  
      // Rewinding depends on `obj(true)` buffering at the call site.
      reader.rewind()
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)
  
      return com.elsavia.apollo.queries.fragment.JackpotFragment.Amount(
          __typename = __typename ?: missingField(reader, "__typename"),
        
          amountFragment = amountFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.JackpotFragment.Amount) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  
      // These fields are written flat beside `__typename`.
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters, value.amountFragment)
    }
  }
}
