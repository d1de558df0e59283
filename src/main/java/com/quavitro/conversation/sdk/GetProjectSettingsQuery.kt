/*
 * Apollo query for a project's settings, of which it reads only isSatisfactionSurveyEnabled. The
 * projectId property is the one variable: serializeVariables writes it as the $projectId Int that
 * the document declares. adapter() parses the reply into the nested Data, Project and Settings
 * classes, and rootField() ties the reply to its selection tree.
 */
package com.quavitro.conversation.sdk

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.quavitro.conversation.sdk.adapter.GetProjectSettingsQuery_ResponseAdapter
import com.quavitro.conversation.sdk.selections.GetProjectSettingsQuerySelections

/**
 * The settings of the project: whether the satisfaction survey is on.
 */
data class GetProjectSettingsQuery(
  val projectId: Int,
) : Query<GetProjectSettingsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The name written here must match $projectId in OPERATION_DOCUMENT, or the server rejects the
    // request for a missing non-null variable.
    writer.name("projectId")
    com.apollographql.apollo.api.IntAdapter.toJson(writer, customScalarAdapters, projectId)
  }

  override fun adapter(): Adapter<Data> = GetProjectSettingsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.quavitro.conversation.sdk.type.Query.type
  )
  .selections(selections = GetProjectSettingsQuerySelections.projectSettingsFields)
  .build()

  /**
   * Both project and its settings can be null, so a reader needs two null checks before reaching
   * the flag; for example, a project with no settings gives Data(Project(null)).
   */
  data class Data(
    val project: Project?,
  ) : Query.Data

  data class Project(
    val settings: Settings?,
  )

  data class Settings(
    val isSatisfactionSurveyEnabled: Boolean,
  )

  companion object {
    const val OPERATION_ID: String = "2bec1a9321b2a062f51b5df2af5ac5c9f260a7107fc2e75e0ee5d3f35abcaca8"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * query getProjectSettings($projectId: Int!) { project(projectId: $projectId) { settings { isSatisfactionSurveyEnabled } } }
     */
    val OPERATION_DOCUMENT: String
      get() = "query getProjectSettings(\$projectId: Int!) { project(projectId: \$projectId) { settings { isSatisfactionSurveyEnabled } } }"

    const val OPERATION_NAME: String = "getProjectSettings"
  }
}
