/*
 * Converts the JSON response of FetchMkpRatingFormQuery to and from its Kotlin model, with one
 * adapter object for each level of the result. Reading starts at Data, which passes its single
 * field to GetMarketplaceAssessmentsByOrderId, which reads an array of buffered Assessment
 * objects. Assessment reads only __typename first. It then rewinds the buffered object and,
 * depending on the typename, hands the whole object to the boolean or the grade adapter, which
 * each read code and label. Writing walks the same chain from the top, putting __typename and the
 * present fragment's fields side by side in one JSON object.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.elsavia.catalog.models.graphql.FetchMkpRatingFormQuery

object FetchMkpRatingFormQuery_ResponseAdapter {
  object Data : Adapter<FetchMkpRatingFormQuery.Data> {
    val RESPONSE_NAMES = listOf("getMarketplaceAssessmentsByOrderId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchMkpRatingFormQuery.Data {
      var _getMarketplaceAssessmentsByOrderId: FetchMkpRatingFormQuery.GetMarketplaceAssessmentsByOrderId? = null
      while (true) {
        // selectName gives the position of the current name in RESPONSE_NAMES; only index 0 stores
        // a value, and any other result leaves the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the adapter so the nested JSON object is opened and closed around the call
          // to GetMarketplaceAssessmentsByOrderId.fromJson.
          0 -> _getMarketplaceAssessmentsByOrderId = GetMarketplaceAssessmentsByOrderId.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appeared, the variable is still null and !! throws a NullPointerException
      // instead of building Data with a missing field.
      return FetchMkpRatingFormQuery.Data(
        getMarketplaceAssessmentsByOrderId = _getMarketplaceAssessmentsByOrderId!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchMkpRatingFormQuery.Data) {
      writer.name("getMarketplaceAssessmentsByOrderId")
      GetMarketplaceAssessmentsByOrderId.obj().toJson(writer, customScalarAdapters, value.getMarketplaceAssessmentsByOrderId)
    }
  }

  object GetMarketplaceAssessmentsByOrderId : Adapter<FetchMkpRatingFormQuery.GetMarketplaceAssessmentsByOrderId> {
    val RESPONSE_NAMES = listOf("assessments")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchMkpRatingFormQuery.GetMarketplaceAssessmentsByOrderId {
      var _assessments: List<FetchMkpRatingFormQuery.Assessment>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each array element so the Assessment adapter can rewind inside it,
          // and list() turns the JSON array into a List, so an empty array gives an empty list.
          0 -> _assessments = Assessment.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without assessments fails here through !!.
      return FetchMkpRatingFormQuery.GetMarketplaceAssessmentsByOrderId(
        assessments = _assessments!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchMkpRatingFormQuery.GetMarketplaceAssessmentsByOrderId) {
      writer.name("assessments")
      Assessment.obj(true).list().toJson(writer, customScalarAdapters, value.assessments)
    }
  }

  object Assessment : Adapter<FetchMkpRatingFormQuery.Assessment> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchMkpRatingFormQuery.Assessment {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment choice below depends on the typename, so an object without it stops with an
      // IllegalStateException carrying this message.
      check(__typename != null) {
        "__typename was not found"
      }
      // Each inline fragment is read again from the start of the object
      var onMarketplaceBooleanAssessment: FetchMkpRatingFormQuery.OnMarketplaceBooleanAssessment? = null
      @Suppress("NAME_SHADOWING")
      run {
        var reader = reader
        // Going back to the first field lets the fragment adapter see code and label, even though
        // the typename loop above has already moved past fields.
        reader.rewind()
        // Example: for __typename MarketplaceGradeAssessment this test fails and the boolean
        // fragment stays null, while the grade test below passes; a typename that matches neither
        // leaves both fragments null.
        if (possibleTypes("MarketplaceBooleanAssessment").evaluate(customScalarAdapters.variables(), __typename)) {
          onMarketplaceBooleanAssessment = OnMarketplaceBooleanAssessment.fromJson(reader, customScalarAdapters)
        }
      }
      var onMarketplaceGradeAssessment: FetchMkpRatingFormQuery.OnMarketplaceGradeAssessment? = null
      @Suppress("NAME_SHADOWING")
      run {
        var reader = reader
        // A second rewind is needed because a boolean fragment read above would have left the
        // reader past the object's fields.
        reader.rewind()
        if (possibleTypes("MarketplaceGradeAssessment").evaluate(customScalarAdapters.variables(), __typename)) {
          onMarketplaceGradeAssessment = OnMarketplaceGradeAssessment.fromJson(reader, customScalarAdapters)
        }
      }
      return FetchMkpRatingFormQuery.Assessment(
        __typename = __typename,
        onMarketplaceBooleanAssessment = onMarketplaceBooleanAssessment,
        onMarketplaceGradeAssessment = onMarketplaceGradeAssessment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchMkpRatingFormQuery.Assessment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Only non-null fragments are written, and their code and label follow __typename directly
      // in the same object, with no nested key.
      if (value.onMarketplaceBooleanAssessment != null) {
        OnMarketplaceBooleanAssessment.toJson(writer, customScalarAdapters, value.onMarketplaceBooleanAssessment)
      }
      if (value.onMarketplaceGradeAssessment != null) {
        OnMarketplaceGradeAssessment.toJson(writer, customScalarAdapters, value.onMarketplaceGradeAssessment)
      }
    }
  }

  object OnMarketplaceBooleanAssessment : Adapter<FetchMkpRatingFormQuery.OnMarketplaceBooleanAssessment> {
    val RESPONSE_NAMES = listOf("code", "label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchMkpRatingFormQuery.OnMarketplaceBooleanAssessment {
      var _code: String? = null
      var _label: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required: if code or label is absent from the object, !! throws a
      // NullPointerException.
      return FetchMkpRatingFormQuery.OnMarketplaceBooleanAssessment(
        code = _code!!,
        label = _label!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchMkpRatingFormQuery.OnMarketplaceBooleanAssessment) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }

  object OnMarketplaceGradeAssessment : Adapter<FetchMkpRatingFormQuery.OnMarketplaceGradeAssessment> {
    val RESPONSE_NAMES = listOf("code", "label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchMkpRatingFormQuery.OnMarketplaceGradeAssessment {
      var _code: String? = null
      var _label: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The same rule as for the boolean fragment applies: code and label must both be present, or
      // !! throws.
      return FetchMkpRatingFormQuery.OnMarketplaceGradeAssessment(
        code = _code!!,
        label = _label!!
      )
    }

    /**
     * Writes code then label into the object that the Assessment adapter is already writing.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchMkpRatingFormQuery.OnMarketplaceGradeAssessment) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }
}
