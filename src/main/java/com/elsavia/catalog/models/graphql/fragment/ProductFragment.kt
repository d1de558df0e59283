/*
 * Models a product's GraphQL fragment data as immutable value classes, with recommendations,
 * characteristic groups, media and service categories nested under ProductFragment and a
 * ProductSummaryFragment embedded beside its own fields.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Fragment
import com.elsavia.catalog.models.graphql.type.ProductRecommendationType

/**
 * As an Apollo Fragment.Data it can serve as a fragment's data type; data class equality compares
 * all twelve fields, with lists compared element by element.
 */
data class ProductFragment(
    val __typename: String,
    val isVirtual: Boolean,
    val description: String?,
    val recommendations: List<Recommendation>,
    val notices: List<String>,
    val europeanProductFiche: List<String>,
    val productFiche: List<String>,
    val pictos: List<String>,
    val characteristicsGroups: List<CharacteristicsGroup>,
    val media: Media?,
    val services: Services?,
    val productSummaryFragment: ProductSummaryFragment,
) : Fragment.Data {
    data class Recommendation(
        val widgetId: String,
        val type: ProductRecommendationType,
    )

    data class CharacteristicsGroup(
        val code: String,
        val label: String,
        val details: List<Detail>,
    )

    data class Media(
        val videos: List<String>,
        val energeticArrow: String?,
        val reparability: Reparability?,
    )

    data class Services(
        val serviceCategories: List<ServiceCategory>,
    )

    data class Detail(
        val code: String,
        val displayValue: String,
        val label: String,
        val value: String,
    )

    data class Reparability(
        val image: String,
        val pdf: String?,
    )

    /**
     * Nothing here ties __typename to which branch is set: both, either or neither may be
     * non-null, so callers must check each.
     */
    data class ServiceCategory(
        val __typename: String,
        val onInsuranceServiceCategory: OnInsuranceServiceCategory?,
        val onWarrantyServiceCategory: OnWarrantyServiceCategory?,
    )

    data class OnInsuranceServiceCategory(
        val code: String,
        val values: List<Value>,
    )

    data class Value(
        val __typename: String,
        val duration: Int,
        val serviceFragment: ServiceFragment?,
    )

    data class OnWarrantyServiceCategory(
        val code: String,
        val values: List<Value1>,
        val legalWarranty: LegalWarranty?,
    )

    /**
     * Shares Value's fields but is a distinct class, so a Value and a Value1 never compare equal
     * and cannot stand in for each other.
     */
    data class Value1(
        val __typename: String,
        val duration: Int,
        val serviceFragment: ServiceFragment?,
    )

    data class LegalWarranty(
        val duration: Int,
        val includeMovement: Boolean,
    )

}
