/*
 * Describes, as Apollo compiled selection trees, which fields a product fragment reads from a
 * GraphQL response: scalars, nested objects, lists, and branches chosen by the concrete type of
 * each service category. Each private list is the child selection set of one object field, and
 * root joins them into the top-level set. Nothing here runs a query; the lists are static data
 * used when Apollo reads a response. The init block builds every child list before the parent that
 * passes it to selections(), because a parent built first would capture a list that has not been
 * assigned yet.
 */
package com.elsavia.catalog.models.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.type.AnyServiceCategory
import com.elsavia.catalog.models.graphql.type.CharacteristicDetails
import com.elsavia.catalog.models.graphql.type.CharacteristicsGroup
import com.elsavia.catalog.models.graphql.type.GraphQLBoolean
import com.elsavia.catalog.models.graphql.type.GraphQLInt
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.InsuranceService
import com.elsavia.catalog.models.graphql.type.LegalWarranty
import com.elsavia.catalog.models.graphql.type.MediaProduct
import com.elsavia.catalog.models.graphql.type.ProductRecommendation
import com.elsavia.catalog.models.graphql.type.ProductRecommendationType
import com.elsavia.catalog.models.graphql.type.Reparability
import com.elsavia.catalog.models.graphql.type.Services
import com.elsavia.catalog.models.graphql.type.WarrantyService

/**
 * Kotlin initializes an object on first access, so reading root builds this whole tree once. That
 * first read also forces ServiceFragmentSelections and ProductSummaryFragmentSelections to
 * initialize, because this tree references their root lists.
 */
object ProductFragmentSelections {
  private val recommendations: List<CompiledSelection>

  private val details: List<CompiledSelection>

  private val characteristicsGroups: List<CompiledSelection>

  private val reparability: List<CompiledSelection>

  private val media: List<CompiledSelection>

  /**
   * values and values1 hold the same selections. values is attached to the InsuranceService items
   * and values1 to the WarrantyService items, so each list field has its own child set.
   */
  private val values: List<CompiledSelection>

  private val onInsuranceServiceCategory: List<CompiledSelection>

  private val values1: List<CompiledSelection>

  private val legalWarranty: List<CompiledSelection>

  private val onWarrantyServiceCategory: List<CompiledSelection>

  private val serviceCategories: List<CompiledSelection>

  private val services: List<CompiledSelection>

  /**
   * root is the only public member. ProductInStoreFragmentSelections embeds it under its own
   * Product fragment.
   */
  val root: List<CompiledSelection>
  init {
    recommendations = listOf(
      CompiledField.Builder("widgetId",
          GraphQLString.type.notNull()).
          build(),
      CompiledField.Builder("type",
          ProductRecommendationType.type.notNull()).
          build()
    )    
    // All four detail fields are typed non-null strings, so each characteristic detail in a
    // response is expected to carry code, displayValue, label and value.
    details = listOf(
      CompiledField.Builder("code",
          GraphQLString.type.notNull()).
          build(),
      CompiledField.Builder("displayValue",
          GraphQLString.type.notNull()).
          build(),
      CompiledField.Builder("label",
          GraphQLString.type.notNull()).
          build(),
      CompiledField.Builder("value",
          GraphQLString.type.notNull()).
          build()
    )    
    // notNull().list().notNull() reads as [CharacteristicDetails!]!: neither the list nor any
    // element may be null, though an empty list is still valid.
    characteristicsGroups = listOf(
      CompiledField.Builder("code",
          GraphQLString.type.notNull()).
          build(),
      CompiledField.Builder("label",
          GraphQLString.type.notNull()).
          build(),
      CompiledField.Builder("details",
          CharacteristicDetails.type.notNull().list().notNull()).
          selections(ProductFragmentSelections.details).
          build()
    )    
    // pdf is nullable while image is not, so a reparability block can carry an image with no PDF.
    reparability = listOf(
      CompiledField.Builder("image",
          GraphQLString.type.notNull()).
          build(),
      CompiledField.Builder("pdf", GraphQLString.type).
          build()
    )    
    // media combines a required list of video strings with a nullable energeticArrow string and a
    // nullable reparability object. The children of that object come from the reparability list
    // built just above.
    media = listOf(
      CompiledField.Builder("videos",
          GraphQLString.type.notNull().list().notNull()).
          build(),
      CompiledField.Builder("energeticArrow", GraphQLString.type).
          build(),
      CompiledField.Builder("reparability", Reparability.type).
          selections(ProductFragmentSelections.reparability).
          build()
    )    
    // __typename is selected next to the ServiceInterface fragment so the parser can check whether
    // an item's concrete type is InsuranceService or WarrantyService before it applies
    // ServiceFragmentSelections.root. duration sits outside the fragment and is read for every
    // item.
    values = listOf(
      CompiledField.Builder("__typename",
          GraphQLString.type.notNull()).
          build(),
      CompiledFragment.Builder(
          "ServiceInterface",
          listOf(
            "InsuranceService", 
            "WarrantyService"
          )
      ).selections(ServiceFragmentSelections.root).
          build(),
      CompiledField.Builder("duration",
          GraphQLInt.type.notNull()).
          build()
    )    
    onInsuranceServiceCategory = listOf(
      CompiledField.Builder("code",
          GraphQLString.type.notNull()).
          build(),
      CompiledField.Builder("values",
          InsuranceService.type.notNull().list().notNull()).
          selections(ProductFragmentSelections.values).
          build()
    )    
    values1 = listOf(
      CompiledField.Builder("__typename",
          GraphQLString.type.notNull()).
          build(),
      CompiledFragment.Builder(
          "ServiceInterface",
          listOf(
            "InsuranceService", 
            "WarrantyService"
          )
      ).selections(ServiceFragmentSelections.root).
          build(),
      CompiledField.Builder("duration",
          GraphQLInt.type.notNull()).
          build()
    )    
    // Both fields here are required. The legalWarranty field that uses them is nullable, though,
    // so the whole block may be absent.
    legalWarranty = listOf(
      CompiledField.Builder("duration",
          GraphQLInt.type.notNull()).
          build(),
      CompiledField.Builder("includeMovement", GraphQLBoolean.type.notNull()).
          build()
    )    
    // Warranty categories select an optional legalWarranty object in addition to code and values.
    // Insurance categories do not select it.
    onWarrantyServiceCategory = listOf(
      CompiledField.Builder("code",
          GraphQLString.type.notNull()).
          build(),
      CompiledField.Builder("values",
          WarrantyService.type.notNull().list().notNull()).
          selections(ProductFragmentSelections.values1).
          build(),
      CompiledField.Builder("legalWarranty", LegalWarranty.type).
          selections(ProductFragmentSelections.legalWarranty).
          build()
    )    
    // Each serviceCategories element is routed by its __typename. An InsuranceServiceCategory item
    // gets the fields of onInsuranceServiceCategory, and a WarrantyServiceCategory item gets those
    // of onWarrantyServiceCategory. An item of any other type gets only __typename.
    serviceCategories = listOf(
      CompiledField.Builder("__typename",
          GraphQLString.type.notNull()).
          build(),
      CompiledFragment.Builder(
          "InsuranceServiceCategory",
          listOf(
            "InsuranceServiceCategory"
          )
      ).selections(ProductFragmentSelections.onInsuranceServiceCategory).
          build(),
      CompiledFragment.Builder(
          "WarrantyServiceCategory",
          listOf(
            "WarrantyServiceCategory"
          )
      ).selections(ProductFragmentSelections.onWarrantyServiceCategory).
          build()
    )    
    // services holds a single required list of AnyServiceCategory items. The services field itself
    // is nullable in root, so a product may have no services block at all.
    services = listOf(
      CompiledField.Builder("serviceCategories",
          AnyServiceCategory.type.notNull().list().notNull()).
          selections(ProductFragmentSelections.serviceCategories).
          build()
    )    
    // Built last because it references recommendations, characteristicsGroups, media and services.
    // __typename plus the Product fragment pull in the fields of
    // ProductSummaryFragmentSelections.root. The remaining entries add the detail fields:
    // isVirtual is required, description is nullable, and the string lists are non-null lists of
    // non-null items.
    root = listOf(
      CompiledField.Builder("__typename",
          GraphQLString.type.notNull()).
          build(),
      CompiledFragment.Builder(
          "Product",
          listOf(
            "Product"
          )
      ).selections(ProductSummaryFragmentSelections.root).
          build(),
      CompiledField.Builder("isVirtual",
          GraphQLBoolean.type.notNull()).
          build(),
      CompiledField.Builder("description", GraphQLString.type).
          build(),
      CompiledField.Builder("recommendations",
          ProductRecommendation.type.notNull().list().notNull()).
          selections(ProductFragmentSelections.recommendations).
          build(),
      CompiledField.Builder("notices",
          GraphQLString.type.notNull().list().notNull()).
          build(),
      CompiledField.Builder("europeanProductFiche",
          GraphQLString.type.notNull().list().notNull()).
          build(),
      CompiledField.Builder("productFiche",
          GraphQLString.type.notNull().list().notNull()).
          build(),
      CompiledField.Builder("pictos",
          GraphQLString.type.notNull().list().notNull()).
          build(),
      CompiledField.Builder("characteristicsGroups",
          CharacteristicsGroup.type.notNull().list().notNull()).
          selections(ProductFragmentSelections.characteristicsGroups).
          build(),
      CompiledField.Builder("media", MediaProduct.type).
          selections(ProductFragmentSelections.media).
          build(),
      CompiledField.Builder("services", Services.type).
          selections(ProductFragmentSelections.services).
          build()
    )  }
}
