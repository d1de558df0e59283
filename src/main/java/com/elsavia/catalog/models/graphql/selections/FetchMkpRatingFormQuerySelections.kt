package com.elsavia.catalog.models.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.MarketplaceAssessment
import com.elsavia.catalog.models.graphql.type.MarketplaceEvaluationForm

/**
 * A list of possible selections for the FetchMkpRatingFormQuery operation.
 */
object FetchMkpRatingFormQuerySelections {
    /**
     * A list of possible selections for the `... on MarketplaceBooleanAssessment` inline fragment within `assessments`.
     */
    private val __onMarketplaceBooleanAssessment = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "code",
            type = GraphQLString.type
                .notNull()
        ).build(),
        CompiledField.Builder(
            name = "label",
            type = GraphQLString.type
                .notNull()
        ).build()
    )

    /**
     * A list of possible selections for the `... on MarketplaceGradeAssessment` inline fragment within `assessments`.
     */
    private val __onMarketplaceGradeAssessment = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "code",
            type = GraphQLString.type
                .notNull()
        ).build(),
        CompiledField.Builder(
            name = "label",
            type = GraphQLString.type
                .notNull()
        ).build()
    )

    /**
     * A list of possible selections for the `assessments` field, which is part of the `MarketplaceEvaluationForm` type.
     */
    private val __assessments = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type
                .notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "MarketplaceBooleanAssessment",
            possibleTypes = listOf("MarketplaceBooleanAssessment")
        ).selections(__onMarketplaceBooleanAssessment).build(),
        CompiledFragment.Builder(
            typeCondition = "MarketplaceGradeAssessment",
            possibleTypes = listOf("MarketplaceGradeAssessment")
        ).selections(__onMarketplaceGradeAssessment).build()
    )

    /**
     * A list of possible selections for the `getMarketplaceAssessmentsByOrderId` field, which is part of the `Query` type.
     */
    private val __getMarketplaceAssessmentsByOrderId = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "assessments",
            type = MarketplaceAssessment.type.notNull()
                .list()
                .notNull()
        ).selections(__assessments).build()
    )

    /**
     * A list of possible top level fields for the FetchMkpRatingFormQuery operation.
     */
    val root = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "getMarketplaceAssessmentsByOrderId",
            type = MarketplaceEvaluationForm.type
                .notNull()
        ).arguments(
            listOf(
                CompiledArgument(
                    name = "saleId",
                    value = CompiledVariable("purchaseId")
                )
            )
        ).selections(__getMarketplaceAssessmentsByOrderId).build()
    )
}
