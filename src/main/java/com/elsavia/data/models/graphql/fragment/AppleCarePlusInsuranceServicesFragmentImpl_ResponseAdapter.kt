/*
 * Converts the insurance-services fragment between Apollo JSON and its Kotlin data class. The top
 * adapter reads keys by index into nullable locals, then builds the object, failing through
 * missingField for required keys. The Choice and Clause adapters handle list elements. Each one
 * reads __typename, rewinds the reader, and passes the same JSON object to a pop-in fragment
 * adapter, so both values come from one object. On output, that fragment's fields are written
 * inline next to __typename.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

public object AppleCarePlusInsuranceServicesFragmentImpl_ResponseAdapter {
  public object AppleCarePlusInsuranceServicesFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.AppleCarePlusInsuranceServicesFragment> {
    /**
     * Order matters: selectName returns the index of the matched key in this list, and the when
     * branches rely on those positions, e.g. "subtitle" is index 4.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "choices",
      "clauses",
      "generalTermsAndConditions",
      "moreInformationUrl",
      "subtitle",
      "superscriptTitleNumber",
      "title"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.AppleCarePlusInsuranceServicesFragment {
      var _choices: List<com.elsavia.data.models.graphql.fragment.AppleCarePlusInsuranceServicesFragment.Choice>? = null
      var _clauses: List<com.elsavia.data.models.graphql.fragment.AppleCarePlusInsuranceServicesFragment.Clause>? = null
      var _generalTermsAndConditions: String? = null
      var _moreInformationUrl: String? = null
      var _subtitle: String? = null
      var _superscriptTitleNumber: Int? = null
      var _title: String? = null
      // Keys may arrive in any order; any result other than 0 to 6 ends the loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) reads each element through a buffered reader, which the element adapters
          // need because they call rewind.
          0 -> _choices =
              Choice.obj(true).list().fromJson(reader, customScalarAdapters)
          1 -> _clauses =
              Clause.obj(true).list().fromJson(reader, customScalarAdapters)
          2 -> _generalTermsAndConditions = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _moreInformationUrl =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _superscriptTitleNumber =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing choices, clauses, generalTermsAndConditions or title goes to missingField with
      // that key's name; the three nullable fields simply stay null.
      return com.elsavia.data.models.graphql.fragment.AppleCarePlusInsuranceServicesFragment(
        choices = _choices ?: missingField(reader, "choices"),
        clauses = _clauses ?: missingField(reader, "clauses"),
        generalTermsAndConditions = _generalTermsAndConditions ?:
            missingField(reader, "generalTermsAndConditions"),
        moreInformationUrl = _moreInformationUrl,
        subtitle = _subtitle,
        superscriptTitleNumber = _superscriptTitleNumber,
        title = _title ?: missingField(reader, "title")
      )
    }

    /**
     * All seven keys are written in RESPONSE_NAMES order, and null values are written through the
     * nullable adapters rather than skipped.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.AppleCarePlusInsuranceServicesFragment,
    ) {
      writer.name("choices")
      Choice.obj(true).list().toJson(writer, customScalarAdapters,
          value.choices)
      writer.name("clauses")
      Clause.obj(true).list().toJson(writer, customScalarAdapters,
          value.clauses)
      writer.name("generalTermsAndConditions")
      StringAdapter.toJson(writer, customScalarAdapters, value.generalTermsAndConditions)
      writer.name("moreInformationUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.moreInformationUrl)
      writer.name("subtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
      writer.name("superscriptTitleNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.superscriptTitleNumber)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  public object Choice :
      Adapter<com.elsavia.data.models.graphql.fragment.AppleCarePlusInsuranceServicesFragment.Choice> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.AppleCarePlusInsuranceServicesFragment.Choice {
      var _0__typename: String? = null
      // Only __typename is taken in this pass; the rest of the object is left for the fragment
      // adapter after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _0__typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Check for conditional fragments
      reader.rewind()
      // Runs for every element after the rewind, reading the same object from its start, so the
      // fragment sees the keys the loop above passed over.
      val appleCarePlusServicePopInChoiceFragment =
          AppleCarePlusServicePopInChoiceFragmentImpl_ResponseAdapter.AppleCarePlusServicePopInChoiceFragment.fromJson(reader,
          customScalarAdapters)
      // This check runs after the fragment read, so an element without __typename fails only once
      // the fragment has been parsed.
      val __typename = _0__typename ?: missingField(reader, "__typename")
      return com.elsavia.data.models.graphql.fragment.AppleCarePlusInsuranceServicesFragment.Choice(
        __typename = __typename,
        appleCarePlusServicePopInChoiceFragment = appleCarePlusServicePopInChoiceFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.AppleCarePlusInsuranceServicesFragment.Choice,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object right after __typename, with no
      // wrapping key, matching how fromJson reads them from one object.
      AppleCarePlusServicePopInChoiceFragmentImpl_ResponseAdapter.AppleCarePlusServicePopInChoiceFragment.toJson(writer,
          customScalarAdapters, value.appleCarePlusServicePopInChoiceFragment)
    }
  }

  /**
   * Same rewind-and-delegate scheme as Choice, using the clause pop-in fragment.
   */
  public object Clause :
      Adapter<com.elsavia.data.models.graphql.fragment.AppleCarePlusInsuranceServicesFragment.Clause> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.AppleCarePlusInsuranceServicesFragment.Clause {
      var _0__typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _0__typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Check for conditional fragments
      reader.rewind()
      val appleCarePlusServicePopInClauseFragment =
          AppleCarePlusServicePopInClauseFragmentImpl_ResponseAdapter.AppleCarePlusServicePopInClauseFragment.fromJson(reader,
          customScalarAdapters)
      val __typename = _0__typename ?: missingField(reader, "__typename")
      return com.elsavia.data.models.graphql.fragment.AppleCarePlusInsuranceServicesFragment.Clause(
        __typename = __typename,
        appleCarePlusServicePopInClauseFragment = appleCarePlusServicePopInClauseFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.AppleCarePlusInsuranceServicesFragment.Clause,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Written inline into the clause's object, mirroring the rewind read in fromJson.
      AppleCarePlusServicePopInClauseFragmentImpl_ResponseAdapter.AppleCarePlusServicePopInClauseFragment.toJson(writer,
          customScalarAdapters, value.appleCarePlusServicePopInClauseFragment)
    }
  }
}
