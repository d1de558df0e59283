/*
 * Reads and writes EmailInfoFragment as JSON. fromJson collects __typename and email, rewinds the
 * reader, and then lets the UserContactFragment adapter read the same object. toJson writes both
 * strings and then the contact fragment's fields into one object.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object EmailInfoFragmentImpl_ResponseAdapter {
  object EmailInfoFragment : Adapter<com.elsavia.apollo.queries.fragment.EmailInfoFragment> {
    /**
     * The when branches below match positions 0 and 1 in this list.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "email"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.EmailInfoFragment {
      var __typename: String? = null
      var email: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> email = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding needs a reader that can replay this object, such as a buffered one, so the
      // contact adapter can start again from its first field.
      reader.rewind()
      val userContactFragment =
              UserContactFragmentImpl_ResponseAdapter.UserContactFragment.fromJson(reader,
              customScalarAdapters)
      // Both strings are required, and missingField throws, so neither !! can fail. These checks
      // run only after the contact fragment has parsed.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      if (email == null) {
        missingField(reader, "email")
      }
      return com.elsavia.apollo.queries.fragment.EmailInfoFragment(
        __typename = __typename!!,
        email = email!!,
        userContactFragment = userContactFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.EmailInfoFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("email")
      StringAdapter.toJson(writer, customScalarAdapters, value.email)
      // The contact fields join __typename and email in the object the caller has already opened.
      UserContactFragmentImpl_ResponseAdapter.UserContactFragment.toJson(writer,
          customScalarAdapters, value.userContactFragment)
    }
  }
}
