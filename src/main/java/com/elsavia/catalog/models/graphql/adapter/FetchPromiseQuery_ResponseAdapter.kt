/*
 * Converts the JSON response of the promise query to and from its typed Kotlin model, with one
 * adapter object per level of the result. Reading starts at Data and goes down: getProductPromise
 * holds an optional home delivery, a required list of store deliveries and an optional email
 * delivery. The home and email deliveries each hold an optional shipping cost, whose amount fields
 * are read by the shared amount fragment adapter. Each fromJson keeps one nullable local per
 * expected field, fills it as the reader names fields, then builds the model, and `!!` throws on
 * any required field that stayed null. Each toJson writes the names in RESPONSE_NAMES order, and
 * none of them opens or closes an object itself.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.FetchPromiseQuery
import com.elsavia.catalog.models.graphql.fragment.AmountFragmentImpl_ResponseAdapter
import org.threeten.bp.LocalDateTime

object FetchPromiseQuery_ResponseAdapter {
  object ShippingCost : Adapter<FetchPromiseQuery.ShippingCost> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Loops on reader.selectName, which gives the index of the next key found in RESPONSE_NAMES,
     * and any other result ends the loop. Only __typename is collected here, and the amount fields
     * are left to the fragment adapter after the rewind.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchPromiseQuery.ShippingCost {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->  break
        }
      }
      // A missing __typename stops parsing with IllegalStateException before the fragment is read,
      // so a ShippingCost is never built without it.
      if(__typename == null) {
        throw IllegalStateException("__typename was not found".toString())
      }
      // Rewind so the fragment adapter can read the same object again
      reader.rewind()
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader,
          customScalarAdapters)
      return FetchPromiseQuery.ShippingCost(
        __typename = __typename,
        amountFragment = amountFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FetchPromiseQuery.ShippingCost
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object right after __typename, with no object
      // of their own, matching how fromJson reads both from one object.
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters,
          value.amountFragment)
    }
  }

  /**
   * Home delivery has a required start date and an optional end date and shipping cost.
   */
  object HomeDelivery : Adapter<FetchPromiseQuery.HomeDelivery> {
    val RESPONSE_NAMES: List<String> = listOf(
      "availabilityStartDate",
      "availabilityEndDate",
      "shippingCost"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchPromiseQuery.HomeDelivery {
      var availabilityStartDate: LocalDateTime? = null
      var availabilityEndDate: LocalDateTime? = null
      var shippingCost: FetchPromiseQuery.ShippingCost? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The start date uses the non-nullable scalar adapter from the passed
          // CustomScalarAdapters. If the key never arrives, the local stays null and the `!!`
          // below throws NullPointerException.
          0 -> availabilityStartDate =
              customScalarAdapters.responseAdapterFor<LocalDateTime>(com.elsavia.catalog.models.graphql.type.LocalDateTime.type).fromJson(reader, customScalarAdapters)
          // The end date is wrapped in nullable(), so a JSON null is accepted and stored as null.
          1 -> availabilityEndDate =
              customScalarAdapters.responseAdapterFor<LocalDateTime>(com.elsavia.catalog.models.graphql.type.LocalDateTime.type).nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object, so ShippingCost.fromJson can rewind and read it a
          // second time for the fragment. nullable() lets a JSON null give a null shippingCost.
          2 -> shippingCost = ShippingCost.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else ->  break
        }
      }
      // Keys may come in any order, because the model is built only after the loop. A required
      // value is left null only if its key never appeared.
      return FetchPromiseQuery.HomeDelivery(
        availabilityStartDate = availabilityStartDate!!,
        availabilityEndDate = availabilityEndDate,
        shippingCost = shippingCost
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FetchPromiseQuery.HomeDelivery
    ) {
      writer.name("availabilityStartDate")
      customScalarAdapters.responseAdapterFor<LocalDateTime>(com.elsavia.catalog.models.graphql.type.LocalDateTime.type).toJson(writer, customScalarAdapters, value.availabilityStartDate)
      writer.name("availabilityEndDate")
      customScalarAdapters.responseAdapterFor<LocalDateTime>(com.elsavia.catalog.models.graphql.type.LocalDateTime.type).nullable().toJson(writer,
          customScalarAdapters, value.availabilityEndDate)
      writer.name("shippingCost")
      // This uses the same obj(true).nullable() wrapping as fromJson, so a null shippingCost is
      // written as a JSON null.
      ShippingCost.obj(true).nullable().toJson(writer, customScalarAdapters, value.shippingCost)
    }
  }

  object StoreDelivery : Adapter<FetchPromiseQuery.StoreDelivery> {
    val RESPONSE_NAMES: List<String> = listOf(
      "availabilityStartDate",
      "isExpress",
      "km",
      "siteId",
      "storeLabel"
    )

    /**
     * Example: for {"siteId":"S1","km":null,...}, selectName returns 3 for siteId and 2 for km.
     * siteId becomes "S1", and km stays null through NullableDoubleAdapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchPromiseQuery.StoreDelivery {
      var availabilityStartDate: LocalDateTime? = null
      var isExpress: Boolean? = null
      var km: Double? = null
      var siteId: String? = null
      var storeLabel: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> availabilityStartDate =
              customScalarAdapters.responseAdapterFor<LocalDateTime>(com.elsavia.catalog.models.graphql.type.LocalDateTime.type).fromJson(reader, customScalarAdapters)
          1 -> isExpress = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> km = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> siteId = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> storeLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->  break
        }
      }
      // availabilityStartDate, isExpress, siteId and storeLabel are required. A store object
      // missing any of them throws NullPointerException here, and the exception propagates out
      // through the list and parent adapters.
      return FetchPromiseQuery.StoreDelivery(
        availabilityStartDate = availabilityStartDate!!,
        isExpress = isExpress!!,
        km = km,
        siteId = siteId!!,
        storeLabel = storeLabel!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FetchPromiseQuery.StoreDelivery
    ) {
      writer.name("availabilityStartDate")
      customScalarAdapters.responseAdapterFor<LocalDateTime>(com.elsavia.catalog.models.graphql.type.LocalDateTime.type).toJson(writer, customScalarAdapters, value.availabilityStartDate)
      writer.name("isExpress")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isExpress)
      writer.name("km")
      // km is the only nullable field of a store delivery, so it may be written as a JSON null.
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.km)
      writer.name("siteId")
      StringAdapter.toJson(writer, customScalarAdapters, value.siteId)
      writer.name("storeLabel")
      StringAdapter.toJson(writer, customScalarAdapters, value.storeLabel)
    }
  }

  /**
   * Parses the same way as ShippingCost but yields the separate ShippingCost1 model used by email
   * delivery. Both delegate the amount fields to the same fragment adapter.
   */
  object ShippingCost1 : Adapter<FetchPromiseQuery.ShippingCost1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchPromiseQuery.ShippingCost1 {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->  break
        }
      }
      if(__typename == null) {
        throw IllegalStateException("__typename was not found".toString())
      }
      // Rewind so the fragment adapter can read the same object again
      reader.rewind()
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader,
          customScalarAdapters)
      return FetchPromiseQuery.ShippingCost1(
        __typename = __typename,
        amountFragment = amountFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FetchPromiseQuery.ShippingCost1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters,
          value.amountFragment)
    }
  }

  /**
   * RESPONSE_NAMES lists the end date before the start date, and toJson writes them in that order
   * too. Reading does not depend on this order, since each key maps to its own index.
   */
  object EmailDelivery : Adapter<FetchPromiseQuery.EmailDelivery> {
    val RESPONSE_NAMES: List<String> = listOf(
      "availabilityEndDate",
      "availabilityStartDate",
      "shippingCost"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchPromiseQuery.EmailDelivery {
      var availabilityEndDate: LocalDateTime? = null
      var availabilityStartDate: LocalDateTime? = null
      var shippingCost: FetchPromiseQuery.ShippingCost1? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> availabilityEndDate =
              customScalarAdapters.responseAdapterFor<LocalDateTime>(com.elsavia.catalog.models.graphql.type.LocalDateTime.type).nullable().fromJson(reader, customScalarAdapters)
          1 -> availabilityStartDate =
              customScalarAdapters.responseAdapterFor<LocalDateTime>(com.elsavia.catalog.models.graphql.type.LocalDateTime.type).fromJson(reader, customScalarAdapters)
          // This is buffered like the home delivery's shipping cost, for the same rewind in
          // ShippingCost1.fromJson.
          2 -> shippingCost = ShippingCost1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else ->  break
        }
      }
      return FetchPromiseQuery.EmailDelivery(
        availabilityEndDate = availabilityEndDate,
        availabilityStartDate = availabilityStartDate!!,
        shippingCost = shippingCost
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FetchPromiseQuery.EmailDelivery
    ) {
      writer.name("availabilityEndDate")
      customScalarAdapters.responseAdapterFor<LocalDateTime>(com.elsavia.catalog.models.graphql.type.LocalDateTime.type).nullable().toJson(writer,
          customScalarAdapters, value.availabilityEndDate)
      writer.name("availabilityStartDate")
      customScalarAdapters.responseAdapterFor<LocalDateTime>(com.elsavia.catalog.models.graphql.type.LocalDateTime.type).toJson(writer, customScalarAdapters, value.availabilityStartDate)
      writer.name("shippingCost")
      ShippingCost1.obj(true).nullable().toJson(writer, customScalarAdapters, value.shippingCost)
    }
  }

  object GetProductPromise : Adapter<FetchPromiseQuery.GetProductPromise> {
    val RESPONSE_NAMES: List<String> = listOf(
      "homeDelivery",
      "storeDeliveries",
      "emailDelivery"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchPromiseQuery.GetProductPromise {
      var homeDelivery: FetchPromiseQuery.HomeDelivery? = null
      var storeDeliveries: List<FetchPromiseQuery.StoreDelivery>? = null
      var emailDelivery: FetchPromiseQuery.EmailDelivery? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> homeDelivery = HomeDelivery.obj().nullable().fromJson(reader, customScalarAdapters)
          // storeDeliveries is the only field here not wrapped in nullable(), and each element
          // goes through StoreDelivery.obj() without nullable(). An empty array yields an empty
          // list, while a key that never appears leaves the local null so the `!!` below throws.
          1 -> storeDeliveries = StoreDelivery.obj().list().fromJson(reader, customScalarAdapters)
          2 -> emailDelivery = EmailDelivery.obj().nullable().fromJson(reader, customScalarAdapters)
          else ->  break
        }
      }
      // Example: a response with only "storeDeliveries":[] gives a null homeDelivery, a null
      // emailDelivery and an empty store list.
      return FetchPromiseQuery.GetProductPromise(
        homeDelivery = homeDelivery,
        storeDeliveries = storeDeliveries!!,
        emailDelivery = emailDelivery
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FetchPromiseQuery.GetProductPromise
    ) {
      writer.name("homeDelivery")
      HomeDelivery.obj().nullable().toJson(writer,
          customScalarAdapters, value.homeDelivery)
      writer.name("storeDeliveries")
      StoreDelivery.obj().list().toJson(writer, customScalarAdapters, value.storeDeliveries)
      writer.name("emailDelivery")
      EmailDelivery.obj().nullable().toJson(writer,
          customScalarAdapters, value.emailDelivery)
    }
  }

  /**
   * Root adapter for the query's data object, whose one field is getProductPromise.
   */
  object Data : Adapter<FetchPromiseQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "getProductPromise"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchPromiseQuery.Data {
      var getProductPromise: FetchPromiseQuery.GetProductPromise? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> getProductPromise = GetProductPromise.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else ->  break
        }
      }
      // getProductPromise is nullable, so data without the key, or with a JSON null, still yields
      // a Data whose field is null instead of failing.
      return FetchPromiseQuery.Data(
        getProductPromise = getProductPromise
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FetchPromiseQuery.Data
    ) {
      writer.name("getProductPromise")
      // Writes the single root field and no object braces around it.
      GetProductPromise.obj().nullable().toJson(writer,
          customScalarAdapters, value.getProductPromise)
    }
  }
}
