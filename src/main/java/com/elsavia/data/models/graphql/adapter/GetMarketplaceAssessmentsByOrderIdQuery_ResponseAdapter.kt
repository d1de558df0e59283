/*
 * Converts the JSON response of the marketplace-assessments query into its Kotlin model and back.
 * Reading goes from Data to the single result object, then to a list of Assessment objects. Each
 * Assessment reads its __typename, and for each concrete type that matches, it rewinds and passes
 * the same object to an inline-fragment adapter. That adapter rewinds again and hands the object
 * to the shared fragment adapter. Writing follows the same nesting, emitting __typename before the
 * fragment fields, and every rewind relies on the list elements being read through obj(true).
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.elsavia.data.models.graphql.GetMarketplaceAssessmentsByOrderIdQuery
import com.elsavia.data.models.graphql.fragment.MarketplaceBooleanAssessmentFragmentImpl_ResponseAdapter
import com.elsavia.data.models.graphql.fragment.MarketplaceGradeAssessmentFragmentImpl_ResponseAdapter

object GetMarketplaceAssessmentsByOrderIdQuery_ResponseAdapter {

  object Data : Adapter<GetMarketplaceAssessmentsByOrderIdQuery.Data> {
    /**
     * selectName returns the index into this list, so 0 means the result field and any other value
     * ends the read loop.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "getMarketplaceAssessmentsByOrderId",
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMarketplaceAssessmentsByOrderIdQuery.Data {
      var getMarketplaceAssessmentsByOrderId: GetMarketplaceAssessmentsByOrderIdQuery.GetMarketplaceAssessmentsByOrderId? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A plain obj() is enough here because this adapter never rewinds its own object. The
          // wrapper only enters and leaves the nested JSON object around the inner adapter.
          0 -> getMarketplaceAssessmentsByOrderId = GetMarketplaceAssessmentsByOrderId.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key is absent the variable stays null, and missingField raises an error rather than
      // building a Data with no result.
      if (getMarketplaceAssessmentsByOrderId == null) {
        missingField(reader, "getMarketplaceAssessmentsByOrderId")
      }
      return GetMarketplaceAssessmentsByOrderIdQuery.Data(
        getMarketplaceAssessmentsByOrderId
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMarketplaceAssessmentsByOrderIdQuery.Data,
    ) {
      writer.name("getMarketplaceAssessmentsByOrderId")
      GetMarketplaceAssessmentsByOrderId.obj().toJson(writer, customScalarAdapters, value.getMarketplaceAssessmentsByOrderId)
    }
  }

  object GetMarketplaceAssessmentsByOrderId : Adapter<GetMarketplaceAssessmentsByOrderIdQuery.GetMarketplaceAssessmentsByOrderId> {
    val RESPONSE_NAMES: List<String> = listOf(
      "assessments",
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMarketplaceAssessmentsByOrderIdQuery.GetMarketplaceAssessmentsByOrderId {
      var assessments: List<GetMarketplaceAssessmentsByOrderIdQuery.Assessment>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each element is read through obj(true), which buffers that element's object so
          // Assessment can rewind it; list() applies this to every element. An empty JSON array
          // gives an empty list, while an absent key is caught by the check below.
          0 -> assessments = Assessment.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (assessments == null) {
        missingField(reader, "assessments")
      }
      return GetMarketplaceAssessmentsByOrderIdQuery.GetMarketplaceAssessmentsByOrderId(
        assessments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMarketplaceAssessmentsByOrderIdQuery.GetMarketplaceAssessmentsByOrderId,
    ) {
      writer.name("assessments")
      // The same buffered element adapter is used for writing, so both directions share one list
      // shape.
      Assessment.obj(true).list().toJson(writer, customScalarAdapters, value.assessments)
    }
  }

  object Assessment : Adapter<GetMarketplaceAssessmentsByOrderIdQuery.Assessment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMarketplaceAssessmentsByOrderIdQuery.Assessment {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename fails here with IllegalStateException from check, not through
      // missingField, because the type name is what decides which inline fragments to read.
      check(__typename != null) {
        "__typename was not found"
      }
      var onMarketplaceBooleanAssessment: GetMarketplaceAssessmentsByOrderIdQuery.OnMarketplaceBooleanAssessment? = null
      // The typename is tested against one concrete type. For example, an element of type
      // MarketplaceGradeAssessment fails this test and passes the next one, so only
      // onMarketplaceGradeAssessment is set, while an unknown type leaves both fields null.
      if (possibleTypes("MarketplaceBooleanAssessment").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The loop above has already moved past the fields, so rewind returns to the object's
        // first field before the inline-fragment adapter reads it again. This depends on the
        // buffering from obj(true).
        reader.rewind()
        onMarketplaceBooleanAssessment = OnMarketplaceBooleanAssessment.fromJson(reader, customScalarAdapters)
      }

      var onMarketplaceGradeAssessment: GetMarketplaceAssessmentsByOrderIdQuery.OnMarketplaceGradeAssessment? = null
      if (possibleTypes("MarketplaceGradeAssessment").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onMarketplaceGradeAssessment = OnMarketplaceGradeAssessment.fromJson(reader, customScalarAdapters)
      }

      return GetMarketplaceAssessmentsByOrderIdQuery.Assessment(
        __typename,
        onMarketplaceBooleanAssessment,
        onMarketplaceGradeAssessment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMarketplaceAssessmentsByOrderIdQuery.Assessment,
    ) {
      // __typename is written first, and the inline-fragment adapters then add their fields to
      // this same JSON object without opening a new one.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onMarketplaceBooleanAssessment != null) {
        OnMarketplaceBooleanAssessment.toJson(writer, customScalarAdapters, value.onMarketplaceBooleanAssessment)
      }
      if (value.onMarketplaceGradeAssessment != null) {
        OnMarketplaceGradeAssessment.toJson(writer, customScalarAdapters, value.onMarketplaceGradeAssessment)
      }
    }
  }

  /**
   * Called without obj(), because Assessment has already entered the object. It reads the object
   * twice: first for its own __typename, then, after rewinding, through the shared fragment
   * adapter, which sees every field, including ones this loop skipped.
   */
  object OnMarketplaceBooleanAssessment : Adapter<GetMarketplaceAssessmentsByOrderIdQuery.OnMarketplaceBooleanAssessment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMarketplaceAssessmentsByOrderIdQuery.OnMarketplaceBooleanAssessment {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val marketplaceBooleanAssessmentFragment = MarketplaceBooleanAssessmentFragmentImpl_ResponseAdapter.MarketplaceBooleanAssessmentFragment.fromJson(reader, customScalarAdapters)
      // The fragment is read before this check, so an error raised by the fragment adapter
      // surfaces before a missing __typename does.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return GetMarketplaceAssessmentsByOrderIdQuery.OnMarketplaceBooleanAssessment(
        __typename,
        marketplaceBooleanAssessmentFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMarketplaceAssessmentsByOrderIdQuery.OnMarketplaceBooleanAssessment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields after __typename into the object Assessment is
      // already writing.
      MarketplaceBooleanAssessmentFragmentImpl_ResponseAdapter.MarketplaceBooleanAssessmentFragment.toJson(writer, customScalarAdapters, value.marketplaceBooleanAssessmentFragment)
    }
  }

  object OnMarketplaceGradeAssessment : Adapter<GetMarketplaceAssessmentsByOrderIdQuery.OnMarketplaceGradeAssessment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMarketplaceAssessmentsByOrderIdQuery.OnMarketplaceGradeAssessment {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val marketplaceGradeAssessmentFragment = MarketplaceGradeAssessmentFragmentImpl_ResponseAdapter.MarketplaceGradeAssessmentFragment.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return GetMarketplaceAssessmentsByOrderIdQuery.OnMarketplaceGradeAssessment(
        __typename,
        marketplaceGradeAssessmentFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMarketplaceAssessmentsByOrderIdQuery.OnMarketplaceGradeAssessment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MarketplaceGradeAssessmentFragmentImpl_ResponseAdapter.MarketplaceGradeAssessmentFragment.toJson(writer, customScalarAdapters, value.marketplaceGradeAssessmentFragment)
    }
  }
}
