/*
 * Reads and writes the JSON response of the submitSupportStoreInterventionDepositPoint mutation.
 * Data parses the top-level object, and its only nested object goes to
 * SubmitSupportStoreInterventionDepositPoint through obj(true), so that object is buffered. The
 * nested adapter reads __typename, rewinds the buffered reader and passes the whole object to the
 * intake-state fragment adapter. One JSON object thus yields both properties. Serialising runs the
 * same path in reverse, with __typename written before the fragment's fields in the same object.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.SubmitSupportStoreInterventionDepositPointMutation
import com.elsavia.apollo.queries.fragment.SupportInterventionIntakeStateFragmentImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName", "RemoveEmptyPrimaryConstructor", "ClassName", "UnnecessaryVariable", "UNUSED_IMPORT", "DEPRECATION")
public object SubmitSupportStoreInterventionDepositPointMutation_ResponseAdapter {
  /**
   * @return
   * [SubmitSupportStoreInterventionDepositPointMutation.Data]
   */
  public object Data : Adapter<SubmitSupportStoreInterventionDepositPointMutation.Data> {
    /**
     * Only this key is selected. Its index 0 is the only case handled in fromJson, so any new name
     * needs its own branch.
     */
    public val RESPONSE_NAMES: List<String> =
        listOf("submitSupportStoreInterventionDepositPoint")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubmitSupportStoreInterventionDepositPointMutation.Data {
      // Stays null until the key is read. Null after the loop means the response lacked the field.
      var _submitSupportStoreInterventionDepositPoint: SubmitSupportStoreInterventionDepositPointMutation.SubmitSupportStoreInterventionDepositPoint? =
          null
      // Loops until selectName returns something other than 0, which ends reading. A duplicate key
      // replaces the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _submitSupportStoreInterventionDepositPoint = SubmitSupportStoreInterventionDepositPoint.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField fails parsing when the key was never seen, so Data never carries a missing
      // nested object.
      return SubmitSupportStoreInterventionDepositPointMutation.Data(
        submitSupportStoreInterventionDepositPoint =
            _submitSupportStoreInterventionDepositPoint
                ?: missingField(reader, "submitSupportStoreInterventionDepositPoint")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubmitSupportStoreInterventionDepositPointMutation.Data,
    ) {
      writer.name("submitSupportStoreInterventionDepositPoint")
      // Uses the same buffered obj(true) wrapper as reading, so the nested __typename and fragment
      // fields are written as one nested object under this name.
      SubmitSupportStoreInterventionDepositPoint.obj(true).toJson(writer, customScalarAdapters,
          value.submitSupportStoreInterventionDepositPoint)
    }
  }

  /**
   * @return
   * [SubmitSupportStoreInterventionDepositPointMutation.SubmitSupportStoreInterventionDepositPoint]
   */
  public object SubmitSupportStoreInterventionDepositPoint :
      Adapter<SubmitSupportStoreInterventionDepositPointMutation.SubmitSupportStoreInterventionDepositPoint> {
    /**
     * Only __typename is matched by name here. All remaining fields are left for the fragment
     * adapter after the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubmitSupportStoreInterventionDepositPointMutation.SubmitSupportStoreInterventionDepositPoint {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop has consumed the buffered object, and rewinding returns to its first key so the
      // fragment adapter can read it in full. This needs the buffered reader from obj(true) in
      // Data.fromJson. For example, {"__typename":"X",...} sets __typename to "X", then the
      // fragment reads from the start.
      reader.rewind()
      val supportInterventionIntakeStateFragment =
          SupportInterventionIntakeStateFragmentImpl_ResponseAdapter.SupportInterventionIntakeStateFragment.fromJson(reader,
          customScalarAdapters)
      return SubmitSupportStoreInterventionDepositPointMutation.SubmitSupportStoreInterventionDepositPoint(
        __typename = __typename ?: missingField(reader, "__typename"),
        supportInterventionIntakeStateFragment = supportInterventionIntakeStateFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubmitSupportStoreInterventionDepositPointMutation.SubmitSupportStoreInterventionDepositPoint,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before this call, so the fragment's fields are added to the object that
      // already holds __typename.
      SupportInterventionIntakeStateFragmentImpl_ResponseAdapter.SupportInterventionIntakeStateFragment.toJson(writer,
          customScalarAdapters, value.supportInterventionIntakeStateFragment)
    }
  }
}
