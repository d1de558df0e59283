/*
 * Converts the smartphone insurance contract fragment between JSON and its Kotlin data class, in
 * both directions. The top adapter reads three required lists and one nullable object, and hands
 * each element to a nested adapter. Each nested adapter first reads only __typename. It then
 * rewinds the reader to the start of the same object and lets the shared contract or empty-state
 * fragment adapter parse every field again. Writing mirrors this: __typename goes out first, then
 * the fragment adapter adds its own fields to the same JSON object.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object InsuranceSmartphoneContractFragmentImpl_ResponseAdapter {
  object InsuranceSmartphoneContractFragment :
      Adapter<com.elsavia.apollo.queries.fragment.InsuranceSmartphoneContractFragment> {
    /**
     * Key order matters because selectName returns a position in this list, so the indexes 0 to 3
     * in fromJson must match it.
     */
    val RESPONSE_NAMES: List<String> = listOf(
            "actives",
            "pending",
            "beingTerminated",
            "emptyState"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.InsuranceSmartphoneContractFragment {
      // Each field stays null until its key appears. Keys may arrive in any order, and a repeated
      // key overwrites the earlier value.
      var actives: List<com.elsavia.apollo.queries.fragment.InsuranceSmartphoneContractFragment.Active>? = null
      var pending: List<com.elsavia.apollo.queries.fragment.InsuranceSmartphoneContractFragment.Pending>? = null
      var beingTerminated: List<com.elsavia.apollo.queries.fragment.InsuranceSmartphoneContractFragment.BeingTerminated>? = null
      var emptyState: com.elsavia.apollo.queries.fragment.InsuranceSmartphoneContractFragment.EmptyState? = null
      // The loop ends when selectName returns anything other than 0 to 3, which happens once no
      // more listed keys remain in the object.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each list element as a whole object, which the element adapter needs
          // so that it can rewind and read the element a second time.
          0 -> actives = Active.obj(true).list().fromJson(reader, customScalarAdapters)
          1 -> pending = Pending.obj(true).list().fromJson(reader, customScalarAdapters)
          2 -> beingTerminated = BeingTerminated.obj(true).list().fromJson(reader,
              customScalarAdapters)
          // nullable() passes a JSON null through as Kotlin null instead of handing it to
          // EmptyState.
          3 -> emptyState =
              EmptyState.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The three lists are required: if any of their keys never appeared, missingField throws
      // with that key's name, while an empty list is accepted. emptyState stays null when it is
      // absent or null.
      return com.elsavia.apollo.queries.fragment.InsuranceSmartphoneContractFragment(
        actives = actives ?: missingField(reader, "actives"),
        pending = pending ?: missingField(reader, "pending"),
        beingTerminated = beingTerminated ?: missingField(reader, "beingTerminated"),
        emptyState = emptyState
      )
    }

    /**
     * Writes the four keys in a fixed order and always includes emptyState, which comes out as
     * JSON null when the value holds none. Only names and values are written here, not the
     * enclosing object's braces.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.InsuranceSmartphoneContractFragment
    ) {
      writer.name("actives")
      Active.obj(true).list().toJson(writer, customScalarAdapters, value.actives)
      writer.name("pending")
      Pending.obj(true).list().toJson(writer, customScalarAdapters, value.pending)
      writer.name("beingTerminated")
      BeingTerminated.obj(true).list().toJson(writer, customScalarAdapters,
          value.beingTerminated)
      writer.name("emptyState")
      EmptyState.obj(true).nullable().toJson(writer, customScalarAdapters, value.emptyState)
    }
  }

  object Active :
      Adapter<com.elsavia.apollo.queries.fragment.InsuranceSmartphoneContractFragment.Active> {
    /**
     * Only __typename is read in the first pass. selectName skips every other key, and the
     * fragment adapter picks those keys up after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.InsuranceSmartphoneContractFragment.Active {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding to the start of this object lets the contract fragment adapter see the same
      // keys, __typename included. Without the rewind, that adapter would start after the last key
      // and find nothing left to read.
      reader.rewind()
      val insuranceContractFragment = InsuranceContractFragmentImpl_ResponseAdapter.InsuranceContractFragment.fromJson(reader, customScalarAdapters)
      // A missing __typename still throws here, even though the fragment adapter has already
      // parsed the rest of the object.
      return com.elsavia.apollo.queries.fragment.InsuranceSmartphoneContractFragment.Active(
        __typename = __typename ?: missingField(reader, "__typename"),
        insuranceContractFragment = insuranceContractFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.InsuranceSmartphoneContractFragment.Active
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written before this call, so the fragment's fields are merged flat into the
      // same JSON object next to __typename instead of being nested under a key.
      InsuranceContractFragmentImpl_ResponseAdapter.InsuranceContractFragment.toJson(writer, customScalarAdapters, value.insuranceContractFragment)
    }
  }

  object Pending :
      Adapter<com.elsavia.apollo.queries.fragment.InsuranceSmartphoneContractFragment.Pending> {
    val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.InsuranceSmartphoneContractFragment.Pending {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This is the same two-pass read as in Active: __typename first, then a rewind so the
      // contract fragment parses the whole object.
      reader.rewind()
      val insuranceContractFragment = InsuranceContractFragmentImpl_ResponseAdapter.InsuranceContractFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.InsuranceSmartphoneContractFragment.Pending(
        __typename = __typename ?: missingField(reader, "__typename"),
        insuranceContractFragment = insuranceContractFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.InsuranceSmartphoneContractFragment.Pending
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The contract fields are written flat into the same object after __typename, as in Active.
      InsuranceContractFragmentImpl_ResponseAdapter.InsuranceContractFragment.toJson(writer, customScalarAdapters, value.insuranceContractFragment)
    }
  }

  object BeingTerminated :
      Adapter<com.elsavia.apollo.queries.fragment.InsuranceSmartphoneContractFragment.BeingTerminated> {
    val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.InsuranceSmartphoneContractFragment.BeingTerminated {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This is the same two-pass read as in Active, and the rewound object again goes to the
      // contract fragment adapter.
      reader.rewind()
      val insuranceContractFragment = InsuranceContractFragmentImpl_ResponseAdapter.InsuranceContractFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.InsuranceSmartphoneContractFragment.BeingTerminated(
        __typename = __typename ?: missingField(reader, "__typename"),
        insuranceContractFragment = insuranceContractFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.InsuranceSmartphoneContractFragment.BeingTerminated
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      InsuranceContractFragmentImpl_ResponseAdapter.InsuranceContractFragment.toJson(writer, customScalarAdapters, value.insuranceContractFragment)
    }
  }

  object EmptyState :
      Adapter<com.elsavia.apollo.queries.fragment.InsuranceSmartphoneContractFragment.EmptyState> {
    val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.InsuranceSmartphoneContractFragment.EmptyState {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Here the rewound object goes to the empty-state fragment adapter instead of the contract
      // one, so its fields follow that fragment's parsing.
      reader.rewind()
      val insuranceEmptyStateFragment = InsuranceEmptyStateFragmentImpl_ResponseAdapter.InsuranceEmptyStateFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.InsuranceSmartphoneContractFragment.EmptyState(
        __typename = __typename ?: missingField(reader, "__typename"),
        insuranceEmptyStateFragment = insuranceEmptyStateFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.InsuranceSmartphoneContractFragment.EmptyState
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The empty-state fields land flat in the same object after __typename, with no key of their
      // own.
      InsuranceEmptyStateFragmentImpl_ResponseAdapter.InsuranceEmptyStateFragment.toJson(writer, customScalarAdapters, value.insuranceEmptyStateFragment)
    }
  }
}
