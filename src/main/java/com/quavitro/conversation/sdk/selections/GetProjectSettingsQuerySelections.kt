/*
 * Describes the selection for a project. The project field takes the projectId variable and reads
 * only the non-null isSatisfactionSurveyEnabled flag from its settings. Both project and settings
 * are nullable, so the flag can be absent from a response even though it is non-null wherever its
 * parent is present.
 */
package com.quavitro.conversation.sdk.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLBoolean
import com.quavitro.conversation.sdk.type.Project
import com.quavitro.conversation.sdk.type.ProjectSettings
import com.quavitro.conversation.sdk.type.Query

object GetProjectSettingsQuerySelections {
    /**
     * The argument is bound through Query.projectProjectId, which ties the projectId variable to
     * the project field's argument definition. To read more settings, add fields to the inner
     * settings list.
     */
    val projectSettingsFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "project",
            type = Project.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(Query.projectProjectId)
                    .value(CompiledVariable("projectId")).build()
            )
        ).selections(
            listOf(
                CompiledField.Builder(
                    name = "settings",
                    type = ProjectSettings.type
                ).selections(
                    listOf(
                        CompiledField.Builder(
                            name = "isSatisfactionSurveyEnabled",
                            type = GraphQLBoolean.type.notNull()
                        ).build()
                    )
                ).build()
            )
        ).build()
    )
}
