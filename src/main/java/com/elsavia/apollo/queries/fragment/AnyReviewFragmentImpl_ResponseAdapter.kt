/*
 * Converts review JSON into AnyReviewFragment and back. The outer adapter reads __typename and
 * tests it against the TesterReview and ClientReview type conditions. For each match it rewinds
 * the reader, so that branch adapter can parse the same object from its start and pass it to the
 * matching fragment adapter. toJson writes fields into an object the caller has already opened,
 * because no adapter here begins or ends one.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes

object AnyReviewFragmentImpl_ResponseAdapter {
  object AnyReviewFragment : Adapter<com.elsavia.apollo.queries.fragment.AnyReviewFragment> {
    /**
     * Only __typename is matched by name here, and every other field is left to the branch
     * adapters after a rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.AnyReviewFragment {
      var onTesterReview: com.elsavia.apollo.queries.fragment.AnyReviewFragment.OnTesterReview? = null
      var onClientReview: com.elsavia.apollo.queries.fragment.AnyReviewFragment.OnClientReview? = null
      var typename: String? = null

      // The loop stops once selectName returns anything other than 0, and typename stays null if
      // __typename never matched.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      val __typename = typename
      // Throws IllegalStateException when no __typename was read, because the branch choice below
      // depends on it.
      check(__typename != null) {
        "__typename was not found"
      }
      // For example, __typename "ClientReview" fails this test and passes the next one, so only
      // onClientReview is filled. An unknown typename leaves both branches null.
      if (possibleTypes("TesterReview").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // A rewind is needed because the loop above has already read into the object, and the
        // branch adapter expects to start at its first field.
        reader.rewind()
        onTesterReview = OnTesterReview.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("ClientReview").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onClientReview = OnClientReview.fromJson(reader, customScalarAdapters)
      }

      return com.elsavia.apollo.queries.fragment.AnyReviewFragment(
        __typename = __typename,
        onTesterReview = onTesterReview,
        onClientReview = onClientReview
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.AnyReviewFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // A null branch writes nothing, so only the fields of a matched type condition follow
      // __typename.
      if (value.onTesterReview != null) {
        OnTesterReview.toJson(writer, customScalarAdapters, value.onTesterReview)
      }
      if (value.onClientReview != null) {
        OnClientReview.toJson(writer, customScalarAdapters, value.onClientReview)
      }
    }
  }

  object OnTesterReview : Adapter<com.elsavia.apollo.queries.fragment.AnyReviewFragment.OnTesterReview> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.AnyReviewFragment.OnTesterReview {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The reader is rewound again so the fragment adapter sees every field, including the
      // __typename this adapter has already read.
      reader.rewind()
      val testerReviewFragment =
          TesterReviewFragmentImpl_ResponseAdapter.TesterReviewFragment.fromJson(reader,
          customScalarAdapters)

      // This check runs only after the nested fragment is parsed, so a nested parse error surfaces
      // before a missing __typename. missingField returns Nothing, which lets __typename be passed
      // as non-null below.
      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return com.elsavia.apollo.queries.fragment.AnyReviewFragment.OnTesterReview(
        __typename = __typename,
        testerReviewFragment = testerReviewFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.AnyReviewFragment.OnTesterReview,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the tester fragment's fields straight into the current object, so the fragment is
      // flattened rather than nested under a key.
      TesterReviewFragmentImpl_ResponseAdapter.TesterReviewFragment.toJson(writer,
          customScalarAdapters, value.testerReviewFragment)
    }
  }

  object OnClientReview : Adapter<com.elsavia.apollo.queries.fragment.AnyReviewFragment.OnClientReview> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.AnyReviewFragment.OnClientReview {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Uses the same rewind-then-delegate order as OnTesterReview, here passing the object to the
      // client review fragment adapter.
      reader.rewind()
      val clientReviewFragment =
          ClientReviewFragmentImpl_ResponseAdapter.ClientReviewFragment.fromJson(reader,
          customScalarAdapters)

      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return com.elsavia.apollo.queries.fragment.AnyReviewFragment.OnClientReview(
        __typename = __typename,
        clientReviewFragment = clientReviewFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.AnyReviewFragment.OnClientReview,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ClientReviewFragmentImpl_ResponseAdapter.ClientReviewFragment.toJson(writer,
          customScalarAdapters, value.clientReviewFragment)
    }
  }
}
