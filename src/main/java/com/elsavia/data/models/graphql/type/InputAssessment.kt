/*
 * GraphQL input carrying an assessment code and its response, both required strings.
 */
package com.elsavia.data.models.graphql.type

data class InputAssessment(
  val code: String,
  val response: String,
)
