/*
 * Converts the JSON response of the getDurabLifeSupportCaseDetail query into
 * GetDurabLifeSupportCaseDetailQuery's Data, detail, SupportCase and Sequencer objects, and writes
 * them back out. Data requires its single key, but inside it both supportCase and the sequencer
 * list are nullable, so an absent or null value gives null instead of an error. SupportCase and
 * Sequencer each read __typename, rewind, and let their fragment adapter read the same object a
 * second time. Both are reached through obj(true), the buffered form that this rewind relies on.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.GetDurabLifeSupportCaseDetailQuery

object GetDurabLifeSupportCaseDetailQuery_ResponseAdapter {
    object Data : com.apollographql.apollo.api.Adapter<GetDurabLifeSupportCaseDetailQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf(
            "getDurabLifeSupportCaseDetail"
        )

        /**
         * Keeps calling selectName until it returns something other than 0. The single nested
         * object must be present, or missingField raises an error at the return.
         */
        override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): GetDurabLifeSupportCaseDetailQuery.Data {
          var _getDurabLifeSupportCaseDetail: GetDurabLifeSupportCaseDetailQuery.GetDurabLifeSupportCaseDetail? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _getDurabLifeSupportCaseDetail = GetDurabLifeSupportCaseDetail.obj().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return GetDurabLifeSupportCaseDetailQuery.Data(
            getDurabLifeSupportCaseDetail = _getDurabLifeSupportCaseDetail ?: com.apollographql.apollo.api.missingField(reader, "getDurabLifeSupportCaseDetail")
          )
        }

        override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: GetDurabLifeSupportCaseDetailQuery.Data) {
          writer.name("getDurabLifeSupportCaseDetail")
          GetDurabLifeSupportCaseDetail.obj().toJson(writer, customScalarAdapters, value.getDurabLifeSupportCaseDetail)
        }
    }

    object GetDurabLifeSupportCaseDetail : com.apollographql.apollo.api.Adapter<GetDurabLifeSupportCaseDetailQuery.GetDurabLifeSupportCaseDetail> {
        val RESPONSE_NAMES: List<String> = listOf(
            "supportCase", 
            "sequencer"
        )

        /**
         * Unlike the other adapters in this file, neither field goes through missingField: with
         * {"supportCase":null} the loop sets _supportCase to null, leaves _sequencer unset, and
         * the result holds null for both.
         */
        override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): GetDurabLifeSupportCaseDetailQuery.GetDurabLifeSupportCaseDetail {
          var _supportCase: GetDurabLifeSupportCaseDetailQuery.SupportCase? = null
          var _sequencer: List<GetDurabLifeSupportCaseDetailQuery.Sequencer>? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _supportCase = SupportCase.obj(true).nullable().fromJson(reader, customScalarAdapters)
              // nullable() sits outside list(), so the whole array may be null, while each
              // element, once present, is a non-null Sequencer read in buffered form.
              1 -> _sequencer = Sequencer.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return GetDurabLifeSupportCaseDetailQuery.GetDurabLifeSupportCaseDetail(
            supportCase = _supportCase,
            sequencer = _sequencer
          )
        }

        /**
         * Writes both keys every time, so a null field comes out as an explicit JSON null rather
         * than an absent key.
         */
        override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: GetDurabLifeSupportCaseDetailQuery.GetDurabLifeSupportCaseDetail) {
          writer.name("supportCase")
          SupportCase.obj(true).nullable().toJson(writer, customScalarAdapters, value.supportCase)
          writer.name("sequencer")
          Sequencer.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.sequencer)
        }
    }

    object Sequencer : com.apollographql.apollo.api.Adapter<GetDurabLifeSupportCaseDetailQuery.Sequencer> {
        val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
        )

        /**
         * Captures __typename, then rewinds and passes the same object to the
         * SupportCaseSequencerFragment adapter, so the fragment sees every key of the object.
         */
        override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): GetDurabLifeSupportCaseDetailQuery.Sequencer {
          var __typename: kotlin.String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // The fragment reads the same object again from its start.
          reader.rewind()
          val supportCaseSequencerFragment = com.elsavia.apollo.queries.fragment.SupportCaseSequencerFragmentImpl_ResponseAdapter.SupportCaseSequencerFragment.fromJson(reader, customScalarAdapters)
          // A missing __typename still fails here, even though the fragment parse above has
          // already succeeded.
          return GetDurabLifeSupportCaseDetailQuery.Sequencer(
            __typename = __typename ?: com.apollographql.apollo.api.missingField(reader, "__typename"),
            supportCaseSequencerFragment = supportCaseSequencerFragment
          )
        }

        /**
         * The type name and the fragment's fields are written into one object, whose braces come
         * from the obj(true) wrapper used by GetDurabLifeSupportCaseDetail.
         */
        override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: GetDurabLifeSupportCaseDetailQuery.Sequencer) {
          writer.name("__typename")
          com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          com.elsavia.apollo.queries.fragment.SupportCaseSequencerFragmentImpl_ResponseAdapter.SupportCaseSequencerFragment.toJson(writer, customScalarAdapters, value.supportCaseSequencerFragment)
        }
    }

    object SupportCase : com.apollographql.apollo.api.Adapter<GetDurabLifeSupportCaseDetailQuery.SupportCase> {
        val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
        )

        /**
         * Uses the same two-pass read as Sequencer, but the second pass goes to
         * DurabLifeSupportCaseFragment. It is reached only when supportCase is non-null, since
         * nullable() returns null for a JSON null before calling this.
         */
        override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): GetDurabLifeSupportCaseDetailQuery.SupportCase {
          var __typename: kotlin.String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // The fragment reads the same object again from its start.
          reader.rewind()
          val durabLifeSupportCaseFragment = com.elsavia.apollo.queries.fragment.DurabLifeSupportCaseFragmentImpl_ResponseAdapter.DurabLifeSupportCaseFragment.fromJson(reader, customScalarAdapters)
          return GetDurabLifeSupportCaseDetailQuery.SupportCase(
            __typename = __typename ?: com.apollographql.apollo.api.missingField(reader, "__typename"),
            durabLifeSupportCaseFragment = durabLifeSupportCaseFragment
          )
        }

        /**
         * Called only for a non-null supportCase; writes __typename first and then the fragment's
         * keys into the same object.
         */
        override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: GetDurabLifeSupportCaseDetailQuery.SupportCase) {
          writer.name("__typename")
          com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          com.elsavia.apollo.queries.fragment.DurabLifeSupportCaseFragmentImpl_ResponseAdapter.DurabLifeSupportCaseFragment.toJson(writer, customScalarAdapters, value.durabLifeSupportCaseFragment)
        }
    }
}
