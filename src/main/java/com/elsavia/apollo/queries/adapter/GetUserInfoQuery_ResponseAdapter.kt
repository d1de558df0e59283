/*
 * Converts GetUserInfoQuery responses between JSON and Kotlin. The user object holds its
 * __typename together with fields that belong to a fragment, and a separate fragment adapter reads
 * those fields. Data reads the user through a buffered, nullable wrapper. That buffering is what
 * lets GetUserInfo read the same object twice: once for __typename, and again after rewind for the
 * fragment.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.GetUserInfoQuery
import com.elsavia.apollo.queries.fragment.UserInfoFragmentImpl_ResponseAdapter

object GetUserInfoQuery_ResponseAdapter {
  object Data : Adapter<GetUserInfoQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "getUserInfo"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserInfoQuery.Data {
      var _getUserInfo: GetUserInfoQuery.GetUserInfo? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object so that rewind() works inside GetUserInfo, and nullable()
          // lets a JSON null give a Data whose getUserInfo is null, since no missingField check
          // follows.
          0 -> _getUserInfo = GetUserInfoQuery_ResponseAdapter.GetUserInfo.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetUserInfoQuery.Data(
        getUserInfo = _getUserInfo
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserInfoQuery.Data) {
      writer.name("getUserInfo")
      GetUserInfoQuery_ResponseAdapter.GetUserInfo.obj(true).nullable().toJson(writer, customScalarAdapters, value.getUserInfo)
    }
  }

  object GetUserInfo : Adapter<GetUserInfoQuery.GetUserInfo> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserInfoQuery.GetUserInfo {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only __typename is wanted in this pass, and the fragment's fields are skipped here and
          // read after the rewind.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Moves back to the start of the buffered object so the fragment adapter sees every field,
      // including the ones the loop skipped.
      reader.rewind()
      val userInfoFragment = UserInfoFragmentImpl_ResponseAdapter.UserInfoFragment.fromJson(reader, customScalarAdapters)
      // This check runs after the fragment is read, but a missing __typename still throws before
      // anything is returned.
      if (__typename == null) missingField(reader, "__typename")
      return GetUserInfoQuery.GetUserInfo(
        __typename = __typename,
        userInfoFragment = userInfoFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserInfoQuery.GetUserInfo) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields into the same object, directly after __typename.
      UserInfoFragmentImpl_ResponseAdapter.UserInfoFragment.toJson(writer, customScalarAdapters, value.userInfoFragment)
    }
  }
}
