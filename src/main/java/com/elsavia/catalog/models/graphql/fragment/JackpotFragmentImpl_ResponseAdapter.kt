/*
 * Converts jackpot fragment data between the GraphQL JSON response and the generated
 * JackpotFragment model, in both directions. The top-level adapter reads points, the
 * missing-points count, an optional LocalDate expiration, a required amount object and an optional
 * list of sub-jackpots. Amount and SubJackpot each read their __typename, rewind the buffered
 * object and hand the same fields to the AmountFragment or SubJackpotFragment adapter. Writing
 * follows the same path in reverse, emitting each field name before its value.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import org.threeten.bp.LocalDate

public object JackpotFragmentImpl_ResponseAdapter {
  public object JackpotFragment :
      Adapter<com.elsavia.catalog.models.graphql.fragment.JackpotFragment> {
    /**
     * Order matters: selectName returns a field's position in this list, and the when branches in
     * fromJson depend on these exact indices.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "points",
      "missingPointsForActivation",
      "expirationDate",
      "amount",
      "subJackpots",
    )

    /**
     * Fields may arrive in any order. For example,
     * {"points":5,"missingPointsForActivation":3,"amount":{...}} gives points 5,
     * missingPointsForActivation 3, and null for both expirationDate and subJackpots.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.JackpotFragment {
      var points: Int? = null
      var missingPointsForActivation: Int? = null
      var expirationDate: LocalDate? = null
      var amount: com.elsavia.catalog.models.graphql.fragment.JackpotFragment.Amount? = null
      var subJackpots: List<com.elsavia.catalog.models.graphql.fragment.JackpotFragment.SubJackpot>? =
          null

      while (true) {
        // The else branch ends the loop once selectName reports no further wanted field, including
        // at the end of the object.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> points = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> missingPointsForActivation = IntAdapter.fromJson(reader, customScalarAdapters)
          // The LocalDate adapter comes from the registered custom scalar adapters, and nullable()
          // turns a JSON null into a null date.
          2 -> expirationDate =
              customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.catalog.models.graphql.type.LocalDate.type).nullable().fromJson(reader,
              customScalarAdapters)
          // obj(true) buffers the nested object so that Amount.fromJson can call rewind() and read
          // it a second time.
          3 -> amount =
              Amount.obj(true).fromJson(reader,
              customScalarAdapters)
          4 -> subJackpots =
              SubJackpot.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // The !! operators throw a NullPointerException if points, missingPointsForActivation or
      // amount never appeared, while expirationDate and subJackpots stay nullable.
      return com.elsavia.catalog.models.graphql.fragment.JackpotFragment(
        points = points!!,
        missingPointsForActivation = missingPointsForActivation!!,
        expirationDate = expirationDate,
        amount = amount!!,
        subJackpots = subJackpots
      )
    }

    /**
     * Every field is written, including null expirationDate and subJackpots, so output always
     * carries all five names.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.JackpotFragment,
    ) {
      writer.name("points")
      IntAdapter.toJson(writer, customScalarAdapters, value.points)

      writer.name("missingPointsForActivation")
      IntAdapter.toJson(writer, customScalarAdapters, value.missingPointsForActivation)

      writer.name("expirationDate")
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.catalog.models.graphql.type.LocalDate.type).nullable().toJson(writer,
          customScalarAdapters, value.expirationDate)

      writer.name("amount")
      Amount.obj(true).toJson(writer, customScalarAdapters,
          value.amount)

      writer.name("subJackpots")
      SubJackpot.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.subJackpots)
    }
  }

  public object Amount :
      Adapter<com.elsavia.catalog.models.graphql.fragment.JackpotFragment.Amount> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    /**
     * Only __typename is collected in this pass, and other fields end the loop through the else
     * branch.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.JackpotFragment.Amount {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename fails with an IllegalStateException carrying this message.
      check(__typename != null) {
        "__typename was not found"
      }
      // Rewinding returns to the start of the buffered object, so the fragment adapter sees every
      // field again, including __typename.
      reader.rewind()
      return com.elsavia.catalog.models.graphql.fragment.JackpotFragment.Amount(
        __typename = __typename,
        amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader,
            customScalarAdapters)
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.JackpotFragment.Amount,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the same JSON object right after __typename, with
      // no extra nesting.
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters,
          value.amountFragment)
    }
  }

  public object SubJackpot :
      Adapter<com.elsavia.catalog.models.graphql.fragment.JackpotFragment.SubJackpot> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    /**
     * Mirrors Amount: __typename is read first, then the buffered object is rewound and read again
     * as SubJackpotFragment.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.JackpotFragment.SubJackpot {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) {
        "__typename was not found"
      }
      reader.rewind()
      return com.elsavia.catalog.models.graphql.fragment.JackpotFragment.SubJackpot(
        __typename = __typename,
        subJackpotFragment = SubJackpotFragmentImpl_ResponseAdapter.SubJackpotFragment.fromJson(reader,
            customScalarAdapters)
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.JackpotFragment.SubJackpot,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields share the enclosing JSON object with __typename, matching how
      // fromJson reads them back.
      SubJackpotFragmentImpl_ResponseAdapter.SubJackpotFragment.toJson(writer,
          customScalarAdapters, value.subJackpotFragment)
    }
  }
}
