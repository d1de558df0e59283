/*
 * Converts the JSON of a review that may be a TesterReview or a ClientReview to and from
 * AnyReviewFragment. fromJson reads __typename first, then for each matching type condition
 * rewinds the reader and parses the same object again with a branch adapter. That branch adapter
 * reads __typename again, rewinds once more and hands the whole object to the TesterReview or
 * ClientReview fragment adapter. Parsing therefore needs a reader that can go back to the start of
 * the current object. toJson writes __typename and then lets each non-null branch write its fields
 * into the same object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes
import com.apollographql.apollo.api.StringAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "RedundantVisibilityModifier", "unused", "RedundantUnitReturnType", "DEPRECATION",
    "CascadeIf", "KotlinRedundantDiagnosticSuppress", "PropertyName")
object AnyReviewFragmentImpl_ResponseAdapter {
  
  object AnyReviewFragment: Adapter<com.elsavia.data.models.graphql.fragment.AnyReviewFragment> {
    /**
     * Only __typename is selected, so the loop stops as soon as selectName returns anything other
     * than 0.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.AnyReviewFragment {
      var __typename: String? = null
      var onTesterReview: com.elsavia.data.models.graphql.fragment.AnyReviewFragment.OnTesterReview? = null
      var onClientReview: com.elsavia.data.models.graphql.fragment.AnyReviewFragment.OnClientReview? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // No branch can be chosen without the typename, so parsing fails here instead of returning a
      // fragment with no branches.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
  
      // This is true when __typename matches this type; for example "ClientReview" leaves
      // onTesterReview null and passes the check below.
      if (possibleTypes("TesterReview").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The loop above has already consumed __typename, so the reader goes back to the object
        // start and the branch adapter sees every field.
        reader.rewind()
        onTesterReview = OnTesterReview.fromJson(reader, customScalarAdapters)
      }
  
      if (possibleTypes("ClientReview").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onClientReview = OnClientReview.fromJson(reader, customScalarAdapters)
      }
  
      // Each condition names a single type, so at most one branch is non-null, and for any other
      // typename both are null.
      return com.elsavia.data.models.graphql.fragment.AnyReviewFragment(__typename, onTesterReview, onClientReview)
    }
  
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.AnyReviewFragment
    ) {
      // No object is opened or closed here, so the caller must wrap this output in an object that
      // the branch adapters also write into.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onTesterReview != null) {
        OnTesterReview.toJson(writer, customScalarAdapters, value.onTesterReview)
      }
      if (value.onClientReview != null) {
        OnClientReview.toJson(writer, customScalarAdapters, value.onClientReview)
      }
    }
  }
  
  object OnTesterReview: Adapter<com.elsavia.data.models.graphql.fragment.AnyReviewFragment.OnTesterReview> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  
    /**
     * Parses the same object twice: first for __typename, then, after a rewind, as a full
     * TesterReviewFragment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.AnyReviewFragment.OnTesterReview {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The rewind lets the nested fragment adapter read the object from its first field,
      // including the __typename just consumed.
      reader.rewind()
      val testerReviewFragment = TesterReviewFragmentImpl_ResponseAdapter.TesterReviewFragment.fromJson(reader, customScalarAdapters)
  
      return com.elsavia.data.models.graphql.fragment.AnyReviewFragment.OnTesterReview(
        __typename = __typename ?: missingField(reader, "__typename"),
        testerReviewFragment = testerReviewFragment
      )
    }
  
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.AnyReviewFragment.OnTesterReview
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The nested fragment writes its own fields after __typename inside the same object.
      TesterReviewFragmentImpl_ResponseAdapter.TesterReviewFragment.toJson(writer, customScalarAdapters, value.testerReviewFragment)
    }
  }
  
  object OnClientReview: Adapter<com.elsavia.data.models.graphql.fragment.AnyReviewFragment.OnClientReview> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  
    /**
     * Works like OnTesterReview, but delegates to the ClientReview fragment adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.AnyReviewFragment.OnClientReview {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The rewind is needed for the same reason as in OnTesterReview, so that
      // ClientReviewFragment parses the whole object.
      reader.rewind()
      val clientReviewFragment = ClientReviewFragmentImpl_ResponseAdapter.ClientReviewFragment.fromJson(reader, customScalarAdapters)
  
      return com.elsavia.data.models.graphql.fragment.AnyReviewFragment.OnClientReview(
        __typename = __typename ?: missingField(reader, "__typename"),
        clientReviewFragment = clientReviewFragment
      )
    }
  
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.AnyReviewFragment.OnClientReview
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the client review fields into the object the caller has already opened.
      ClientReviewFragmentImpl_ResponseAdapter.ClientReviewFragment.toJson(writer, customScalarAdapters, value.clientReviewFragment)
    }
  }
}
