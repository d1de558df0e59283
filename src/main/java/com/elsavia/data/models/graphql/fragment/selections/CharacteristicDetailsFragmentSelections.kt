/*
 * Selects the label, code, value and displayValue fields of the characteristic details fragment,
 * each typed String!, as compiled selections the Apollo runtime walks to match response or cache
 * data to this fragment.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString

public object CharacteristicDetailsFragmentSelections {
  /**
   * notNull() wraps each String type, so none of the four fields may be null, and there are no
   * nested selections.
   */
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
        name = "value",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "displayValue",
        type = GraphQLString.type.notNull()
      ).build()
  )
}
