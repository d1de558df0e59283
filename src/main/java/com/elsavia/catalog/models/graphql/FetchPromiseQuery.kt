/*
 * Describes a GraphQL query that fetches a product's delivery promise for an InputPromise, built
 * on Apollo's Query interface. The companion holds the operation text, id and name that id(),
 * document() and name() return. serializeVariables writes the request variables, and adapter()
 * parses the JSON reply into Data. Data nests an optional promise holding optional home and email
 * deliveries and a non-null list of store deliveries.
 */
package com.elsavia.catalog.models.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.elsavia.catalog.models.graphql.adapter.FetchPromiseQuery_ResponseAdapter
import com.elsavia.catalog.models.graphql.adapter.FetchPromiseQuery_VariablesAdapter
import com.elsavia.catalog.models.graphql.fragment.AmountFragment
import com.elsavia.catalog.models.graphql.selections.FetchPromiseQuerySelections
import com.elsavia.catalog.models.graphql.type.InputPromise
import org.threeten.bp.LocalDateTime
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_EXPRESSION", "LocalVariableName", "RemoveExplicitSuperQualifier", "PublicApiImplicitType")
public data class FetchPromiseQuery(
  public val input: InputPromise,
) : Query<FetchPromiseQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes the whole instance to the variables adapter; input is its only property.
    FetchPromiseQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the field-by-field Data adapter so it reads and writes a JSON object.
   */
  public override fun adapter(): Adapter<FetchPromiseQuery.Data> =
      FetchPromiseQuery_ResponseAdapter.Data.obj()

  /**
   * Ties the root selections to the schema's Query type; Apollo uses this to read and write this
   * query's data in its cache.
   */
  public override fun rootField(): CompiledField =
      CompiledField.Builder(
      name = "data",
      type = com.elsavia.catalog.models.graphql.type.Query.type
        )
        .selections(FetchPromiseQuerySelections.root)
        .build()

  public data class Data(
    public val getProductPromise: GetProductPromise?,
  ) : Query.Data

  public data class GetProductPromise(
    public val homeDelivery: HomeDelivery?,
    public val storeDeliveries: List<StoreDelivery>,
    public val emailDelivery: EmailDelivery?,
  )

  public data class HomeDelivery(
    public val availabilityStartDate: LocalDateTime,
    public val availabilityEndDate: LocalDateTime?,
    public val shippingCost: ShippingCost?,
  )

  /**
   * Both shipping-cost selections request __typename next to the AmountFragment spread, so
   * currencyCode and value are read through amountFragment.
   */
  public data class ShippingCost(
    public val __typename: String,
    public val amountFragment: AmountFragment,
  )

  /**
   * km is the only nullable property here, and availabilityStartDate is required.
   */
  public data class StoreDelivery(
    public val availabilityStartDate: LocalDateTime,
    public val isExpress: Boolean,
    public val km: Double?,
    public val siteId: String,
    public val storeLabel: String,
  )

  public data class EmailDelivery(
    public val availabilityEndDate: LocalDateTime?,
    public val availabilityStartDate: LocalDateTime,
    public val shippingCost: ShippingCost1?,
  )

  /**
   * Has the same shape as ShippingCost but is a separate class because it belongs to the
   * emailDelivery selection.
   */
  public data class ShippingCost1(
    public val __typename: String,
    public val amountFragment: AmountFragment,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "00bee1856a8cf4144ae5b6510c2d3822e60fa342b22261eedb3d811a14f88f33"

    /**
     * The data classes follow this text's field order and nullability, for example
     * availabilityEndDate before availabilityStartDate in emailDelivery. Editing the text means
     * updating the selections, the adapters and these classes as well.
     */
    public const val OPERATION_DOCUMENT: String =
        "query fetchPromise(\$input: InputPromise!) { getProductPromise(inputPromise: \$input) { homeDelivery { availabilityStartDate availabilityEndDate shippingCost { __typename ...AmountFragment } } storeDeliveries { availabilityStartDate isExpress km siteId storeLabel } emailDelivery { availabilityEndDate availabilityStartDate shippingCost { __typename ...AmountFragment } } } }  fragment AmountFragment on Amount { currencyCode value }"

    public const val OPERATION_NAME: String = "fetchPromise"
  }
}
