/*
 * Converts the JSON form of the home contract fragment to and from its Kotlin data classes, with
 * one Apollo Adapter object per selection. The top-level adapter reads three required lists and
 * one optional object. It hands each list element to the Active, Pending or BeingTerminated
 * adapter, and the optional object to EmptyState. Each nested adapter reads only __typename
 * itself, then rewinds the reader so a separate fragment adapter can parse the whole object again
 * from its start. Writing mirrors reading: each nested adapter writes __typename, then lets the
 * fragment adapter write its own fields into the same object.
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
import java.io.IOException
import java.text.ParseException

object InsuranceHomeContractFragmentImpl_ResponseAdapter {

    object InsuranceHomeContractFragment : Adapter<com.elsavia.apollo.queries.fragment.InsuranceHomeContractFragment> {
        /**
         * selectName returns the index of a key in this list, and that index picks the branch in
         * fromJson. Reordering the list without reordering the when branches would store values in
         * the wrong fields.
         */
        val RESPONSE_NAMES = listOf(
            "actives",
            "pending",
            "beingTerminated",
            "emptyState"
        )

        @Throws(IOException::class, ParseException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.InsuranceHomeContractFragment {
            // Every field starts as null, so after the loop a null means the key never appeared in
            // the response.
            var _actives: List<com.elsavia.apollo.queries.fragment.InsuranceHomeContractFragment.Active>? = null
            var _pending: List<com.elsavia.apollo.queries.fragment.InsuranceHomeContractFragment.Pending>? = null
            var _beingTerminated: List<com.elsavia.apollo.queries.fragment.InsuranceHomeContractFragment.BeingTerminated>? = null
            var _emptyState: com.elsavia.apollo.queries.fragment.InsuranceHomeContractFragment.EmptyState? = null
            // Any selectName result other than 0 to 3 breaks out of the loop. The loop therefore
            // ends once the reader reports no further matching key.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers each element so that the element adapter's rewind can
                    // replay it, and list() applies that to every array entry. An empty array
                    // gives an empty list rather than null, so it still passes the missing-field
                    // check below.
                    0 -> _actives = Active.obj(true).list().fromJson(reader, customScalarAdapters)
                    1 -> _pending = Pending.obj(true).list().fromJson(reader, customScalarAdapters)
                    2 -> _beingTerminated = BeingTerminated.obj(true).list().fromJson(reader, customScalarAdapters)
                    // nullable() lets a JSON null through as null. emptyState is therefore null
                    // both when it is absent and when it is null, and no missingField check
                    // follows for it.
                    3 -> _emptyState = EmptyState.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // missingField never returns normally, so the compiler treats _actives as non-null
            // after this check. That is how it can be passed to the constructor's non-null
            // parameter.
            if(_actives == null) {
                missingField(reader, "actives")
            }
            if(_pending == null) {
                missingField(reader, "pending")
            }
            if(_beingTerminated == null) {
                missingField(reader, "beingTerminated")
            }
            return com.elsavia.apollo.queries.fragment.InsuranceHomeContractFragment(
                actives = _actives,
                pending = _pending,
                beingTerminated = _beingTerminated,
                emptyState = _emptyState
            )
        }

        /**
         * Writes the keys in a fixed order without opening or closing an object. The enclosing
         * object must already be open on the writer when this is called.
         */
        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.InsuranceHomeContractFragment) {
            writer.name("actives")
            Active.obj(true).list().toJson(writer, customScalarAdapters, value.actives)
            writer.name("pending")
            Pending.obj(true).list().toJson(writer, customScalarAdapters, value.pending)
            writer.name("beingTerminated")
            BeingTerminated.obj(true).list().toJson(writer, customScalarAdapters, value.beingTerminated)
            writer.name("emptyState")
            // A null emptyState is written as a JSON null value, so the emptyState key is present
            // in every output.
            EmptyState.obj(true).nullable().toJson(writer, customScalarAdapters, value.emptyState)
        }
    }

    /**
     * Parses one element of the pending list as its __typename plus the shared contract fragment
     * read from the same JSON object.
     */
    object Pending : Adapter<com.elsavia.apollo.queries.fragment.InsuranceHomeContractFragment.Pending> {
        val RESPONSE_NAMES = listOf(
            "__typename"
        )

        @Throws(IOException::class, ParseException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.InsuranceHomeContractFragment.Pending {
            // Only __typename is matched here. Every other key in the object is left for the
            // fragment adapter to read after the rewind.
            var _typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment adapter reads the same object again from the start
            reader.rewind()
            // The rewind before this call depends on the element having been buffered by obj(true)
            // in the caller. The fragment adapter sees the object from its first key, including
            // __typename.
            val _insuranceContractFragment = com.elsavia.apollo.queries.fragment.InsuranceContractFragmentImpl_ResponseAdapter.InsuranceContractFragment.fromJson(reader, customScalarAdapters)
            // This check runs after the fragment parse, so a missing __typename is reported only
            // once the fragment adapter has already read the object.
            if(_typename == null) {
                missingField(reader, "__typename")
            }
            return com.elsavia.apollo.queries.fragment.InsuranceHomeContractFragment.Pending(
                __typename = _typename,
                insuranceContractFragment = _insuranceContractFragment
            )
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.InsuranceHomeContractFragment.Pending) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields go into the same JSON object right after __typename, with no
            // key of their own. This matches how fromJson reads both from one object.
            com.elsavia.apollo.queries.fragment.InsuranceContractFragmentImpl_ResponseAdapter.InsuranceContractFragment.toJson(writer, customScalarAdapters, value.insuranceContractFragment)
        }
    }

    /**
     * Same two-pass read as Pending, producing the beingTerminated list elements with the contract
     * fragment.
     */
    object BeingTerminated : Adapter<com.elsavia.apollo.queries.fragment.InsuranceHomeContractFragment.BeingTerminated> {
        val RESPONSE_NAMES = listOf(
            "__typename"
        )

        @Throws(IOException::class, ParseException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.InsuranceHomeContractFragment.BeingTerminated {
            var _typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment adapter reads the same object again from the start
            reader.rewind()
            val _insuranceContractFragment = com.elsavia.apollo.queries.fragment.InsuranceContractFragmentImpl_ResponseAdapter.InsuranceContractFragment.fromJson(reader, customScalarAdapters)
            if(_typename == null) {
                missingField(reader, "__typename")
            }
            return com.elsavia.apollo.queries.fragment.InsuranceHomeContractFragment.BeingTerminated(
                __typename = _typename,
                insuranceContractFragment = _insuranceContractFragment
            )
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.InsuranceHomeContractFragment.BeingTerminated) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            com.elsavia.apollo.queries.fragment.InsuranceContractFragmentImpl_ResponseAdapter.InsuranceContractFragment.toJson(writer, customScalarAdapters, value.insuranceContractFragment)
        }
    }

    /**
     * Follows the same __typename-then-rewind pattern, but hands the object to the empty-state
     * fragment adapter instead of the contract fragment adapter.
     */
    object EmptyState : Adapter<com.elsavia.apollo.queries.fragment.InsuranceHomeContractFragment.EmptyState> {
        val RESPONSE_NAMES = listOf(
            "__typename"
        )

        @Throws(IOException::class, ParseException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.InsuranceHomeContractFragment.EmptyState {
            var _typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment adapter reads the same object again from the start
            reader.rewind()
            // Uses the empty-state fragment adapter, so this object's remaining fields are
            // interpreted as empty-state data rather than contract data.
            val _insuranceEmptyStateFragment = com.elsavia.apollo.queries.fragment.InsuranceEmptyStateFragmentImpl_ResponseAdapter.InsuranceEmptyStateFragment.fromJson(reader, customScalarAdapters)
            if(_typename == null) {
                missingField(reader, "__typename")
            }
            return com.elsavia.apollo.queries.fragment.InsuranceHomeContractFragment.EmptyState(
                __typename = _typename,
                insuranceEmptyStateFragment = _insuranceEmptyStateFragment
            )
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.InsuranceHomeContractFragment.EmptyState) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            com.elsavia.apollo.queries.fragment.InsuranceEmptyStateFragmentImpl_ResponseAdapter.InsuranceEmptyStateFragment.toJson(writer, customScalarAdapters, value.insuranceEmptyStateFragment)
        }
    }

    /**
     * Same two-pass read as Pending, producing the actives list elements together with the
     * contract fragment.
     */
    object Active : Adapter<com.elsavia.apollo.queries.fragment.InsuranceHomeContractFragment.Active> {
        val RESPONSE_NAMES = listOf(
            "__typename"
        )

        @Throws(IOException::class, ParseException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.InsuranceHomeContractFragment.Active {
            var _typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment adapter reads the same object again from the start
            reader.rewind()
            // Relies on the same buffering from obj(true) as the other element adapters. Without
            // it, rewind would have no buffered object to replay.
            val _insuranceContractFragment = com.elsavia.apollo.queries.fragment.InsuranceContractFragmentImpl_ResponseAdapter.InsuranceContractFragment.fromJson(reader, customScalarAdapters)
            if(_typename == null) {
                missingField(reader, "__typename")
            }
            return com.elsavia.apollo.queries.fragment.InsuranceHomeContractFragment.Active(
                __typename = _typename,
                insuranceContractFragment = _insuranceContractFragment
            )
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.InsuranceHomeContractFragment.Active) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            com.elsavia.apollo.queries.fragment.InsuranceContractFragmentImpl_ResponseAdapter.InsuranceContractFragment.toJson(writer, customScalarAdapters, value.insuranceContractFragment)
        }
    }
}
