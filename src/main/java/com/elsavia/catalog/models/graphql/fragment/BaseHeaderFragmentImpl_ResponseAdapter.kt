/*
 * Converts BaseHeaderFragment to and from JSON, with one Adapter object per model type. The outer
 * adapter reads the site, orders and interventions keys and hands each element to the Site, Order
 * or Intervention adapter through obj(true), which buffers the element so it can be read twice.
 * Each inner adapter first picks out __typename, then rewinds and lets the matching fragment
 * adapter read the same object in full. toJson runs the same steps, writing __typename and the
 * fragment's fields into one object.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object BaseHeaderFragmentImpl_ResponseAdapter {
  @Suppress("UNUSED_PARAMETER")
  object BaseHeaderFragment :
      Adapter<com.elsavia.catalog.models.graphql.fragment.BaseHeaderFragment> {
    /**
     * The position in this list is the index selectName returns, so the when branches 0, 1 and 2
     * depend on this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("site", "orders", "interventions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.BaseHeaderFragment {
      var site: com.elsavia.catalog.models.graphql.fragment.BaseHeaderFragment.Site? = null
      var orders: List<com.elsavia.catalog.models.graphql.fragment.BaseHeaderFragment.Order>? =
          null
      var interventions:
          List<com.elsavia.catalog.models.graphql.fragment.BaseHeaderFragment.Intervention>? =
          null
      // Reads keys until selectName gives an index outside RESPONSE_NAMES, which ends the loop; a
      // key seen twice keeps only its last value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // site is nullable both ways: a JSON null gives null, and a missing key leaves the
          // initial null in place.
          0 -> site = Site.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Each array element goes through the Order adapter, and an empty array gives an empty
          // list; unlike site, neither list is wrapped in nullable.
          1 -> orders = Order.obj(true).list().fromJson(reader,
              customScalarAdapters)
          2 -> interventions = Intervention.obj(true).list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // orders and interventions have no default, so if either key never appeared the !! throws
      // NullPointerException. For example, {"site":null,"orders":[],"interventions":[]} yields a
      // null site and two empty lists.
      return com.elsavia.catalog.models.graphql.fragment.BaseHeaderFragment(
        site = site,
        orders = orders!!,
        interventions = interventions!!
      )
    }

    /**
     * Writes the three keys in the order fromJson expects; no beginObject or endObject is written
     * here, so the caller must already have opened the object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.BaseHeaderFragment,
    ) {
      writer.name("site")
      Site.obj(true).nullable().toJson(writer, customScalarAdapters, value.site)
      writer.name("orders")
      Order.obj(true).list().toJson(writer, customScalarAdapters, value.orders)
      writer.name("interventions")
      Intervention.obj(true).list().toJson(writer, customScalarAdapters,
          value.interventions)
    }
  }

  @Suppress("UNUSED_PARAMETER")
  object Site : Adapter<com.elsavia.catalog.models.graphql.fragment.BaseHeaderFragment.Site> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.BaseHeaderFragment.Site {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A site object without __typename fails here with IllegalStateException, before any
      // fragment field is read.
      __typename ?: throw IllegalStateException("__typename was not found")

      // Returns to the start of the object so the SiteFragment adapter sees every field. Without
      // this step it would start where the loop stopped, and this works only because obj(true)
      // gave a buffered reader.
      reader.rewind()
      val siteFragment = SiteFragmentImpl_ResponseAdapter.SiteFragment.fromJson(reader,
          customScalarAdapters)

      return com.elsavia.catalog.models.graphql.fragment.BaseHeaderFragment.Site(
        __typename = __typename,
        siteFragment = siteFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.BaseHeaderFragment.Site,
    ) {
      // __typename and the fragment's fields share one object, mirroring how fromJson read both
      // from the same object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      SiteFragmentImpl_ResponseAdapter.SiteFragment.toJson(writer, customScalarAdapters,
          value.siteFragment)
    }
  }

  @Suppress("UNUSED_PARAMETER")
  object Order : Adapter<com.elsavia.catalog.models.graphql.fragment.BaseHeaderFragment.Order> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.BaseHeaderFragment.Order {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each order element must carry __typename, or the whole list read fails here.
      __typename ?: throw IllegalStateException("__typename was not found")

      // Rewinding lets PurchaseFragment read the fields the loop above passed over.
      reader.rewind()
      val purchaseFragment = PurchaseFragmentImpl_ResponseAdapter.PurchaseFragment.fromJson(reader,
          customScalarAdapters)

      return com.elsavia.catalog.models.graphql.fragment.BaseHeaderFragment.Order(
        __typename = __typename,
        purchaseFragment = purchaseFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.BaseHeaderFragment.Order,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      PurchaseFragmentImpl_ResponseAdapter.PurchaseFragment.toJson(writer, customScalarAdapters,
          value.purchaseFragment)
    }
  }

  @Suppress("UNUSED_PARAMETER")
  object Intervention :
      Adapter<com.elsavia.catalog.models.graphql.fragment.BaseHeaderFragment.Intervention> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.BaseHeaderFragment.Intervention {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      __typename ?: throw IllegalStateException("__typename was not found")

      // Without this rewind, the intervention fragment would miss the fields already consumed by
      // the __typename loop.
      reader.rewind()
      val aftersalesInterventionFragment =
          AftersalesInterventionFragmentImpl_ResponseAdapter.AftersalesInterventionFragment.fromJson(
          reader, customScalarAdapters)

      return com.elsavia.catalog.models.graphql.fragment.BaseHeaderFragment.Intervention(
        __typename = __typename,
        aftersalesInterventionFragment = aftersalesInterventionFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.BaseHeaderFragment.Intervention,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes its fields straight after __typename, inside the object the obj
      // wrapper opened.
      AftersalesInterventionFragmentImpl_ResponseAdapter.AftersalesInterventionFragment.toJson(
          writer, customScalarAdapters, value.aftersalesInterventionFragment)
    }
  }
}
