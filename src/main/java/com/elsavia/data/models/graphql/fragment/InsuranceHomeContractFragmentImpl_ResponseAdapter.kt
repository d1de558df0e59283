/*
 * Converts an insurance home contract response between JSON and its Kotlin model. The outer
 * adapter reads three required lists of contracts and one optional empty-state object, and hands
 * each element to one of the nested adapters. Each nested adapter first picks out __typename. It
 * then rewinds the reader to the start of the same object and lets a shared fragment adapter parse
 * the whole object again. Writing follows the same split: the nested adapter writes __typename,
 * then the fragment adapter adds its fields to that same object, which obj(true) opens and closes.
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

/**
 * The adapters here are stateless singletons, so a single instance serves every read and write.
 */
object InsuranceHomeContractFragmentImpl_ResponseAdapter {
  object InsuranceHomeContractFragment : Adapter<com.elsavia.data.models.graphql.fragment.InsuranceHomeContractFragment> {
    /**
     * The order matters: selectName returns an index into this list, and the when branches in
     * fromJson map that index to a field.
     */
    val RESPONSE_NAMES: List<String> = listOf("actives", "pending", "beingTerminated", "emptyState")

    /**
     * Fields may arrive in any order. selectName skips names that are not listed and returns -1 at
     * the end of the object, which breaks the loop. If a name repeats, the later value overwrites
     * the earlier one.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.InsuranceHomeContractFragment {
      var _actives: List<com.elsavia.data.models.graphql.fragment.InsuranceHomeContractFragment.Active>? = null
      var _pending: List<com.elsavia.data.models.graphql.fragment.InsuranceHomeContractFragment.Pending>? = null
      var _beingTerminated: List<com.elsavia.data.models.graphql.fragment.InsuranceHomeContractFragment.BeingTerminated>? = null
      var _emptyState: com.elsavia.data.models.graphql.fragment.InsuranceHomeContractFragment.EmptyState? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) wraps each array element in begin and end object calls and buffers it. This
          // buffering is what lets the element adapter call rewind.
          0 -> _actives = Active.obj(true).list().fromJson(reader, customScalarAdapters)
          1 -> _pending = Pending.obj(true).list().fromJson(reader, customScalarAdapters)
          2 -> _beingTerminated = BeingTerminated.obj(true).list().fromJson(reader, customScalarAdapters)
          // nullable turns a JSON null into null. Unlike the three lists, an absent or null
          // emptyState is not an error.
          3 -> _emptyState = EmptyState.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField raises an error naming any required list that never appeared. For example, a
      // response with only actives and pending fails on beingTerminated.
      return com.elsavia.data.models.graphql.fragment.InsuranceHomeContractFragment(
        actives = _actives ?: missingField(reader, "actives"),
        pending = _pending ?: missingField(reader, "pending"),
        beingTerminated = _beingTerminated ?: missingField(reader, "beingTerminated"),
        emptyState = _emptyState,
      )
    }

    /**
     * Writes the four fields in a fixed order. This method never opens or closes the enclosing
     * object, so the caller must do that.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.InsuranceHomeContractFragment,
    ) {
      writer.name("actives")
      Active.obj(true).list().toJson(writer, customScalarAdapters, value.actives)
      writer.name("pending")
      Pending.obj(true).list().toJson(writer, customScalarAdapters, value.pending)
      writer.name("beingTerminated")
      BeingTerminated.obj(true).list().toJson(writer, customScalarAdapters, value.beingTerminated)
      writer.name("emptyState")
      // A null emptyState is written as an explicit JSON null rather than being left out.
      EmptyState.obj(true).nullable().toJson(writer, customScalarAdapters, value.emptyState)
    }
  }

  object EmptyState : Adapter<com.elsavia.data.models.graphql.fragment.InsuranceHomeContractFragment.EmptyState> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads the same object twice. For example, given {"__typename":"T","a":1}, the loop keeps "T"
     * and skips a. The empty-state fragment adapter then reads both fields from the start.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.InsuranceHomeContractFragment.EmptyState {
      var _asInsuranceEmptyStateFragment__typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _asInsuranceEmptyStateFragment__typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind the reader would sit at the end of the object and the fragment adapter
      // would find no fields. It depends on the element having been buffered by obj(true) in the
      // outer adapter.
      reader.rewind()
      val asInsuranceEmptyStateFragment = InsuranceEmptyStateFragmentImpl_ResponseAdapter.InsuranceEmptyStateFragment.fromJson(reader, customScalarAdapters)
      // The __typename check runs after the fragment parse, so an error inside the fragment is
      // reported before a missing __typename.
      return com.elsavia.data.models.graphql.fragment.InsuranceHomeContractFragment.EmptyState(
        __typename = _asInsuranceEmptyStateFragment__typename ?: missingField(reader, "__typename"),
        insuranceEmptyStateFragment = asInsuranceEmptyStateFragment,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.InsuranceHomeContractFragment.EmptyState,
    ) {
      // Writes __typename first; the fragment adapter then appends its own fields to the same open
      // object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      InsuranceEmptyStateFragmentImpl_ResponseAdapter.InsuranceEmptyStateFragment.toJson(writer, customScalarAdapters, value.insuranceEmptyStateFragment)
    }
  }

  /**
   * Uses the same two-pass scheme as EmptyState, but hands each element to the contract fragment
   * adapter, which Pending and Active also use.
   */
  object BeingTerminated : Adapter<com.elsavia.data.models.graphql.fragment.InsuranceHomeContractFragment.BeingTerminated> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.InsuranceHomeContractFragment.BeingTerminated {
      var _asInsuranceContractFragment__typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _asInsuranceContractFragment__typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the first field of this element so the contract fragment sees all of it,
      // including __typename.
      reader.rewind()
      val asInsuranceContractFragment = InsuranceContractFragmentImpl_ResponseAdapter.InsuranceContractFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.InsuranceHomeContractFragment.BeingTerminated(
        __typename = _asInsuranceContractFragment__typename ?: missingField(reader, "__typename"),
        insuranceContractFragment = asInsuranceContractFragment,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.InsuranceHomeContractFragment.BeingTerminated,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The contract fragment writes its fields after __typename, inside the object that the
      // list's obj(true) wrapper opened.
      InsuranceContractFragmentImpl_ResponseAdapter.InsuranceContractFragment.toJson(writer, customScalarAdapters, value.insuranceContractFragment)
    }
  }

  /**
   * Has the same shape as BeingTerminated; the three contract adapters differ only in the model
   * class they build.
   */
  object Pending : Adapter<com.elsavia.data.models.graphql.fragment.InsuranceHomeContractFragment.Pending> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.InsuranceHomeContractFragment.Pending {
      var _asInsuranceContractFragment__typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _asInsuranceContractFragment__typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind is needed here for the same reason as in BeingTerminated.
      reader.rewind()
      val asInsuranceContractFragment = InsuranceContractFragmentImpl_ResponseAdapter.InsuranceContractFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.InsuranceHomeContractFragment.Pending(
        __typename = _asInsuranceContractFragment__typename ?: missingField(reader, "__typename"),
        insuranceContractFragment = asInsuranceContractFragment,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.InsuranceHomeContractFragment.Pending,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      InsuranceContractFragmentImpl_ResponseAdapter.InsuranceContractFragment.toJson(writer, customScalarAdapters, value.insuranceContractFragment)
    }
  }

  /**
   * Builds the elements of the actives list with the same two-pass read as Pending.
   */
  object Active : Adapter<com.elsavia.data.models.graphql.fragment.InsuranceHomeContractFragment.Active> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.InsuranceHomeContractFragment.Active {
      var _asInsuranceContractFragment__typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _asInsuranceContractFragment__typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this step the contract fragment would start at the end of the element and miss
      // every field.
      reader.rewind()
      val asInsuranceContractFragment = InsuranceContractFragmentImpl_ResponseAdapter.InsuranceContractFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.InsuranceHomeContractFragment.Active(
        __typename = _asInsuranceContractFragment__typename ?: missingField(reader, "__typename"),
        insuranceContractFragment = asInsuranceContractFragment,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.InsuranceHomeContractFragment.Active,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Delegates the remaining fields, so any change to the contract fragment's output shows up
      // here unchanged.
      InsuranceContractFragmentImpl_ResponseAdapter.InsuranceContractFragment.toJson(writer, customScalarAdapters, value.insuranceContractFragment)
    }
  }
}
