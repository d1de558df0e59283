/*
 * Converts the JSON response of the user-info query into GetUserInfoQuery.Data and back. The user
 * object is read twice: once for __typename, then again from its start through UserInfoFragment,
 * which reads the fragment's own fields. That second pass works only because Data wraps
 * GetUserInfo in obj(true), which buffers the object so reader.rewind() can return to its start.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.GetUserInfoQuery
import com.elsavia.data.models.graphql.fragment.UserInfoFragmentImpl_ResponseAdapter

object GetUserInfoQuery_ResponseAdapter {
  object Data : Adapter<GetUserInfoQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserInfoQuery.Data {
      var _userInfo: GetUserInfoQuery.GetUserInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nullable() wrapper accepts a JSON null. There is no missingField check for this
          // key, so both {"getUserInfo": null} and a response without the key give getUserInfo =
          // null.
          0 -> _userInfo = GetUserInfo.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetUserInfoQuery.Data(
        getUserInfo = _userInfo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetUserInfoQuery.Data
    ) {
      writer.name("getUserInfo")
      GetUserInfo.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.getUserInfo)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "getUserInfo"
    )
  }

  /**
   * The __typename pass and the fragment pass read the same object in that order. The rewind
   * between them depends on the buffering set up in Data.
   */
  object GetUserInfo : Adapter<GetUserInfoQuery.GetUserInfo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserInfoQuery.GetUserInfo {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // After the rewind, the fragment adapter starts again at the object's first key. It picks
      // out the fields it knows, and its own key list decides what it skips.
      val userInfoFragment = UserInfoFragmentImpl_ResponseAdapter.UserInfoFragment.fromJson(reader,
          customScalarAdapters)
      // The __typename check runs only after the fragment has parsed, so an error inside the
      // fragment is raised before a missing __typename would be.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return GetUserInfoQuery.GetUserInfo(
        __typename = __typename,
        userInfoFragment = userInfoFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetUserInfoQuery.GetUserInfo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the same object as __typename, so the output is one
      // flat object rather than a nested one.
      UserInfoFragmentImpl_ResponseAdapter.UserInfoFragment.toJson(writer, customScalarAdapters,
          value.userInfoFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }
}
