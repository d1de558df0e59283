/*
 * Converts the device detail query response into GetDurabLifeDeviceDetailQuery.Data and back. Data
 * reads the single top-level object. GetDurabLifeDeviceDetail splits that object into a nullable
 * device, a required actions list and a nullable history list. Device, Action and History each
 * read __typename, rewind, and hand the same object to their fragment adapter, so they are reached
 * only through obj(true), which buffers the object first. toJson reverses this path and writes
 * device, actions and history in that order.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.GetDurabLifeDeviceDetailQuery
import com.elsavia.apollo.queries.fragment.DurabLifeActionItemFragmentImpl_ResponseAdapter
import com.elsavia.apollo.queries.fragment.DurabLifeDeviceFragmentImpl_ResponseAdapter
import com.elsavia.apollo.queries.fragment.DurabLifeSupportCaseFragmentImpl_ResponseAdapter

public object GetDurabLifeDeviceDetailQuery_ResponseAdapter {
  /**
   * @see [GetDurabLifeDeviceDetailQuery.Data]
   */
  public object Data : Adapter<GetDurabLifeDeviceDetailQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("getDurabLifeDeviceDetail")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetDurabLifeDeviceDetailQuery.Data {
      var getDurabLifeDeviceDetail: GetDurabLifeDeviceDetailQuery.GetDurabLifeDeviceDetail? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A plain obj() is enough here because GetDurabLifeDeviceDetail.fromJson reads straight
          // through and never rewinds.
          0 -> getDurabLifeDeviceDetail = GetDurabLifeDeviceDetail.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetDurabLifeDeviceDetailQuery.Data(
        getDurabLifeDeviceDetail = getDurabLifeDeviceDetail ?: missingField(reader,
            "getDurabLifeDeviceDetail")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetDurabLifeDeviceDetailQuery.Data,
    ) {
      writer.name("getDurabLifeDeviceDetail")
      GetDurabLifeDeviceDetail.obj()
          .toJson(writer, customScalarAdapters, value.getDurabLifeDeviceDetail)
    }
  }

  /**
   * @see [GetDurabLifeDeviceDetailQuery.GetDurabLifeDeviceDetail]
   */
  public object GetDurabLifeDeviceDetail :
      Adapter<GetDurabLifeDeviceDetailQuery.GetDurabLifeDeviceDetail> {
    /**
     * Indexes 0, 1 and 2 in the when below follow this order, so reordering the list changes which
     * branch reads which field.
     */
    public val RESPONSE_NAMES: List<String> = listOf("device", "actions", "history")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetDurabLifeDeviceDetailQuery.GetDurabLifeDeviceDetail {
      var device: GetDurabLifeDeviceDetailQuery.Device? = null
      var actions: List<GetDurabLifeDeviceDetailQuery.Action>? = null
      var history: List<GetDurabLifeDeviceDetailQuery.History>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null become a null device before the Device adapter would see
          // it.
          0 -> device = Device.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> actions = Action.obj(true).list().fromJson(reader, customScalarAdapters)
          // The history list as a whole may be null; when it is present, each element goes through
          // the buffered History adapter.
          2 -> history = History.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only actions is required. device and history stay null both when the response sends null
      // and when the key never appears, while a missing actions list goes to missingField.
      return GetDurabLifeDeviceDetailQuery.GetDurabLifeDeviceDetail(
        device = device,
        actions = actions ?: missingField(reader, "actions"),
        history = history
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetDurabLifeDeviceDetailQuery.GetDurabLifeDeviceDetail,
    ) {
      writer.name("device")
      Device.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.device)
      writer.name("actions")
      Action.obj(true).list().toJson(writer, customScalarAdapters, value.actions)
      writer.name("history")
      History.obj(true).list().nullable().toJson(writer,
          customScalarAdapters, value.history)
    }
  }

  /**
   * @see [GetDurabLifeDeviceDetailQuery.Action]
   */
  public object Action : Adapter<GetDurabLifeDeviceDetailQuery.Action> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetDurabLifeDeviceDetailQuery.Action {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds to the start of this action object so the fragment adapter reads all its fields,
      // including __typename, a second time.
      reader.rewind()
      val fallbackDurabLifeActionItemFragment = DurabLifeActionItemFragmentImpl_ResponseAdapter.DurabLifeActionItemFragment.fromJson(reader, customScalarAdapters)

      return GetDurabLifeDeviceDetailQuery.Action(
        __typename = __typename ?: missingField(reader, "__typename"),
        durabLifeActionItemFragment = fallbackDurabLifeActionItemFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetDurabLifeDeviceDetailQuery.Action,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the same object after __typename rather than as a
      // nested value.
      DurabLifeActionItemFragmentImpl_ResponseAdapter.DurabLifeActionItemFragment.toJson(writer, customScalarAdapters, value.durabLifeActionItemFragment)
    }

  }

  /**
   * @see [GetDurabLifeDeviceDetailQuery.Device]
   */
  public object Device : Adapter<GetDurabLifeDeviceDetailQuery.Device> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetDurabLifeDeviceDetailQuery.Device {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As in Action, this rewind depends on Device.obj(true) having buffered the object.
      reader.rewind()
      val fallbackDurabLifeDeviceFragment = DurabLifeDeviceFragmentImpl_ResponseAdapter.DurabLifeDeviceFragment.fromJson(reader, customScalarAdapters)

      return GetDurabLifeDeviceDetailQuery.Device(
        __typename = __typename ?: missingField(reader, "__typename"),
        durabLifeDeviceFragment = fallbackDurabLifeDeviceFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetDurabLifeDeviceDetailQuery.Device,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      DurabLifeDeviceFragmentImpl_ResponseAdapter.DurabLifeDeviceFragment.toJson(writer, customScalarAdapters, value.durabLifeDeviceFragment)
    }

  }

  /**
   * @see [GetDurabLifeDeviceDetailQuery.History]
   */
  public object History : Adapter<GetDurabLifeDeviceDetailQuery.History> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetDurabLifeDeviceDetailQuery.History {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same rewind-then-fragment step as in Action and Device, here for each history entry.
      reader.rewind()
      val fallbackDurabLifeSupportCaseFragment = DurabLifeSupportCaseFragmentImpl_ResponseAdapter.DurabLifeSupportCaseFragment.fromJson(reader, customScalarAdapters)

      return GetDurabLifeDeviceDetailQuery.History(
        __typename = __typename ?: missingField(reader, "__typename"),
        durabLifeSupportCaseFragment = fallbackDurabLifeSupportCaseFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetDurabLifeDeviceDetailQuery.History,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      DurabLifeSupportCaseFragmentImpl_ResponseAdapter.DurabLifeSupportCaseFragment.toJson(writer, customScalarAdapters, value.durabLifeSupportCaseFragment)
    }

  }
}
