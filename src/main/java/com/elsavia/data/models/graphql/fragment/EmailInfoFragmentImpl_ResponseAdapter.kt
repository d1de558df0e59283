/*
 * Converts EmailInfoFragment to and from JSON. fromJson reads __typename and email, then rewinds
 * the reader to the start of the same object and passes all of it to
 * UserContactFragmentImpl_ResponseAdapter, so the contact fragment sees every field, including the
 * two just read. toJson writes the two strings and then lets the contact fragment add its own
 * fields to the same object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.StringAdapter

object EmailInfoFragmentImpl_ResponseAdapter {
  object EmailInfoFragment : Adapter<com.elsavia.data.models.graphql.fragment.EmailInfoFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "email"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.EmailInfoFragment {
      var _typename: String? = null
      var email: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> email = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop above has already used up the object, so the reader must be able to replay it for
      // the contact fragment.
      reader.rewind()
      val userContactFragment = UserContactFragmentImpl_ResponseAdapter.UserContactFragment.fromJson(reader, customScalarAdapters)
      // If either string was never seen, missingField throws.
      return com.elsavia.data.models.graphql.fragment.EmailInfoFragment(
        __typename = _typename ?: missingField(reader, "__typename"),
        email = email ?: missingField(reader, "email"),
        userContactFragment = userContactFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.EmailInfoFragment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("email")
      StringAdapter.toJson(writer, customScalarAdapters, value.email)
      UserContactFragmentImpl_ResponseAdapter.UserContactFragment.toJson(writer, customScalarAdapters, value.userContactFragment)
    }
  }
}
