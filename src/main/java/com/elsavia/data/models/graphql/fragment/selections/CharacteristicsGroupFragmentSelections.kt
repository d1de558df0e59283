/*
 * Describes the characteristics group fragment: a label, a code and a non-null details list whose
 * items are read through the characteristic details fragment's selections. The private __details
 * list is handed to the details field, and because the object's properties initialize top to
 * bottom, __details must stay above __root.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.CharacteristicDetails
import com.elsavia.data.models.graphql.type.GraphQLString

public object CharacteristicsGroupFragmentSelections {
  /**
   * __typename is selected beside the fragment spread so the runtime can check each details item
   * against the possible types before applying the spread.
   */
  private val __details: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "CharacteristicDetails",
        possibleTypes = listOf("CharacteristicDetails")
      ).selections(CharacteristicDetailsFragmentSelections.__root).build()
  )

  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "label",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "code",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "details",
        type = CharacteristicDetails.type.notNull().list().notNull()
      ).selections(__details).build()
  )
}
