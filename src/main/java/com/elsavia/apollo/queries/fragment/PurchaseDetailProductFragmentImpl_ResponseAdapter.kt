/*
 * Converts the JSON of one purchased product line to and from the PurchaseDetailProductFragment
 * model and the small wrapper types nested in it. The PurchaseDetailProductFragment adapter reads
 * fields by name in a loop and hands each nested object field to a wrapper adapter (Action,
 * Amount, Status, Tax and the rest) through the obj, list and nullable combinators. Each wrapper
 * reads only __typename, rewinds the reader and passes the same JSON object to another fragment's
 * adapter, so every nested object is read twice. Writing goes the other way: each wrapper puts
 * __typename and then the inner fragment's fields into the one object that its parent opened.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGLocalDate
import elsavia.network.adapters.BLGLocalDateAdapter
import elsavia.network.adapters.BLGLocalDateTime
import elsavia.network.adapters.BLGLocalDateTimeAdapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Groups the adapters for the fragment and its nested types; the fragment's adapter refers to the
 * wrapper objects by their short names, so they must stay in this object.
 */
object PurchaseDetailProductFragmentImpl_ResponseAdapter {
  
  /**
   * Adapter for one element of the actions list. It keeps its own __typename and holds the fields
   * shared with the action item fragment in actionItemFragment.
   */
  object Action : Adapter<com.elsavia.apollo.queries.fragment.PurchaseDetailProductFragment.Action> {
    /**
     * Only __typename is matched here; every other field in the object is left for the inner
     * fragment adapter, which reads it after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")
    
    /**
     * Reads __typename, rewinds to the start of the same object, then parses it again as an action
     * item fragment. The parent calls this through Action.obj(true), which buffers the object so
     * the rewind has something to go back to.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.PurchaseDetailProductFragment.Action {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind the inner adapter would start after the fields already consumed and
      // could miss any of them that came before or with __typename.
      reader.rewind()
      val actionItemFragment =
          ActionItemFragmentImpl_ResponseAdapter.ActionItemFragment.fromJson(reader,
          customScalarAdapters)
      // The check comes after the inner parse, so an object without __typename is still read in
      // full before missingField throws.
      if (__typename == null) missingField(reader, "__typename")
      return com.elsavia.apollo.queries.fragment.PurchaseDetailProductFragment.Action(__typename =
          __typename, actionItemFragment = actionItemFragment)
    }
    
    /**
     * Writes into an object the caller has already opened: obj in the parent emits the braces, so
     * nothing here begins or ends the object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.PurchaseDetailProductFragment.Action
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The inner fragment's fields go into the same JSON object as __typename, not into a nested
      // one.
      ActionItemFragmentImpl_ResponseAdapter.ActionItemFragment.toJson(writer,
          customScalarAdapters, value.actionItemFragment)
    }
  }
  
  /**
   * Wrapper for the nullable amount field. It reads __typename, rewinds, and delegates the rest to
   * the amount fragment adapter.
   */
  object Amount : Adapter<com.elsavia.apollo.queries.fragment.PurchaseDetailProductFragment.Amount> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")
    
    /**
     * Relies on a buffered reader: the parent reaches it only through Amount.obj(true), so
     * rewind() returns to this object's start.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.PurchaseDetailProductFragment.Amount {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding lets the amount fragment adapter see the object from the start, including
      // __typename.
      reader.rewind()
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) missingField(reader, "__typename")
      return com.elsavia.apollo.queries.fragment.PurchaseDetailProductFragment.Amount(__typename =
          __typename, amountFragment = amountFragment)
    }
    
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.PurchaseDetailProductFragment.Amount
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Inner fields follow __typename in the same object; the order matches the order in which
      // fromJson reads the fields.
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters,
          value.amountFragment)
    }
  }
  
  /**
   * Wrapper for deliveryDetail. It pairs __typename with a delivery detail product fragment parsed
   * from the same object.
   */
  object DeliveryDetail : Adapter<com.elsavia.apollo.queries.fragment.PurchaseDetailProductFragment.DeliveryDetail> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.PurchaseDetailProductFragment.DeliveryDetail {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Second pass over the same buffered object; the first pass read only __typename.
      reader.rewind()
      val deliveryDetailProductFragment =
          DeliveryDetailProductFragmentImpl_ResponseAdapter.DeliveryDetailProductFragment.fromJson(reader,
          customScalarAdapters)
      // missingField returns Nothing, so past this line the compiler treats __typename as non-null
      // for the constructor call.
      if (__typename == null) missingField(reader, "__typename")
      return com.elsavia.apollo.queries.fragment.PurchaseDetailProductFragment.DeliveryDetail(__typename
          = __typename, deliveryDetailProductFragment = deliveryDetailProductFragment)
    }
    
    /**
     * Mirrors fromJson: __typename first, then the delivery detail fragment's own fields, all in
     * one object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.PurchaseDetailProductFragment.DeliveryDetail
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      DeliveryDetailProductFragmentImpl_ResponseAdapter.DeliveryDetailProductFragment.toJson(writer,
          customScalarAdapters, value.deliveryDetailProductFragment)
    }
  }
  
  /**
   * Wrapper for mkpOpenedIncident, parsed a second time as a purchase detail incident fragment.
   */
  object MkpOpenedIncident : Adapter<com.elsavia.apollo.queries.fragment.PurchaseDetailProductFragment.MkpOpenedIncident> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.PurchaseDetailProductFragment.MkpOpenedIncident {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Needed because the loop above stops only after reaching the end of the object's names.
      reader.rewind()
      val purchaseDetailMkpIncidentFragment =
          PurchaseDetailMkpIncidentFragmentImpl_ResponseAdapter.PurchaseDetailMkpIncidentFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) missingField(reader, "__typename")
      return com.elsavia.apollo.queries.fragment.PurchaseDetailProductFragment.MkpOpenedIncident(__typename
          = __typename, purchaseDetailMkpIncidentFragment = purchaseDetailMkpIncidentFragment)
    }
    
    /**
     * Both writes land in the object the parent opened through MkpOpenedIncident.obj(true).
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.PurchaseDetailProductFragment.MkpOpenedIncident
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PurchaseDetailMkpIncidentFragmentImpl_ResponseAdapter.PurchaseDetailMkpIncidentFragment.toJson(writer,
          customScalarAdapters, value.purchaseDetailMkpIncidentFragment)
    }
  }
  
  /**
   * Wrapper for mkpVendor, which holds the product vendor fragment parsed from the same object.
   */
  object MkpVendor : Adapter<com.elsavia.apollo.queries.fragment.PurchaseDetailProductFragment.MkpVendor> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.PurchaseDetailProductFragment.MkpVendor {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The vendor fragment adapter must see the whole object, so the reader goes back to its
      // start first.
      reader.rewind()
      val productVendorFragment =
          ProductVendorFragmentImpl_ResponseAdapter.ProductVendorFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) missingField(reader, "__typename")
      return com.elsavia.apollo.queries.fragment.PurchaseDetailProductFragment.MkpVendor(__typename =
          __typename, productVendorFragment = productVendorFragment)
    }
    
    /**
     * Emits __typename, then lets the vendor fragment adapter add its fields to the same object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.PurchaseDetailProductFragment.MkpVendor
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProductVendorFragmentImpl_ResponseAdapter.ProductVendorFragment.toJson(writer,
          customScalarAdapters, value.productVendorFragment)
    }
  }
  
  /**
   * Wrapper for productCondition, built from __typename and a product condition fragment read from
   * the same object.
   */
  object ProductCondition : Adapter<com.elsavia.apollo.queries.fragment.PurchaseDetailProductFragment.ProductCondition> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.PurchaseDetailProductFragment.ProductCondition {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Second read of the same object, this time for the product condition fragment's fields.
      reader.rewind()
      val productConditionFragment =
          ProductConditionFragmentImpl_ResponseAdapter.ProductConditionFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) missingField(reader, "__typename")
      return com.elsavia.apollo.queries.fragment.PurchaseDetailProductFragment.ProductCondition(__typename
          = __typename, productConditionFragment = productConditionFragment)
    }
    
    /**
     * Same layout as the other wrappers: __typename, then the inner fragment's fields.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.PurchaseDetailProductFragment.ProductCondition
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProductConditionFragmentImpl_ResponseAdapter.ProductConditionFragment.toJson(writer,
          customScalarAdapters, value.productConditionFragment)
    }
  }
  
  /**
   * Top-level adapter. It maps eighteen response fields onto the model and applies the nullability
   * shown by each field's adapter chain.
   */
  object PurchaseDetailProductFragment : Adapter<com.elsavia.apollo.queries.fragment.PurchaseDetailProductFragment> {
    /**
     * Position in this list is the number selectName returns, so each when branch in fromJson
     * matches the name at that index. For example, "status" is at index 14 and branch 14 reads it.
     * Reordering this list without changing the branches would put values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("amount", "brand",
        "actions", "commissioning", "deliveryDate", "deliveryDetail", "id", "imgUrl", "mkpLineId", "mkpOpenedIncident", "mkpVendor", "name", "productCondition", "quantity", "status", "taxes", "warrantyEndDate", "isPublished")
    
    /**
     * Fields may come in any order; each one is stored in a local variable as it is met. Required
     * fields are checked only after the loop, once it is known that every name has been seen.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.PurchaseDetailProductFragment {
      // Every local starts as null, so a field that never appears stays null. That is allowed for
      // nullable fields but triggers missingField for required ones.
      var amount: com.elsavia.apollo.queries.fragment.PurchaseDetailProductFragment.Amount? = null
      var brand: String? = null
      var actions: List<com.elsavia.apollo.queries.fragment.PurchaseDetailProductFragment.Action>? = null
      var commissioning: List<String>? = null
      var deliveryDate: BLGLocalDateTime? = null
      var deliveryDetail: com.elsavia.apollo.queries.fragment.PurchaseDetailProductFragment.DeliveryDetail? = null
      var id: String? = null
      var imgUrl: String? = null
      var mkpLineId: String? = null
      var mkpOpenedIncident: com.elsavia.apollo.queries.fragment.PurchaseDetailProductFragment.MkpOpenedIncident? = null
      var mkpVendor: com.elsavia.apollo.queries.fragment.PurchaseDetailProductFragment.MkpVendor? = null
      var name: String? = null
      var productCondition: com.elsavia.apollo.queries.fragment.PurchaseDetailProductFragment.ProductCondition? = null
      var quantity: Int? = null
      var status: com.elsavia.apollo.queries.fragment.PurchaseDetailProductFragment.Status? = null
      var taxes: List<com.elsavia.apollo.queries.fragment.PurchaseDetailProductFragment.Tax>? = null
      var warrantyEndDate: BLGLocalDate? = null
      var isPublished: Boolean? = null
      // selectName returns the index of the next name found in RESPONSE_NAMES and -1 once the
      // object has no more, which ends the loop through the else branch.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so the Amount wrapper can rewind within it;
          // nullable() accepts a JSON null and stores null.
          0 -> amount = Amount.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // brand accepts JSON null through NullableStringAdapter, unlike name, which uses
          // StringAdapter.
          1 -> brand = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // actions has no nullable() at its outer level: the list itself must be present and
          // non-null, while each element goes through the Action wrapper.
          2 -> actions = Action.obj(true).list().fromJson(reader,
              customScalarAdapters)
          // commissioning may be null as a whole, but when present each element is read with
          // StringAdapter, so a null element fails.
          3 -> commissioning = StringAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)
          // The date-time value goes through the project's BLGLocalDateTimeAdapter, and nullable()
          // lets it be absent or null.
          4 -> deliveryDate = BLGLocalDateTimeAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          5 -> deliveryDetail = DeliveryDetail.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          6 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> imgUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> mkpLineId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> mkpOpenedIncident =
              MkpOpenedIncident.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          10 -> mkpVendor = MkpVendor.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // name is required: StringAdapter does not accept a JSON null, and a missing name is
          // caught after the loop.
          11 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          12 -> productCondition =
              ProductCondition.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          13 -> quantity = IntAdapter.fromJson(reader, customScalarAdapters)
          // status is a required object, so it has obj(true) with no nullable(); a JSON null here
          // fails inside the object adapter.
          14 -> status = Status.obj(true).fromJson(reader, customScalarAdapters)
          // taxes may be null as a whole; when present, each element is a buffered object read by
          // the Tax wrapper.
          15 -> taxes = Tax.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          16 -> warrantyEndDate = BLGLocalDateAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // isPublished is required; BooleanAdapter has no null case.
          17 -> isPublished = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Five fields are required: actions, name, quantity, status and isPublished. If a response
      // lacks "quantity", quantity is still null here and the check for it throws with that field
      // name before the model is built. Absent optional fields such as amount or taxes pass as
      // null.
      if (actions == null) missingField(reader, "actions")
      if (name == null) missingField(reader, "name")
      if (quantity == null) missingField(reader, "quantity")
      if (status == null) missingField(reader, "status")
      if (isPublished == null) missingField(reader, "isPublished")
      // Each missingField call returns Nothing, so the five required locals are smart-cast to
      // non-null at this point.
      return com.elsavia.apollo.queries.fragment.PurchaseDetailProductFragment(
        amount = amount,
        brand = brand,
        actions = actions,
        commissioning = commissioning,
        deliveryDate = deliveryDate,
        deliveryDetail = deliveryDetail,
        id = id,
        imgUrl = imgUrl,
        mkpLineId = mkpLineId,
        mkpOpenedIncident = mkpOpenedIncident,
        mkpVendor = mkpVendor,
        name = name,
        productCondition = productCondition,
        quantity = quantity,
        status = status,
        taxes = taxes,
        warrantyEndDate = warrantyEndDate,
        isPublished = isPublished
      )
    }
    
    /**
     * Writes all eighteen names every time and in RESPONSE_NAMES order. A null optional value is
     * written as a JSON null, not skipped, so the output always has the same set of keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.PurchaseDetailProductFragment
    ) {
      // Amount.obj(true) opens and closes the nested object around the wrapper's writes;
      // nullable() writes a JSON null when value.amount is null.
      writer.name("amount")
      Amount.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.amount)
      writer.name("brand")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.brand)
      writer.name("actions")
      // The list adapter writes a JSON array with one object per action; it never writes null,
      // matching the non-null actions field.
      Action.obj(true).list().toJson(writer, customScalarAdapters, value.actions)
      writer.name("commissioning")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.commissioning)
      writer.name("deliveryDate")
      // The date-time value goes out through the same adapter that reads it, so it should read
      // back to an equal value.
      BLGLocalDateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.deliveryDate)
      writer.name("deliveryDetail")
      DeliveryDetail.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.deliveryDetail)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("imgUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imgUrl)
      writer.name("mkpLineId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mkpLineId)
      writer.name("mkpOpenedIncident")
      MkpOpenedIncident.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.mkpOpenedIncident)
      writer.name("mkpVendor")
      MkpVendor.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.mkpVendor)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("productCondition")
      ProductCondition.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.productCondition)
      writer.name("quantity")
      IntAdapter.toJson(writer, customScalarAdapters, value.quantity)
      writer.name("status")
      // status is written without nullable(), matching the non-null field the reader builds.
      Status.obj(true).toJson(writer, customScalarAdapters, value.status)
      writer.name("taxes")
      // taxes is written as null or as an array of Tax objects, each opened by obj and filled by
      // the Tax wrapper.
      Tax.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.taxes)
      writer.name("warrantyEndDate")
      BLGLocalDateAdapter.nullable().toJson(writer, customScalarAdapters, value.warrantyEndDate)
      writer.name("isPublished")
      // isPublished is written last, matching its last place in RESPONSE_NAMES.
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPublished)
    }
  }
  
  /**
   * Wrapper for the required status object. It joins __typename with the purchase product status
   * fragment read from the same object.
   */
  object Status : Adapter<com.elsavia.apollo.queries.fragment.PurchaseDetailProductFragment.Status> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.PurchaseDetailProductFragment.Status {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Brings the buffered reader back to the object's start so the status fragment adapter can
      // read every field, including __typename.
      reader.rewind()
      val purchaseProductStatusFragment =
          PurchaseProductStatusFragmentImpl_ResponseAdapter.PurchaseProductStatusFragment.fromJson(reader,
          customScalarAdapters)
      // A status object without __typename throws here, and that failure reaches the parent, whose
      // status field is required.
      if (__typename == null) missingField(reader, "__typename")
      return com.elsavia.apollo.queries.fragment.PurchaseDetailProductFragment.Status(__typename =
          __typename, purchaseProductStatusFragment = purchaseProductStatusFragment)
    }
    
    /**
     * Writes into the object opened by Status.obj(true) in the parent's toJson.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.PurchaseDetailProductFragment.Status
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PurchaseProductStatusFragmentImpl_ResponseAdapter.PurchaseProductStatusFragment.toJson(writer,
          customScalarAdapters, value.purchaseProductStatusFragment)
    }
  }
  
  /**
   * Wrapper for one element of the taxes list. Each element is parsed as a purchase tax fragment
   * after __typename is read.
   */
  object Tax : Adapter<com.elsavia.apollo.queries.fragment.PurchaseDetailProductFragment.Tax> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.PurchaseDetailProductFragment.Tax {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each list element is buffered on its own through Tax.obj(true), so this rewind goes back
      // only to the current element's start.
      reader.rewind()
      val purchaseTaxFragment =
          PurchaseTaxFragmentImpl_ResponseAdapter.PurchaseTaxFragment.fromJson(reader,
          customScalarAdapters)
      // The check runs after the inner parse, so a tax element without __typename is read in full
      // before missingField throws.
      if (__typename == null) missingField(reader, "__typename")
      return com.elsavia.apollo.queries.fragment.PurchaseDetailProductFragment.Tax(__typename =
          __typename, purchaseTaxFragment = purchaseTaxFragment)
    }
    
    /**
     * Writes one tax element's fields; the list adapter in the parent puts each element's object
     * into the array.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.PurchaseDetailProductFragment.Tax
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PurchaseTaxFragmentImpl_ResponseAdapter.PurchaseTaxFragment.toJson(writer, customScalarAdapters,
          value.purchaseTaxFragment)
    }
  }
}
