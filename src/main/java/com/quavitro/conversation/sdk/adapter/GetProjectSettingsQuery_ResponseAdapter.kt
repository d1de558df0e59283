/*
 * Converts the project settings query's JSON response to and from Kotlin objects along the path
 * Data to Project to Settings, with each level read by its own adapter through an obj() wrapper.
 * Both project and settings are optional and become null when they are absent or null in the JSON.
 * The single setting inside, isSatisfactionSurveyEnabled, is required. Settings is declared before
 * Project but is only referenced by it, so the declaration order has no effect.
 */
package com.quavitro.conversation.sdk.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.quavitro.conversation.proguarded.MissingFieldErrors
import com.quavitro.conversation.sdk.GetProjectSettingsQuery

object GetProjectSettingsQuery_ResponseAdapter {
  object Data : Adapter<GetProjectSettingsQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "project"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProjectSettingsQuery.Data {
      var _project: GetProjectSettingsQuery.Project? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Example: {"project":null} and {} both give Data(null), while {"project":{}} gives a
          // Project whose settings is null.
          0 -> _project = Project.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetProjectSettingsQuery.Data(
      _project)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProjectSettingsQuery.Data) {
      writer.name("project")
      Project.obj().nullable().toJson(writer, customScalarAdapters, value.project)
    }
  }

  object Settings : Adapter<GetProjectSettingsQuery.Settings> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "isSatisfactionSurveyEnabled"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProjectSettingsQuery.Settings {
      var _isSatisfactionSurveyEnabled: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isSatisfactionSurveyEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing key is an error here: {"isSatisfactionSurveyEnabled":true} reads, {} throws. A
      // non-null Settings therefore always holds a real flag.
      return GetProjectSettingsQuery.Settings(
        _isSatisfactionSurveyEnabled ?: throw MissingFieldErrors.missingFieldError(reader, "isSatisfactionSurveyEnabled")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProjectSettingsQuery.Settings) {
      writer.name("isSatisfactionSurveyEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSatisfactionSurveyEnabled)
    }
  }

  object Project : Adapter<GetProjectSettingsQuery.Project> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "settings"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProjectSettingsQuery.Project {
      var _settings: GetProjectSettingsQuery.Settings? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This field is nullable, unlike the flag inside it, so a project without settings is
          // accepted.
          0 -> _settings = Settings.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetProjectSettingsQuery.Project(
      _settings)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProjectSettingsQuery.Project) {
      // A null settings is written as JSON null, which the nullable reader turns back into null.
      writer.name("settings")
      Settings.obj().nullable().toJson(writer, customScalarAdapters, value.settings)
    }
  }
}
