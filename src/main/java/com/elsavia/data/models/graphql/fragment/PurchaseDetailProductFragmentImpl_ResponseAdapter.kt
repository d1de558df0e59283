/*
 * Converts the JSON of a purchased product in a GraphQL response to and from the
 * PurchaseDetailProductFragment model and its nested types. Each nested object has its own
 * adapter. The top adapter reads keys in any order into local variables and hands nested objects,
 * lists and custom date scalars to wrapped adapters. It then fails if a required key never
 * arrived. Action, Amount, ProductCondition, Status and Provider keep only __typename themselves
 * and pass the rest of their object to a separate fragment adapter, which needs a rewindable
 * reader, so every call site wraps them with obj(true). Writing walks the same fields in a fixed
 * order through the same adapters.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.type.DeliveryTypeProduct
import com.elsavia.data.models.graphql.type.adapter.DeliveryTypeProduct_ResponseAdapter
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * Holder object for the adapters; each one keeps only its key table as state, so one instance
 * serves every parse and write.
 */
object PurchaseDetailProductFragmentImpl_ResponseAdapter {
  /**
   * Top-level adapter for the product object; it reaches the nested adapters below through the
   * obj, list and nullable wrappers.
   */
  object PurchaseDetailProductFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment> {
    /**
     * Key table for selectName: a key's index here is its branch number in the when of fromJson,
     * so reordering or inserting a name means renumbering those branches, e.g. "deliveryDate" sits
     * at index 4 and is handled by branch 4.
     */
    val RESPONSE_NAMES: List<String> = listOf("actions", "amount", "commissioning",
        "deliveryDetail", "deliveryDate", "id", "imgUrl", "name", "productCondition", "quantity",
        "status", "mkpVendor", "warrantyEndDate", "mkpLineId", "mkpOpenedIncident")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment {
      // Every variable starts null, so after the loop a null means the key was absent or held
      // null; the checks below rely on that to detect missing required fields.
      var actions: List<com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.Action>? = null
      var amount: com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.Amount? = null
      var commissioning: List<String>? = null
      var deliveryDetail: com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.DeliveryDetail? = null
      var deliveryDate: LocalDateTime? = null
      var id: String? = null
      var imgUrl: String? = null
      var name: String? = null
      var productCondition: com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.ProductCondition? = null
      var quantity: Int? = null
      var status: com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.Status? = null
      var mkpVendor: com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.MkpVendor? = null
      var warrantyEndDate: LocalDate? = null
      var mkpLineId: String? = null
      var mkpOpenedIncident: com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.MkpOpenedIncident? = null
      // selectName gives the index of the next key found in RESPONSE_NAMES; any other result falls
      // to the else branch and ends the loop. If a key appears twice, the later value overwrites
      // the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The actions list itself must be present, but an empty array passes the later null
          // check; each element is buffered by obj(true) because the Action adapter rewinds.
          0 -> actions =
              Action.obj(true).list().fromJson(reader, customScalarAdapters)
          1 -> amount =
              Amount.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // A JSON null gives a null list, while the elements inside the array are read with the
          // non-null StringAdapter.
          2 -> commissioning =
              StringAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)
          3 -> deliveryDetail =
              DeliveryDetail.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // Date scalars are decoded by whatever adapter is registered in customScalarAdapters for
          // the schema's LocalDateTime type, so the text format is set by that registration and
          // not here.
          4 -> deliveryDate =
              customScalarAdapters.responseAdapterFor<LocalDateTime>(com.elsavia.data.models.graphql.type.LocalDateTime.type).nullable().fromJson(reader,
              customScalarAdapters)
          // id and imgUrl accept a JSON null or absence; name, two lines below, uses the non-null
          // adapter and is also checked for absence.
          5 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> imgUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> productCondition =
              ProductCondition.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // quantity is read as a non-null Int; a value of zero is accepted, since only a missing
          // key is rejected.
          9 -> quantity = IntAdapter.fromJson(reader, customScalarAdapters)
          // status is the only nested object here read without nullable(), so a JSON null cannot
          // produce a null status.
          10 -> status = Status.obj(true).fromJson(reader, customScalarAdapters)
          11 -> mkpVendor =
              MkpVendor.obj().nullable().fromJson(reader, customScalarAdapters)
          12 -> warrantyEndDate =
              customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().fromJson(reader,
              customScalarAdapters)
          13 -> mkpLineId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> mkpOpenedIncident =
              MkpOpenedIncident.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // missingField throws instead of returning, so parsing stops at the first absent required
      // key, checked in the order actions, name, quantity, status. Past these checks the compiler
      // treats the four variables as non-null for the constructor call.
      if (actions == null) {
        missingField(reader, "actions")
      }
      if (name == null) {
        missingField(reader, "name")
      }
      if (quantity == null) {
        missingField(reader, "quantity")
      }
      if (status == null) {
        missingField(reader, "status")
      }
      // Fields are passed by name, so the order of RESPONSE_NAMES and the constructor's parameter
      // order need not match. Example: input holding only actions [], name "X", quantity 2 and a
      // status object gives a model whose other eleven fields are null.
      return com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment(
        actions = actions,
        amount = amount,
        commissioning = commissioning,
        deliveryDetail = deliveryDetail,
        deliveryDate = deliveryDate,
        id = id,
        imgUrl = imgUrl,
        name = name,
        productCondition = productCondition,
        quantity = quantity,
        status = status,
        mkpVendor = mkpVendor,
        warrantyEndDate = warrantyEndDate,
        mkpLineId = mkpLineId,
        mkpOpenedIncident = mkpOpenedIncident
      )
    }

    /**
     * Writes only names and values, in RESPONSE_NAMES order, so the caller must already have
     * opened an object. Null optional values are written as explicit JSON nulls by the nullable
     * wrappers rather than being left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment,
    ) {
      // Each writer.name call must directly precede its value; the pair forms one key/value entry.
      writer.name("actions")
      Action.obj(true).list().toJson(writer, customScalarAdapters,
          value.actions)
      writer.name("amount")
      Amount.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.amount)
      writer.name("commissioning")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.commissioning)
      writer.name("deliveryDetail")
      DeliveryDetail.obj().nullable().toJson(writer, customScalarAdapters,
          value.deliveryDetail)
      writer.name("deliveryDate")
      // Writing uses the same registered-adapter lookup as reading, so a date written here can be
      // read back by fromJson.
      customScalarAdapters.responseAdapterFor<LocalDateTime>(com.elsavia.data.models.graphql.type.LocalDateTime.type).nullable().toJson(writer,
          customScalarAdapters, value.deliveryDate)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("imgUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imgUrl)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("productCondition")
      ProductCondition.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.productCondition)
      writer.name("quantity")
      IntAdapter.toJson(writer, customScalarAdapters, value.quantity)
      writer.name("status")
      // Written without nullable(), matching fromJson, where status must be present.
      Status.obj(true).toJson(writer, customScalarAdapters, value.status)
      writer.name("mkpVendor")
      MkpVendor.obj().nullable().toJson(writer, customScalarAdapters,
          value.mkpVendor)
      writer.name("warrantyEndDate")
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().toJson(writer,
          customScalarAdapters, value.warrantyEndDate)
      writer.name("mkpLineId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mkpLineId)
      writer.name("mkpOpenedIncident")
      MkpOpenedIncident.obj().nullable().toJson(writer, customScalarAdapters,
          value.mkpOpenedIncident)
    }
  }

  /**
   * Adapter for the mkpVendor object: vendorName is required, while vendorId may be absent or
   * null.
   */
  object MkpVendor :
      Adapter<com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.MkpVendor> {
    val RESPONSE_NAMES: List<String> = listOf("vendorId", "vendorName")

    /**
     * Same read loop as the top adapter: indexes 0 and 1 follow RESPONSE_NAMES, and any other
     * result ends the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.MkpVendor {
      var vendorId: Int? = null
      var vendorName: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> vendorId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> vendorName = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A vendor object with only vendorId, e.g. {"vendorId": 7}, fails here with vendorName
      // reported as missing.
      if (vendorName == null) {
        missingField(reader, "vendorName")
      }
      return com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.MkpVendor(
        vendorId = vendorId,
        vendorName = vendorName
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.MkpVendor,
    ) {
      writer.name("vendorId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.vendorId)
      writer.name("vendorName")
      StringAdapter.toJson(writer, customScalarAdapters, value.vendorName)
    }
  }

  /**
   * Single-field object whose openingReasonCode is required, so {} fails. The parent reads
   * mkpOpenedIncident as nullable, so the whole object may still be null or absent there.
   */
  object MkpOpenedIncident :
      Adapter<com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.MkpOpenedIncident> {
    val RESPONSE_NAMES: List<String> = listOf("openingReasonCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.MkpOpenedIncident {
      var openingReasonCode: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> openingReasonCode = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (openingReasonCode == null) {
        missingField(reader, "openingReasonCode")
      }
      return com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.MkpOpenedIncident(
        openingReasonCode = openingReasonCode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.MkpOpenedIncident,
    ) {
      writer.name("openingReasonCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.openingReasonCode)
    }
  }

  /**
   * Action stores only __typename directly; all other fields of the action object are read by
   * ActionItemFragment.
   */
  object Action :
      Adapter<com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.Action> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads the object twice. A first pass picks out __typename, then rewind goes back to the
     * start of the object so the fragment adapter reads the same keys, including those the first
     * pass skipped.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.Action {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind works because the parent wraps this adapter with obj(true), which buffers the
      // object first; a streaming reader cannot go back.
      reader.rewind()
      val actionItemFragment = ActionItemFragmentImpl_ResponseAdapter.ActionItemFragment.fromJson(reader,
          customScalarAdapters)
      // __typename is checked only after the fragment is parsed, so an error in the fragment shows
      // up before a missing __typename does.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.Action(
        __typename = __typename,
        actionItemFragment = actionItemFragment
      )
    }

    /**
     * The fragment's fields are written into the same object right after __typename, with no
     * nested object, matching how fromJson reads them from one flat object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.Action,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ActionItemFragmentImpl_ResponseAdapter.ActionItemFragment.toJson(writer, customScalarAdapters,
          value.actionItemFragment)
    }
  }

  /**
   * Same two-pass pattern as Action, with AmountFragment supplying the fields beyond __typename.
   */
  object Amount :
      Adapter<com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.Amount> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.Amount {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Requires the buffered reader supplied by the obj(true) wrapping of Amount in the parent
      // adapter.
      reader.rewind()
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.Amount(
        __typename = __typename,
        amountFragment = amountFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.Amount,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Appends the AmountFragment fields into the object already holding __typename.
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters,
          value.amountFragment)
    }
  }

  /**
   * Neither field is required: an empty object gives a DeliveryDetail with both values null. The
   * parent uses plain obj() because nothing here rewinds.
   */
  object DeliveryDetail :
      Adapter<com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.DeliveryDetail> {
    val RESPONSE_NAMES: List<String> = listOf("deliveryInfo", "promise")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.DeliveryDetail {
      var deliveryInfo: com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.DeliveryInfo? = null
      var promise: com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.Promise? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> deliveryInfo =
              DeliveryInfo.obj().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> promise =
              Promise.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No missingField checks here, so any combination of present or absent keys produces a
      // result.
      return com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.DeliveryDetail(
        deliveryInfo = deliveryInfo,
        promise = promise
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.DeliveryDetail,
    ) {
      writer.name("deliveryInfo")
      DeliveryInfo.obj().nullable().toJson(writer, customScalarAdapters,
          value.deliveryInfo)
      writer.name("promise")
      Promise.obj().nullable().toJson(writer, customScalarAdapters, value.promise)
    }
  }

  /**
   * deliveryType is required; provider and urlTracking may be null or absent.
   */
  object DeliveryInfo :
      Adapter<com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.DeliveryInfo> {
    val RESPONSE_NAMES: List<String> = listOf("deliveryType", "provider", "urlTracking")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.DeliveryInfo {
      var deliveryType: DeliveryTypeProduct? = null
      var provider: com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.Provider? = null
      var urlTracking: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // deliveryType goes straight to the schema enum adapter without nullable(), so the key
          // must hold a value that adapter accepts.
          0 -> deliveryType = DeliveryTypeProduct_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          // Provider needs obj(true) even though DeliveryInfo itself is read unbuffered, because
          // Provider's own fromJson rewinds.
          1 -> provider =
              Provider.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          2 -> urlTracking = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (deliveryType == null) {
        missingField(reader, "deliveryType")
      }
      return com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.DeliveryInfo(
        deliveryType = deliveryType,
        provider = provider,
        urlTracking = urlTracking
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.DeliveryInfo,
    ) {
      writer.name("deliveryType")
      // Written without a null wrapper, consistent with deliveryType being required when reading.
      DeliveryTypeProduct_ResponseAdapter.toJson(writer, customScalarAdapters, value.deliveryType)
      writer.name("provider")
      Provider.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.provider)
      writer.name("urlTracking")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.urlTracking)
    }
  }

  /**
   * Same two-pass pattern, with DeliveryInfoProviderFragment reading the remaining provider
   * fields.
   */
  object Provider :
      Adapter<com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.Provider> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.Provider {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds only within the provider object that the parent buffered with obj(true).
      reader.rewind()
      val deliveryInfoProviderFragment =
          DeliveryInfoProviderFragmentImpl_ResponseAdapter.DeliveryInfoProviderFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.Provider(
        __typename = __typename,
        deliveryInfoProviderFragment = deliveryInfoProviderFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.Provider,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Provider fragment fields follow __typename in the same object.
      DeliveryInfoProviderFragmentImpl_ResponseAdapter.DeliveryInfoProviderFragment.toJson(writer,
          customScalarAdapters, value.deliveryInfoProviderFragment)
    }
  }

  /**
   * promiseLabel is required, while focus and subText accept null or absence.
   */
  object Promise :
      Adapter<com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.Promise> {
    val RESPONSE_NAMES: List<String> = listOf("focus", "promiseLabel", "subText")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.Promise {
      var focus: String? = null
      var promiseLabel: String? = null
      var subText: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> focus = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> promiseLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> subText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, {"focus": "x"} fails here because promiseLabel never arrived.
      if (promiseLabel == null) {
        missingField(reader, "promiseLabel")
      }
      return com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.Promise(
        focus = focus,
        promiseLabel = promiseLabel,
        subText = subText
      )
    }

    /**
     * Always writes all three keys, using JSON null for a missing focus or subText.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.Promise,
    ) {
      writer.name("focus")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.focus)
      writer.name("promiseLabel")
      StringAdapter.toJson(writer, customScalarAdapters, value.promiseLabel)
      writer.name("subText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subText)
    }
  }

  /**
   * Same two-pass pattern, with ProductConditionFragment reading the remaining fields.
   */
  object ProductCondition :
      Adapter<com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.ProductCondition> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.ProductCondition {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Depends on the buffering from the obj(true) wrapping in the parent adapter.
      reader.rewind()
      val productConditionFragment =
          ProductConditionFragmentImpl_ResponseAdapter.ProductConditionFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.ProductCondition(
        __typename = __typename,
        productConditionFragment = productConditionFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.ProductCondition,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProductConditionFragmentImpl_ResponseAdapter.ProductConditionFragment.toJson(writer,
          customScalarAdapters, value.productConditionFragment)
    }
  }

  /**
   * Adapter for the product's required status object, using the same two-pass pattern with
   * PurchaseProductStatusFragment.
   */
  object Status :
      Adapter<com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.Status> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.Status {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As with the other typename adapters, rewind works only because the parent wraps Status
      // with obj(true).
      reader.rewind()
      val purchaseProductStatusFragment =
          PurchaseProductStatusFragmentImpl_ResponseAdapter.PurchaseProductStatusFragment.fromJson(reader,
          customScalarAdapters)
      // Reached only after the status fragment has parsed successfully.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.Status(
        __typename = __typename,
        purchaseProductStatusFragment = purchaseProductStatusFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PurchaseDetailProductFragment.Status,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Status fragment fields are written after __typename in the same object.
      PurchaseProductStatusFragmentImpl_ResponseAdapter.PurchaseProductStatusFragment.toJson(writer,
          customScalarAdapters, value.purchaseProductStatusFragment)
    }
  }
}
