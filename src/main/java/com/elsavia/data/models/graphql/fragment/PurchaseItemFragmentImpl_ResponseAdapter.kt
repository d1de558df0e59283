/*
 * Converts a purchase item between a GraphQL JSON response and PurchaseItemFragment, in both
 * directions. The top-level adapter reads the scalar fields itself and hands its three nested
 * objects to the Buyback, Product and Status adapters, each wrapped with obj(true) so the nested
 * object is buffered. Each nested adapter first scans for __typename, then rewinds to the start of
 * the same object and lets a separate fragment adapter read it again, so one JSON object yields
 * two values. Writing mirrors this order, putting names and values into an object the caller has
 * already opened.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import org.threeten.bp.LocalDate

@Suppress(
    "NAME_SHADOWING",
    "UNUSED_ANONYMOUS_PARAMETER",
    "LocalVariableName",
    "RemoveExplicitTypeArguments",
    "NestedLambdaShadowedImplicitParameter",
    "PublicApiImplicitType",
    "RedundantVisibilityModifier",
    "RedundantUnitReturnType",
    "RemoveRedundantQualifierName",
    "UNUSED_PARAMETER",
    "CanBeVal",
    "PropertyName",
    "EnumEntryName",
    "ClassName",
    "FunctionName",
    "unused"
)
public object PurchaseItemFragmentImpl_ResponseAdapter {
  /**
   * Reads the buyback object twice, once for its __typename and once, after rewinding, through the
   * buyback fragment adapter, and combines both into one Buyback value.
   */
  public object Buyback : Adapter<com.elsavia.data.models.graphql.fragment.PurchaseItemFragment.Buyback> {
    /**
     * selectName returns the position in this list of the next matching key, or -1 once no listed
     * key remains.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.PurchaseItemFragment.Buyback {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Index 0 is __typename; any other result, such as -1, breaks out of the loop.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves the reader back to the start of this object so the fragment adapter sees all of its
      // keys; this relies on the object being buffered, which the parent's obj(true) does.
      reader.rewind()
      val buyBackFragment = BuyBackFragmentImpl_ResponseAdapter.BuyBackFragment.fromJson(reader, customScalarAdapters)
      // The __typename check comes after the fragment has been read, so an error inside the
      // fragment is raised first; missingField throws, and after this line __typename is
      // smart-cast to non-null.
      if (__typename == null) missingField(reader, "__typename")
      return com.elsavia.data.models.graphql.fragment.PurchaseItemFragment.Buyback(
        __typename = __typename,
        buyBackFragment = buyBackFragment
      )
    }

    /**
     * Writes __typename and then lets the fragment adapter add its fields to the same open object,
     * so the output is one flat object rather than a nested one.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.PurchaseItemFragment.Buyback) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      BuyBackFragmentImpl_ResponseAdapter.BuyBackFragment.toJson(writer, customScalarAdapters, value.buyBackFragment)
    }
  }

  /**
   * Maps the purchase item's twelve response keys to typed values and builds the fragment from
   * them.
   */
  public object PurchaseItemFragment : Adapter<com.elsavia.data.models.graphql.fragment.PurchaseItemFragment> {
    /**
     * Each name's position is the index matched in fromJson's when, so reordering or inserting a
     * name means renumbering those branches to match.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "product", "quantity", "status",
        "warrantyEndDate", "amountWithTaxes", "amountWithoutTaxes", "amountOfRecyclingTaxes",
        "amountOfPrivateCopyingTaxes", "packages", "isCanceled", "buyback")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.PurchaseItemFragment {
      // Every field starts as null, so after the loop a required field that is still null means
      // its key never arrived.
      var id: Int? = null
      var product: com.elsavia.data.models.graphql.fragment.PurchaseItemFragment.Product? = null
      var quantity: Int? = null
      var status: com.elsavia.data.models.graphql.fragment.PurchaseItemFragment.Status? = null
      var warrantyEndDate: LocalDate? = null
      var amountWithTaxes: Double? = null
      var amountWithoutTaxes: Double? = null
      var amountOfRecyclingTaxes: Double? = null
      var amountOfPrivateCopyingTaxes: Double? = null
      var packages: List<String>? = null
      var isCanceled: Boolean? = null
      var buyback: com.elsavia.data.models.graphql.fragment.PurchaseItemFragment.Buyback? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the product object so Product.fromJson can rewind and read it twice;
          // unlike status and buyback, it has no nullable() wrapper.
          1 -> product = Product.obj(true).fromJson(reader, customScalarAdapters)
          2 -> quantity = IntAdapter.fromJson(reader, customScalarAdapters)
          // status may be JSON null or absent; both leave it null, and it has no missingField
          // check below.
          3 -> status = Status.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // The LocalDate custom scalar is decoded by the adapter registered in
          // customScalarAdapters for that schema type, producing a threeten LocalDate; null is
          // allowed.
          4 -> warrantyEndDate =
              customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().fromJson(reader, customScalarAdapters)
          5 -> amountWithTaxes = DoubleAdapter.fromJson(reader, customScalarAdapters)
          6 -> amountWithoutTaxes = DoubleAdapter.fromJson(reader, customScalarAdapters)
          7 -> amountOfRecyclingTaxes = DoubleAdapter.fromJson(reader, customScalarAdapters)
          8 -> amountOfPrivateCopyingTaxes = DoubleAdapter.fromJson(reader, customScalarAdapters)
          // packages must be a list of strings; an empty list is accepted and is distinct from an
          // absent key, which fails the check below.
          9 -> packages = StringAdapter.list().fromJson(reader, customScalarAdapters)
          10 -> isCanceled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // buyback is optional in the same way as status, so null and an absent key both leave it
          // null.
          11 -> buyback = Buyback.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Each required field is checked in this order and missingField throws on the first one
      // absent; for example, a response with id 7 and quantity 2 but no product key fails on
      // product before quantity or any amount is checked.
      if (id == null) missingField(reader, "id")
      if (product == null) missingField(reader, "product")
      if (quantity == null) missingField(reader, "quantity")
      if (amountWithTaxes == null) missingField(reader, "amountWithTaxes")
      if (amountWithoutTaxes == null) missingField(reader, "amountWithoutTaxes")
      if (amountOfRecyclingTaxes == null) missingField(reader, "amountOfRecyclingTaxes")
      if (amountOfPrivateCopyingTaxes == null) missingField(reader, "amountOfPrivateCopyingTaxes")
      if (packages == null) missingField(reader, "packages")
      if (isCanceled == null) missingField(reader, "isCanceled")
      // status, warrantyEndDate and buyback pass through unchecked, so each is null whenever its
      // key was absent or null.
      return com.elsavia.data.models.graphql.fragment.PurchaseItemFragment(
        id = id,
        product = product,
        quantity = quantity,
        status = status,
        warrantyEndDate = warrantyEndDate,
        amountWithTaxes = amountWithTaxes,
        amountWithoutTaxes = amountWithoutTaxes,
        amountOfRecyclingTaxes = amountOfRecyclingTaxes,
        amountOfPrivateCopyingTaxes = amountOfPrivateCopyingTaxes,
        packages = packages,
        isCanceled = isCanceled,
        buyback = buyback
      )
    }

    /**
     * Writes the fields in the same order as RESPONSE_NAMES, each name just before its value; the
     * surrounding braces come from the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.PurchaseItemFragment) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("product")
      // The same obj(true) wrappers as in fromJson open and close the nested object around the
      // inner adapter's output.
      Product.obj(true).toJson(writer, customScalarAdapters, value.product)
      writer.name("quantity")
      IntAdapter.toJson(writer, customScalarAdapters, value.quantity)
      writer.name("status")
      // A null status is written as a JSON null, so the status key is always present in the
      // output.
      Status.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.status)
      writer.name("warrantyEndDate")
      // Uses the same registered LocalDate adapter as fromJson, so a written date reads back the
      // same only if that adapter's two directions agree.
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().toJson(writer, customScalarAdapters, value.warrantyEndDate)
      writer.name("amountWithTaxes")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.amountWithTaxes)
      writer.name("amountWithoutTaxes")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.amountWithoutTaxes)
      writer.name("amountOfRecyclingTaxes")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.amountOfRecyclingTaxes)
      writer.name("amountOfPrivateCopyingTaxes")
      DoubleAdapter.toJson(writer, customScalarAdapters,
          value.amountOfPrivateCopyingTaxes)
      writer.name("packages")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.packages)
      writer.name("isCanceled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isCanceled)
      writer.name("buyback")
      Buyback.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.buyback)
    }
  }

  /**
   * Follows the same two-pass pattern as Buyback: it scans for __typename, rewinds, and then the
   * purchase product fragment adapter reads the whole object.
   */
  public object Product : Adapter<com.elsavia.data.models.graphql.fragment.PurchaseItemFragment.Product> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.PurchaseItemFragment.Product {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The scan has already reached the end of the object, so without rewinding the fragment
      // adapter would find no keys left.
      reader.rewind()
      val purchaseProductFragment = PurchaseProductFragmentImpl_ResponseAdapter.PurchaseProductFragment.fromJson(reader, customScalarAdapters)
      if (__typename == null) missingField(reader, "__typename")
      return com.elsavia.data.models.graphql.fragment.PurchaseItemFragment.Product(
        __typename = __typename,
        purchaseProductFragment = purchaseProductFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.PurchaseItemFragment.Product) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PurchaseProductFragmentImpl_ResponseAdapter.PurchaseProductFragment.toJson(writer, customScalarAdapters, value.purchaseProductFragment)
    }
  }

  /**
   * Follows the same two-pass pattern, feeding the status object to the purchase item status
   * fragment adapter.
   */
  public object Status : Adapter<com.elsavia.data.models.graphql.fragment.PurchaseItemFragment.Status> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.PurchaseItemFragment.Status {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val purchaseItemStatusFragment = PurchaseItemStatusFragmentImpl_ResponseAdapter.PurchaseItemStatusFragment.fromJson(reader, customScalarAdapters)
      // As in the other nested adapters, a missing __typename is reported only after the fragment
      // has been parsed.
      if (__typename == null) missingField(reader, "__typename")
      return com.elsavia.data.models.graphql.fragment.PurchaseItemFragment.Status(
        __typename = __typename,
        purchaseItemStatusFragment = purchaseItemStatusFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.PurchaseItemFragment.Status) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PurchaseItemStatusFragmentImpl_ResponseAdapter.PurchaseItemStatusFragment.toJson(writer, customScalarAdapters, value.purchaseItemStatusFragment)
    }
  }
}
