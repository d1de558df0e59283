/*
 * Reads and writes the JSON for a smartphone insurance contract response in both directions. The
 * top adapter reads three required lists of contract entries and one optional empty-state object,
 * and sends each key to the matching nested adapter. Each nested adapter reads only __typename,
 * rewinds to the start of the same object, and passes it to a shared fragment adapter: the
 * contract fragment for list entries, the empty-state fragment for emptyState. Writing mirrors
 * reading: keys go out in a fixed order, and each fragment's fields are written flat into the
 * object right after __typename.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

public object InsuranceSmartphoneContractFragmentImpl_ResponseAdapter {
  public object InsuranceSmartphoneContractFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.InsuranceSmartphoneContractFragment> {
    /**
     * selectName returns an index into this list, so the order here must match the when branches 0
     * to 3 in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("actives", "pending", "beingTerminated",
        "emptyState")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.InsuranceSmartphoneContractFragment {
      // Null means the key has not been seen yet; if a key appears twice, the later value
      // overwrites the earlier one.
      var _actives: List<com.elsavia.data.models.graphql.fragment.InsuranceSmartphoneContractFragment.Active>? = null
      var _pending: List<com.elsavia.data.models.graphql.fragment.InsuranceSmartphoneContractFragment.Pending>? = null
      var _beingTerminated: List<com.elsavia.data.models.graphql.fragment.InsuranceSmartphoneContractFragment.BeingTerminated>? = null
      var _emptyState: com.elsavia.data.models.graphql.fragment.InsuranceSmartphoneContractFragment.EmptyState? = null
      // The loop ends on the first selectName result outside 0 to 3, and the object is then
      // treated as fully read.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each array element so that Active.fromJson can rewind it and read it
          // a second time; list() applies that adapter to every element.
          0 -> _actives = Active.obj(true).list().fromJson(reader,
              customScalarAdapters)
          1 -> _pending = Pending.obj(true).list().fromJson(reader,
              customScalarAdapters)
          2 -> _beingTerminated = BeingTerminated.obj(true).list().fromJson(reader,
              customScalarAdapters)
          // nullable() turns a JSON null into a Kotlin null instead of failing inside EmptyState.
          3 -> _emptyState = EmptyState.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // The three lists are required: if a key never appeared, missingField raises an error naming
      // it. An empty array still counts as present. emptyState may be absent and then stays null.
      return com.elsavia.data.models.graphql.fragment.InsuranceSmartphoneContractFragment(
        actives = _actives ?: missingField(reader, "actives"),
        pending = _pending ?: missingField(reader, "pending"),
        beingTerminated = _beingTerminated ?: missingField(reader, "beingTerminated"),
        emptyState = _emptyState
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.InsuranceSmartphoneContractFragment,
    ) {
      // Keys are written in RESPONSE_NAMES order, and emptyState is written even when its value is
      // null.
      writer.name("actives")
      Active.obj(true).list().toJson(writer, customScalarAdapters, value.actives)
      writer.name("pending")
      Pending.obj(true).list().toJson(writer, customScalarAdapters,
          value.pending)
      writer.name("beingTerminated")
      BeingTerminated.obj(true).list().toJson(writer,
          customScalarAdapters, value.beingTerminated)
      writer.name("emptyState")
      EmptyState.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.emptyState)
    }
  }

  public object Active :
      Adapter<com.elsavia.data.models.graphql.fragment.InsuranceSmartphoneContractFragment.Active> {
    /**
     * Only __typename is selected here; every other key is left for the contract fragment adapter
     * to read after the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.InsuranceSmartphoneContractFragment.Active {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Returns to the start of the current object so the contract fragment adapter sees every
      // key, including those the loop above passed over. This depends on the caller wrapping this
      // adapter with obj(true).
      reader.rewind()
      val insuranceContractFragment =
          InsuranceContractFragmentImpl_ResponseAdapter.InsuranceContractFragment.fromJson(reader,
          customScalarAdapters)
      // __typename must have been present in the object, or missingField raises an error after the
      // fragment has already been parsed.
      return com.elsavia.data.models.graphql.fragment.InsuranceSmartphoneContractFragment.Active(
        __typename = __typename ?: missingField(reader, "__typename"),
        insuranceContractFragment = insuranceContractFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.InsuranceSmartphoneContractFragment.Active,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object after __typename rather than under a
      // nested key, which matches how fromJson reads them back from the rewound object.
      InsuranceContractFragmentImpl_ResponseAdapter.InsuranceContractFragment.toJson(writer,
          customScalarAdapters, value.insuranceContractFragment)
    }
  }

  /**
   * Uses the same read, rewind and delegate steps as Active, and builds a Pending entry around the
   * parsed contract fragment.
   */
  public object Pending :
      Adapter<com.elsavia.data.models.graphql.fragment.InsuranceSmartphoneContractFragment.Pending> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.InsuranceSmartphoneContractFragment.Pending {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinding lets the contract fragment reread this element; it relies on the obj(true)
      // wrapping applied to the pending list.
      reader.rewind()
      val insuranceContractFragment =
          InsuranceContractFragmentImpl_ResponseAdapter.InsuranceContractFragment.fromJson(reader,
          customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.InsuranceSmartphoneContractFragment.Pending(
        __typename = __typename ?: missingField(reader, "__typename"),
        insuranceContractFragment = insuranceContractFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.InsuranceSmartphoneContractFragment.Pending,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Contract fields are written flat after __typename, just as in Active.toJson.
      InsuranceContractFragmentImpl_ResponseAdapter.InsuranceContractFragment.toJson(writer,
          customScalarAdapters, value.insuranceContractFragment)
    }
  }

  /**
   * Follows the Active pattern for entries in the beingTerminated list.
   */
  public object BeingTerminated :
      Adapter<com.elsavia.data.models.graphql.fragment.InsuranceSmartphoneContractFragment.BeingTerminated> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.InsuranceSmartphoneContractFragment.BeingTerminated {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Same rewind step, so the contract fragment adapter reads this whole element from its
      // start.
      reader.rewind()
      val insuranceContractFragment =
          InsuranceContractFragmentImpl_ResponseAdapter.InsuranceContractFragment.fromJson(reader,
          customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.InsuranceSmartphoneContractFragment.BeingTerminated(
        __typename = __typename ?: missingField(reader, "__typename"),
        insuranceContractFragment = insuranceContractFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.InsuranceSmartphoneContractFragment.BeingTerminated,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      InsuranceContractFragmentImpl_ResponseAdapter.InsuranceContractFragment.toJson(writer,
          customScalarAdapters, value.insuranceContractFragment)
    }
  }

  /**
   * Differs from the three list-entry adapters in that it hands the rewound object to the
   * empty-state fragment adapter, not the contract fragment adapter.
   */
  public object EmptyState :
      Adapter<com.elsavia.data.models.graphql.fragment.InsuranceSmartphoneContractFragment.EmptyState> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.InsuranceSmartphoneContractFragment.EmptyState {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinding here relies on the obj(true) wrapping of the nullable emptyState adapter.
      reader.rewind()
      val insuranceEmptyStateFragment =
          InsuranceEmptyStateFragmentImpl_ResponseAdapter.InsuranceEmptyStateFragment.fromJson(reader,
          customScalarAdapters)
      // The result pairs the required __typename with the empty-state fragment data read from the
      // same object.
      return com.elsavia.data.models.graphql.fragment.InsuranceSmartphoneContractFragment.EmptyState(
        __typename = __typename ?: missingField(reader, "__typename"),
        insuranceEmptyStateFragment = insuranceEmptyStateFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.InsuranceSmartphoneContractFragment.EmptyState,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Empty-state fields are written into the same object after __typename, mirroring the flat
      // read in fromJson.
      InsuranceEmptyStateFragmentImpl_ResponseAdapter.InsuranceEmptyStateFragment.toJson(writer,
          customScalarAdapters, value.insuranceEmptyStateFragment)
    }
  }
}
