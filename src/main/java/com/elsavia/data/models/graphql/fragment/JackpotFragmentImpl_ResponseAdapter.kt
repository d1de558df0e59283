/*
 * Converts JackpotFragment between JSON and Kotlin objects, in both directions. The
 * JackpotFragment adapter reads the top-level fields by their position in RESPONSE_NAMES. It hands
 * the amount object and each subJackpots element to the Amount and SubJackpot adapters. Those
 * adapters read __typename, then rewind and pass the same object to the AmountFragment and
 * SubJackpotFragment adapters. Writing follows the same path, and each nested object's __typename
 * and fragment fields go into one JSON object.
 */
package com.elsavia.data.models.graphql.fragment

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
import org.threeten.bp.LocalDate

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object JackpotFragmentImpl_ResponseAdapter {
  // Fragment JackpotFragment
  object JackpotFragment : Adapter<com.elsavia.data.models.graphql.fragment.JackpotFragment> {
    /**
     * selectName returns the index of a name in this list, so each position must match its branch
     * in fromJson. For example, earnTomorrow is index 3 and is read by branch 3. Reordering the
     * list without reordering the branches puts values into the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("points", "missingPointsForActivation",
        "expirationDate", "earnTomorrow", "amount", "subJackpots")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.JackpotFragment {
      var points: Int? = null
      var missingPointsForActivation: Int? = null
      var expirationDate: LocalDate? = null
      var earnTomorrow: Boolean? = null
      var amount: com.elsavia.data.models.graphql.fragment.JackpotFragment.Amount? = null
      var subJackpots: List<com.elsavia.data.models.graphql.fragment.JackpotFragment.SubJackpot>? = null

      // The loop reads fields until selectName returns a value outside 0..5, which ends it through
      // else. A field that never appears stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> points = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> missingPointsForActivation =
              IntAdapter.fromJson(reader, customScalarAdapters)
          // The LocalDate adapter is looked up in customScalarAdapters for the LocalDate scalar
          // type, so it depends on what the caller registered. nullable() turns a JSON null into
          // null.
          2 -> expirationDate = (customScalarAdapters
              .responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable()
              ).fromJson(reader, customScalarAdapters)
          3 -> earnTomorrow = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object, which is what lets Amount.fromJson rewind and
          // read it a second time.
          4 -> amount = Amount.obj(true).fromJson(reader, customScalarAdapters)
          // The whole list may be null, and each element is buffered for SubJackpot in the same
          // way as amount.
          5 -> subJackpots = (SubJackpot.obj(true).list().nullable()).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so an object lacking points, missingPointsForActivation or amount
      // never yields a JackpotFragment. expirationDate, earnTomorrow and subJackpots may stay
      // null.
      if (points == null) {
        missingField(reader, "points")
      }
      if (missingPointsForActivation == null) {
        missingField(reader, "missingPointsForActivation")
      }
      if (amount == null) {
        missingField(reader, "amount")
      }
      return com.elsavia.data.models.graphql.fragment.JackpotFragment(
        points = points,
        missingPointsForActivation = missingPointsForActivation,
        expirationDate = expirationDate,
        earnTomorrow = earnTomorrow,
        amount = amount,
        subJackpots = subJackpots
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.JackpotFragment
    ) {
      // Fields are written in the same order as RESPONSE_NAMES. Nulls in the optional fields go
      // through their nullable adapters and are written, not skipped.
      writer.name("points")
      IntAdapter.toJson(writer, customScalarAdapters, value.points)
      writer.name("missingPointsForActivation")
      IntAdapter.toJson(writer, customScalarAdapters, value.missingPointsForActivation)
      writer.name("expirationDate")
      (customScalarAdapters
          .responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable()).toJson(writer, customScalarAdapters, value.expirationDate)
      writer.name("earnTomorrow")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.earnTomorrow)
      writer.name("amount")
      // obj(true) opens and closes the JSON object around whatever Amount.toJson writes.
      Amount.obj(true).toJson(writer, customScalarAdapters, value.amount)
      writer.name("subJackpots")
      (SubJackpot.obj(true).list().nullable()).toJson(writer, customScalarAdapters, value.subJackpots)
    }
  }

  // Field amount, read with its AmountFragment spread
  object Amount : Adapter<com.elsavia.data.models.graphql.fragment.JackpotFragment.Amount> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.JackpotFragment.Amount {
      var __typename: String? = null

      // Only __typename is picked out here, and the loop stops once selectName reports no further
      // match.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      // The fragment is parsed before the __typename check. If the fragment's own fields fail,
      // that error is raised instead of the missing __typename.
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader,
          customScalarAdapters)

      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return com.elsavia.data.models.graphql.fragment.JackpotFragment.Amount(
        __typename = __typename,
        amountFragment = amountFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.JackpotFragment.Amount
    ) {
      // There is no beginObject here: __typename and then the fragment's fields are written into
      // the object opened by the obj wrapper, giving one flat object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters,
          value.amountFragment)
    }
  }

  // Field subJackpots item, read with its SubJackpotFragment spread
  object SubJackpot : Adapter<com.elsavia.data.models.graphql.fragment.JackpotFragment.SubJackpot> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.JackpotFragment.SubJackpot {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      // As in Amount, the fragment is parsed before __typename is checked, so a fragment failure
      // is reported first.
      val subJackpotFragment =
          SubJackpotFragmentImpl_ResponseAdapter.SubJackpotFragment.fromJson(reader,
          customScalarAdapters)

      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return com.elsavia.data.models.graphql.fragment.JackpotFragment.SubJackpot(
        __typename = __typename,
        subJackpotFragment = subJackpotFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.JackpotFragment.SubJackpot
    ) {
      // Like Amount, this writes __typename and the fragment's fields into the single object
      // opened by the caller's obj wrapper.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      SubJackpotFragmentImpl_ResponseAdapter.SubJackpotFragment.toJson(writer, customScalarAdapters,
          value.subJackpotFragment)
    }
  }
}
