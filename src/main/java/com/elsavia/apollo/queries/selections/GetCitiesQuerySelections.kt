/*
 * Describes the getCities query, which looks up cities by the zipCode variable. It returns a
 * non-null list of non-null City objects, each read through the City fragment selections after
 * __typename. The nested list is declared before __root, which reads it during initialization.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.CityFragmentSelections
import com.elsavia.apollo.queries.type.City
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.Query

object GetCitiesQuerySelections {
    /**
     * Applied to each list element. The single possible type means the fragment fields apply to
     * every city.
     */
    private val __getCities = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "City", 
            possibleTypes = listOf("City")
        ).selections(CityFragmentSelections.__root).build()
    )

    /**
     * City.notNull().list().notNull() is [City!]!, so the result is never null and holds no null
     * entries, but it may be empty, for example for a zip code with no matching cities.
     */
    val __root = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "getCities", 
            type = City.type.notNull().list().notNull()
        ).arguments(listOf(
            CompiledArgument.Builder(Query.__getCities_zipCode)
                .value(CompiledVariable("zipCode")).build()
        )).selections(__getCities).build()
    )
}
