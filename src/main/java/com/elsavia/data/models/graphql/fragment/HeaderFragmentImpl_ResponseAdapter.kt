/*
 * Converts the header fragment's JSON response to and from its model objects. The top-level
 * HeaderFragment adapter reads six keyed fields. It hands each object, or each list item, to one
 * of six nested adapters through obj(true), which buffers that object so it can be read twice.
 * Each nested adapter first scans the buffered object for __typename, rewinds, and then passes the
 * whole object to the adapter of the fragment it wraps, so both values come from one JSON object.
 * Writing works the same way in reverse: __typename is emitted first, then the wrapped fragment
 * writes its own fields into that same object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Holds no state. Every adapter inside is a stateless object, so one instance serves all reads and
 * writes.
 */
public object HeaderFragmentImpl_ResponseAdapter {
  public object Intervention :
      Adapter<com.elsavia.data.models.graphql.fragment.HeaderFragment.Intervention> {
    /**
     * Index 0 is what selectName returns for __typename. Other keys in the object are not matched
     * by this loop and are left for the fragment adapter after the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.HeaderFragment.Intervention {
      var __typename: String? = null
      // Loops until selectName returns something other than 0, which happens once no further
      // __typename key is found in the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind returns the reader to the start of this object. This works because the caller
      // wrapped this adapter in obj(true) and so handed it a buffered reader. Without the rewind,
      // the fragment adapter would start after the fields already consumed.
      reader.rewind()
      // The fragment is read before the __typename check, so an error raised inside the fragment
      // adapter surfaces ahead of a missing __typename.
      val interventionFragment = InterventionFragmentImpl_ResponseAdapter.InterventionFragment.fromJson(reader, customScalarAdapters)
      // missingField throws, so past this check __typename is known to be non-null and can be
      // passed on as a non-null String.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.HeaderFragment.Intervention(
        __typename = __typename,
        interventionFragment = interventionFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.HeaderFragment.Intervention
    ) {
      // There is no beginObject here. The obj wrapper used by the caller opens and closes the
      // object, and both __typename and the fragment's fields are written inside it.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Adds the wrapped fragment's fields to the same object rather than nesting them under a
      // key, matching how fromJson read both from one object.
      InterventionFragmentImpl_ResponseAdapter.InterventionFragment.toJson(writer,
          customScalarAdapters,
          value.interventionFragment)
    }
  }

  /**
   * Follows the same read-twice pattern as Intervention, with the object's fields going to the
   * purchase fragment adapter.
   */
  public object Order : Adapter<com.elsavia.data.models.graphql.fragment.HeaderFragment.Order> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.HeaderFragment.Order {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val purchaseFragment = PurchaseFragmentImpl_ResponseAdapter.PurchaseFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.HeaderFragment.Order(
        __typename = __typename,
        purchaseFragment = purchaseFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.HeaderFragment.Order
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PurchaseFragmentImpl_ResponseAdapter.PurchaseFragment.toJson(writer, customScalarAdapters,
          value.purchaseFragment)
    }
  }

  /**
   * LightOrder items may be null inside the list, which the caller handles with nullable(). This
   * adapter is reached only for non-null items and returns a LightOrder.
   */
  public object LightOrder :
      Adapter<com.elsavia.data.models.graphql.fragment.HeaderFragment.LightOrder> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.HeaderFragment.LightOrder {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val lightPurchaseFragment =
          LightPurchaseFragmentImpl_ResponseAdapter.LightPurchaseFragment.fromJson(reader,
              customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.HeaderFragment.LightOrder(
        __typename = __typename,
        lightPurchaseFragment = lightPurchaseFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.HeaderFragment.LightOrder
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LightPurchaseFragmentImpl_ResponseAdapter.LightPurchaseFragment.toJson(writer,
          customScalarAdapters, value.lightPurchaseFragment)
    }
  }

  /**
   * Pairs __typename with the employee fragment read from the same buffered object. It is reached
   * only when the favoriteSeller field is non-null.
   */
  public object FavoriteSeller :
      Adapter<com.elsavia.data.models.graphql.fragment.HeaderFragment.FavoriteSeller> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.HeaderFragment.FavoriteSeller {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val employeeFragment = EmployeeFragmentImpl_ResponseAdapter.EmployeeFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.HeaderFragment.FavoriteSeller(
        __typename = __typename,
        employeeFragment = employeeFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.HeaderFragment.FavoriteSeller
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      EmployeeFragmentImpl_ResponseAdapter.EmployeeFragment.toJson(writer, customScalarAdapters,
          value.employeeFragment)
    }
  }

  /**
   * Pairs __typename with the subscription fragment read from the same buffered object, using the
   * same rewind step as the other nested adapters.
   */
  public object ProgramLoyalty :
      Adapter<com.elsavia.data.models.graphql.fragment.HeaderFragment.ProgramLoyalty> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.HeaderFragment.ProgramLoyalty {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val programLoyaltySubscriptionFragment =
          ProgramLoyaltySubscriptionFragmentImpl_ResponseAdapter.ProgramLoyaltySubscriptionFragment.fromJson(reader,
              customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.HeaderFragment.ProgramLoyalty(
        __typename = __typename,
        programLoyaltySubscriptionFragment = programLoyaltySubscriptionFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.HeaderFragment.ProgramLoyalty
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProgramLoyaltySubscriptionFragmentImpl_ResponseAdapter.ProgramLoyaltySubscriptionFragment.toJson(writer,
          customScalarAdapters, value.programLoyaltySubscriptionFragment)
    }
  }

  /**
   * Pairs __typename with the site fragment. Because it is read from the rewound object, the site
   * fragment sees __typename too.
   */
  public object Site : Adapter<com.elsavia.data.models.graphql.fragment.HeaderFragment.Site> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.HeaderFragment.Site {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val siteFragment = SiteFragmentImpl_ResponseAdapter.SiteFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.HeaderFragment.Site(
        __typename = __typename,
        siteFragment = siteFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.HeaderFragment.Site
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SiteFragmentImpl_ResponseAdapter.SiteFragment.toJson(writer, customScalarAdapters,
          value.siteFragment)
    }
  }

  public object HeaderFragment : Adapter<com.elsavia.data.models.graphql.fragment.HeaderFragment> {
    /**
     * Each name's position in this list is the number selectName returns, and it must line up with
     * the branches of the when below. Inserting a name shifts every later branch.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "favoriteSeller",
      "interventions",
      "lightOrders",
      "orders",
      "programLoyalty",
      "site"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.HeaderFragment {
      // Each field starts null so that an absent key can be detected after the loop. Only
      // interventions and orders are then required.
      var favoriteSeller: com.elsavia.data.models.graphql.fragment.HeaderFragment.FavoriteSeller? = null
      var interventions: List<com.elsavia.data.models.graphql.fragment.HeaderFragment.Intervention>? = null
      var lightOrders: List<com.elsavia.data.models.graphql.fragment.HeaderFragment.LightOrder?>? = null
      var orders: List<com.elsavia.data.models.graphql.fragment.HeaderFragment.Order>? = null
      var programLoyalty: com.elsavia.data.models.graphql.fragment.HeaderFragment.ProgramLoyalty? = null
      var site: com.elsavia.data.models.graphql.fragment.HeaderFragment.Site? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object so the nested adapter can rewind. nullable() lets a JSON
          // null become a null favoriteSeller instead of failing.
          0 -> favoriteSeller = FavoriteSeller.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // interventions is a non-null list of non-null items, so a JSON null list, or a null
          // entry in the list, makes the adapter chain fail.
          1 -> interventions = Intervention.obj(true).list().fromJson(reader, customScalarAdapters)
          // Read the chain right to left: the whole list may be null, and so may each item. For
          // example, [null, {...}] gives a two-element list whose first entry is null.
          2 -> lightOrders = LightOrder.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // Like interventions, orders accepts neither a null list nor a null entry.
          3 -> orders = Order.obj(true).list().fromJson(reader, customScalarAdapters)
          4 -> programLoyalty = ProgramLoyalty.obj(true).nullable().fromJson(reader, customScalarAdapters)
          5 -> site = Site.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: a response holding only {"orders": []} leaves interventions null here, and
      // missingField throws, so no HeaderFragment is built.
      if (interventions == null) {
        missingField(reader, "interventions")
      }
      if (orders == null) {
        missingField(reader, "orders")
      }
      // Here interventions and orders are smart-cast to non-null, because missingField never
      // returns.
      return com.elsavia.data.models.graphql.fragment.HeaderFragment(
        favoriteSeller = favoriteSeller,
        interventions = interventions,
        lightOrders = lightOrders,
        orders = orders,
        programLoyalty = programLoyalty,
        site = site
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.HeaderFragment
    ) {
      // All six names are always written, in the same order, and the nullable adapters write an
      // explicit JSON null for absent optional values.
      writer.name("favoriteSeller")
      FavoriteSeller.obj(true).nullable().toJson(writer, customScalarAdapters, value.favoriteSeller)
      writer.name("interventions")
      // Uses the same adapter chains as fromJson, so each field's nullability rules match on both
      // the reading and writing sides.
      Intervention.obj(true).list().toJson(writer, customScalarAdapters, value.interventions)
      writer.name("lightOrders")
      LightOrder.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.lightOrders)
      writer.name("orders")
      Order.obj(true).list().toJson(writer, customScalarAdapters, value.orders)
      writer.name("programLoyalty")
      ProgramLoyalty.obj(true).nullable().toJson(writer, customScalarAdapters, value.programLoyalty)
      writer.name("site")
      Site.obj(true).nullable().toJson(writer, customScalarAdapters, value.site)
    }
  }
}
