/*
 * Converts the JSON response of the marketplace-assessments-by-order-id query into its generated
 * Kotlin types and back. Reading goes top down: Data reads the single root field,
 * GetMarketplaceAssessmentsByOrderId reads the assessments array, and Assessment reads each
 * element's __typename and then hands that same element to whichever inline-fragment adapter
 * matches the type. Those adapters rewind the element again and pass it to the shared fragment
 * adapters, so one JSON object is read several times. This only works because each array element
 * is buffered, which is why the list is built from obj(true). Writing mirrors the same nesting in
 * the other direction.
 */
package com.elsavia.apollo.queries.adapter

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
import com.elsavia.apollo.queries.GetMarketplaceAssessmentsByOrderIdQuery
import com.elsavia.apollo.queries.fragment.MarketplaceBooleanAssessmentFragmentImpl_ResponseAdapter
import com.elsavia.apollo.queries.fragment.MarketplaceGradeAssessmentFragmentImpl_ResponseAdapter

object GetMarketplaceAssessmentsByOrderIdQuery_ResponseAdapter {
  object Data : Adapter<GetMarketplaceAssessmentsByOrderIdQuery.Data> {
    /**
     * selectName returns the index of the matched name in this list, and that index picks the when
     * branch, so the list order and the branch numbers must agree.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "getMarketplaceAssessmentsByOrderId"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMarketplaceAssessmentsByOrderIdQuery.Data {
      var _getMarketplaceAssessmentsByOrderId: GetMarketplaceAssessmentsByOrderIdQuery.GetMarketplaceAssessmentsByOrderId? = null
      while (true) {
        // selectName skips names that are not in the list; any result other than 0 means the
        // object has no more fields and ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the adapter so the braces of the nested JSON object are consumed around
          // this field's read.
          0 -> _getMarketplaceAssessmentsByOrderId = GetMarketplaceAssessmentsByOrderId.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so a response without this field fails here, and past this check the
      // variable is known to be non-null for the constructor.
      if (_getMarketplaceAssessmentsByOrderId == null) {
        missingField(reader, "getMarketplaceAssessmentsByOrderId")
      }
      return GetMarketplaceAssessmentsByOrderIdQuery.Data(
        getMarketplaceAssessmentsByOrderId = _getMarketplaceAssessmentsByOrderId
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMarketplaceAssessmentsByOrderIdQuery.Data,
    ) {
      // Only the field name and its value are written here; no object is opened by this adapter
      // itself.
      writer.name("getMarketplaceAssessmentsByOrderId")
      GetMarketplaceAssessmentsByOrderId.obj().toJson(writer, customScalarAdapters, value.getMarketplaceAssessmentsByOrderId)
    }
  }

  object GetMarketplaceAssessmentsByOrderId : Adapter<GetMarketplaceAssessmentsByOrderIdQuery.GetMarketplaceAssessmentsByOrderId> {
    val RESPONSE_NAMES: List<String> = listOf(
        "assessments"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMarketplaceAssessmentsByOrderIdQuery.GetMarketplaceAssessmentsByOrderId {
      var _assessments: List<GetMarketplaceAssessmentsByOrderIdQuery.Assessment>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each array element so that Assessment.fromJson can rewind it, and
          // list() reads the JSON array element by element into a List. An empty array yields an
          // empty list, which passes the null check below.
          0 -> _assessments = Assessment.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (_assessments == null) {
        missingField(reader, "assessments")
      }
      return GetMarketplaceAssessmentsByOrderIdQuery.GetMarketplaceAssessmentsByOrderId(
        assessments = _assessments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMarketplaceAssessmentsByOrderIdQuery.GetMarketplaceAssessmentsByOrderId,
    ) {
      writer.name("assessments")
      // Writing goes through the same list and object wrappers as reading, so each assessment
      // comes out as one object in an array.
      Assessment.obj(true).list().toJson(writer, customScalarAdapters, value.assessments)
    }
  }

  object Assessment : Adapter<GetMarketplaceAssessmentsByOrderIdQuery.Assessment> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMarketplaceAssessmentsByOrderIdQuery.Assessment {
      // Both fragment fields stay null unless a typename test below selects them, so an element
      // whose type matches neither test keeps only __typename.
      var __typename: String? = null
      var onMarketplaceBooleanAssessment: GetMarketplaceAssessmentsByOrderIdQuery.OnMarketplaceBooleanAssessment? = null
      var onMarketplaceGradeAssessment: GetMarketplaceAssessmentsByOrderIdQuery.OnMarketplaceGradeAssessment? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // check throws IllegalStateException when an element has no __typename, because without it
      // neither fragment can be chosen.
      check(__typename != null) {
        "__typename was not found"
      }
      // The two tests run independently of each other. For example, with __typename
      // "MarketplaceGradeAssessment" this test is false and the next one is true, so only
      // onMarketplaceGradeAssessment gets filled.
      if (possibleTypes("MarketplaceBooleanAssessment").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The loop above has already consumed the element's fields; rewind moves the buffered
        // reader back to the start so the fragment adapter sees the whole object rather than its
        // end.
        reader.rewind()
        onMarketplaceBooleanAssessment = OnMarketplaceBooleanAssessment.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("MarketplaceGradeAssessment").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onMarketplaceGradeAssessment = OnMarketplaceGradeAssessment.fromJson(reader, customScalarAdapters)
      }
      return GetMarketplaceAssessmentsByOrderIdQuery.Assessment(
        __typename = __typename,
        onMarketplaceBooleanAssessment = onMarketplaceBooleanAssessment,
        onMarketplaceGradeAssessment = onMarketplaceGradeAssessment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMarketplaceAssessmentsByOrderIdQuery.Assessment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Only a fragment that was actually read gets written, and its fields go into the same JSON
      // object as the outer __typename.
      if (value.onMarketplaceBooleanAssessment != null) {
        OnMarketplaceBooleanAssessment.toJson(writer, customScalarAdapters, value.onMarketplaceBooleanAssessment)
      }
      if (value.onMarketplaceGradeAssessment != null) {
        OnMarketplaceGradeAssessment.toJson(writer, customScalarAdapters, value.onMarketplaceGradeAssessment)
      }
    }
  }

  object OnMarketplaceBooleanAssessment : Adapter<GetMarketplaceAssessmentsByOrderIdQuery.OnMarketplaceBooleanAssessment> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMarketplaceAssessmentsByOrderIdQuery.OnMarketplaceBooleanAssessment {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of the object so the fragment adapter reads every field, including
      // those the loop skipped.
      reader.rewind()
      val _marketplaceBooleanAssessmentFragment =
          MarketplaceBooleanAssessmentFragmentImpl_ResponseAdapter.MarketplaceBooleanAssessmentFragment.fromJson(reader, customScalarAdapters)
      // This check runs after the fragment read, so a missing __typename still fails, but only
      // once the fragment adapter has already consumed the object.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return GetMarketplaceAssessmentsByOrderIdQuery.OnMarketplaceBooleanAssessment(
        __typename = __typename,
          marketplaceBooleanAssessmentFragment = _marketplaceBooleanAssessmentFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMarketplaceAssessmentsByOrderIdQuery.OnMarketplaceBooleanAssessment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter appends its own fields after __typename inside the same object, with
      // no nested wrapper.
      MarketplaceBooleanAssessmentFragmentImpl_ResponseAdapter.MarketplaceBooleanAssessmentFragment.toJson(writer, customScalarAdapters, value.marketplaceBooleanAssessmentFragment)
    }
  }

  object OnMarketplaceGradeAssessment : Adapter<GetMarketplaceAssessmentsByOrderIdQuery.OnMarketplaceGradeAssessment> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMarketplaceAssessmentsByOrderIdQuery.OnMarketplaceGradeAssessment {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As in the boolean case, the rewind lets the grade fragment adapter read the object from
      // its first field.
      reader.rewind()
      val _marketplaceGradeAssessmentFragment =
          MarketplaceGradeAssessmentFragmentImpl_ResponseAdapter.MarketplaceGradeAssessmentFragment.fromJson(reader, customScalarAdapters)
      // Only checked after the fragment parse; missingField throws if the object carried no
      // __typename.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return GetMarketplaceAssessmentsByOrderIdQuery.OnMarketplaceGradeAssessment(
        __typename = __typename,
          marketplaceGradeAssessmentFragment = _marketplaceGradeAssessmentFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMarketplaceAssessmentsByOrderIdQuery.OnMarketplaceGradeAssessment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The grade fragment's fields are written into the current object right after __typename.
      MarketplaceGradeAssessmentFragmentImpl_ResponseAdapter.MarketplaceGradeAssessmentFragment.toJson(writer, customScalarAdapters, value.marketplaceGradeAssessmentFragment)
    }
  }
}
