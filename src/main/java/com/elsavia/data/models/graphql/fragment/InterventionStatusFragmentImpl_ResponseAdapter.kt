/*
 * Converts InterventionStatusFragment to and from JSON name/value pairs, with the date passed
 * through the LocalDate custom scalar adapter. fromJson accepts the three keys in any order and
 * then requires all of them; toJson writes them in list order.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import org.threeten.bp.LocalDate

object InterventionStatusFragmentImpl_ResponseAdapter {
  object InterventionStatusFragment : Adapter<com.elsavia.data.models.graphql.fragment.InterventionStatusFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.InterventionStatusFragment {
      var _code: String? = null
      var _date: LocalDate? = null
      var _label: String? = null
      // The label makes clear that the break in the else branch leaves the while loop.
      loop@ while(true) {
        // Results 0 to 2 are positions in RESPONSE_NAMES; any other result ends reading.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _date = customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).fromJson(reader, customScalarAdapters)
          2 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      
      }
      // All three fields are required; for example, a missing "date" raises missingField for
      // "date".
      return com.elsavia.data.models.graphql.fragment.InterventionStatusFragment(
        code = _code ?: missingField(reader, "code"),
        date = _date ?: missingField(reader, "date"),
        label = _label ?: missingField(reader, "label")
      )
    }

    /**
     * Writes no object delimiters, which lets Status.toJson put these fields in the same object as
     * __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.InterventionStatusFragment) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("date")
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).toJson(writer, customScalarAdapters, value.date)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }

    /**
     * Reordering this list changes which branch in fromJson handles each key.
     */
    val RESPONSE_NAMES: List<String> = listOf("code", "date", "label")
  }
}
