/*
 * Writes the variables of FindSiteByGeoQuery as JSON: the single siteFilter entry is a name
 * followed by the filter object that SiteFilterGraphql_InputAdapter builds from value.siteFilter.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.FindSiteByGeoQuery
import com.elsavia.data.models.graphql.type.adapter.SiteFilterGraphql_InputAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName", "PrivatePropertyName", "ClassName", "RedundantSuspendModifier", "FunctionName", "DEPRECATION")
object FindSiteByGeoQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: FindSiteByGeoQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Only a name and a value are written here, so the call must come inside a JSON object the
    // caller has already opened; obj() adds the braces around the filter's own fields.
    writer.name("siteFilter")
    SiteFilterGraphql_InputAdapter.obj().toJson(writer, customScalarAdapters, value.siteFilter)
  }
}
