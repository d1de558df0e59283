/*
 * Converts between GraphQL JSON responses and the DurabLifeSupportCaseFragment data classes, with
 * one adapter object for the fragment and one for each nested selection. The top adapter reads
 * keys by index into local variables and hands the nested status and device objects to the Status
 * and Device adapters. It then builds the data class. Status and Device each read __typename,
 * rewind, and pass the same JSON object to the adapter of the fragment they wrap. Writing mirrors
 * this in a fixed key order.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGLocalDate
import elsavia.network.adapters.BLGLocalDateAdapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object DurabLifeSupportCaseFragmentImpl_ResponseAdapter {
  /**
   * Reads and writes the six response keys of the fragment itself; neither method opens or closes
   * the surrounding JSON object.
   */
  object DurabLifeSupportCaseFragment : Adapter<com.elsavia.apollo.queries.fragment.DurabLifeSupportCaseFragment> {
    /**
     * Each name's position is the branch number used in fromJson, so this order must match the
     * when cases.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "folderId",
      "status",
      "device",
      "creationDate",
      "externalFolderId"
    )

    /**
     * Keys may come in any order, since each is matched by its index, and a key seen twice keeps
     * its last value. A required field still null at the end makes missingField raise an error
     * naming it, while status and device simply stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.DurabLifeSupportCaseFragment {
      var id: String? = null
      var folderId: String? = null
      var status: com.elsavia.apollo.queries.fragment.DurabLifeSupportCaseFragment.Status? = null
      var device: com.elsavia.apollo.queries.fragment.DurabLifeSupportCaseFragment.Device? = null
      var creationDate: BLGLocalDate? = null
      var externalFolderId: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> folderId = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object so the rewind in Status.fromJson can read it
          // twice, and nullable() turns a JSON null into a null status.
          2 -> status = Status.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> device = Device.obj(true).nullable().fromJson(reader, customScalarAdapters)
          4 -> creationDate = BLGLocalDateAdapter.fromJson(reader, customScalarAdapters)
          5 -> externalFolderId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, a response without creationDate fails here, while one with "status": null
      // builds a fragment whose status is null.
      return com.elsavia.apollo.queries.fragment.DurabLifeSupportCaseFragment(
        id = id ?: missingField(reader, "id"),
        folderId = folderId ?: missingField(reader, "folderId"),
        status = status,
        device = device,
        creationDate = creationDate ?: missingField(reader, "creationDate"),
        externalFolderId = externalFolderId ?: missingField(reader, "externalFolderId")
      )
    }

    /**
     * Writes every field in the order of RESPONSE_NAMES, with status and device written as JSON
     * null when they are null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.DurabLifeSupportCaseFragment
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("folderId")
      StringAdapter.toJson(writer, customScalarAdapters, value.folderId)
      writer.name("status")
      Status.obj(true).nullable().toJson(writer, customScalarAdapters, value.status)
      writer.name("device")
      Device.obj(true).nullable().toJson(writer, customScalarAdapters, value.device)
      writer.name("creationDate")
      BLGLocalDateAdapter.toJson(writer, customScalarAdapters, value.creationDate)
      writer.name("externalFolderId")
      StringAdapter.toJson(writer, customScalarAdapters, value.externalFolderId)
    }
  }

  /**
   * Reads a status object as its __typename plus a SupportCaseStatusFragment parsed from the same
   * JSON object.
   */
  object Status : Adapter<com.elsavia.apollo.queries.fragment.DurabLifeSupportCaseFragment.Status> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.DurabLifeSupportCaseFragment.Status {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The first pass consumed the object's keys; rewind returns to its start so the fragment
      // adapter sees all of them, which relies on the buffering from obj(true).
      reader.rewind()
      val supportCaseStatusFragment = com.elsavia.apollo.queries.fragment.SupportCaseStatusFragmentImpl_ResponseAdapter.SupportCaseStatusFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.apollo.queries.fragment.DurabLifeSupportCaseFragment.Status(
        __typename = __typename ?: missingField(reader, "__typename"),
        supportCaseStatusFragment = supportCaseStatusFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.DurabLifeSupportCaseFragment.Status
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object right after __typename, with no extra
      // nesting.
      com.elsavia.apollo.queries.fragment.SupportCaseStatusFragmentImpl_ResponseAdapter.SupportCaseStatusFragment.toJson(writer, customScalarAdapters, value.supportCaseStatusFragment)
    }
  }

  /**
   * Same two-pass read as Status, but the object is parsed as DurabLifeDeviceLightFragment.
   */
  object Device : Adapter<com.elsavia.apollo.queries.fragment.DurabLifeSupportCaseFragment.Device> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.DurabLifeSupportCaseFragment.Device {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind the device fragment adapter would start after the keys already read
      // and miss them.
      reader.rewind()
      val durabLifeDeviceLightFragment = com.elsavia.apollo.queries.fragment.DurabLifeDeviceLightFragmentImpl_ResponseAdapter.DurabLifeDeviceLightFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.apollo.queries.fragment.DurabLifeSupportCaseFragment.Device(
        __typename = __typename ?: missingField(reader, "__typename"),
        durabLifeDeviceLightFragment = durabLifeDeviceLightFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.DurabLifeSupportCaseFragment.Device
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.elsavia.apollo.queries.fragment.DurabLifeDeviceLightFragmentImpl_ResponseAdapter.DurabLifeDeviceLightFragment.toJson(writer, customScalarAdapters, value.durabLifeDeviceLightFragment)
    }
  }
}
