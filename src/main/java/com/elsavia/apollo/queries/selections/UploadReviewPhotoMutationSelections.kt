/*
 * Compiled selection for the uploadReviewPhoto mutation. The photo variable is passed as its only
 * argument, and only photoUrl is read back from the result object.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.Mutation
import com.elsavia.apollo.queries.type.UploadReviewPhotoResult

public object UploadReviewPhotoMutationSelections {
  /**
   * There is no fragment here, so __typename is not selected. The single field is a non-null
   * String.
   */
  private val __uploadReviewPhoto: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "photoUrl",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The photo argument defined on Mutation takes the variable photo. The result type
   * UploadReviewPhotoResult is declared non-null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "uploadReviewPhoto",
      type = UploadReviewPhotoResult.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        Mutation.__uploadReviewPhoto_photo
      ).value(CompiledVariable("photo")
      ).build()
    )).selections(__uploadReviewPhoto).build()
  )
}
