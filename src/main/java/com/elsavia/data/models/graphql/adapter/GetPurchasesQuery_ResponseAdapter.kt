/*
 * Converts the JSON response of GetPurchasesQuery to and from its Kotlin model, with one adapter
 * object per nesting level. Data reads the getPurchases object. GetPurchases reads the purchases
 * list and totalResults. Purchase reads each list element's __typename and, for each type
 * condition that name satisfies, rewinds and hands the same JSON object to OnPendingPurchase,
 * OnCompletedPurchase or OnLightPendingPurchase. Those rewind again and pass the object to their
 * fragment adapter, which depends on the list elements being buffered so the reader can go back
 * over them. Writing follows the same nesting.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.elsavia.data.models.graphql.GetPurchasesQuery
import com.elsavia.data.models.graphql.fragment.CompletedPurchaseFragmentImpl_ResponseAdapter
import com.elsavia.data.models.graphql.fragment.LightPendingPurchaseFragmentImpl_ResponseAdapter
import com.elsavia.data.models.graphql.fragment.PendingPurchaseFragmentImpl_ResponseAdapter

object GetPurchasesQuery_ResponseAdapter {
  object Data : Adapter<GetPurchasesQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "getPurchases"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPurchasesQuery.Data {
      var _getPurchases: GetPurchasesQuery.GetPurchases? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // getPurchases may be absent or JSON null, and in both cases the model gets null rather
          // than an error.
          0 -> _getPurchases = GetPurchases.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPurchasesQuery.Data(
        getPurchases = _getPurchases
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPurchasesQuery.Data
    ) {
      // The key is written even when getPurchases is null, and the nullable adapter then writes
      // JSON null.
      writer.name("getPurchases")
      GetPurchases.obj().nullable().toJson(writer, customScalarAdapters, value.getPurchases)
    }
  }

  object GetPurchases : Adapter<GetPurchasesQuery.GetPurchases> {
    /**
     * selectName returns an index into this list, so the when branches below must keep the same
     * order as these names.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "purchases",
      "totalResults"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPurchasesQuery.GetPurchases {
      var _purchases: List<GetPurchasesQuery.Purchase?>? = null
      var _totalResults: Int? = null
      // selectName skips keys not in RESPONSE_NAMES, and any result without a branch ends the loop
      // at the end of the object.
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // The list and its elements are both nullable, so [null, {...}] keeps its null entry.
          // obj(true) buffers each element object, which is what lets Purchase.fromJson rewind and
          // read it again.
          0 -> _purchases = Purchase.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // A missing or null totalResults stays null, with no error.
          1 -> _totalResults = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPurchasesQuery.GetPurchases(
        purchases = _purchases,
        totalResults = _totalResults
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPurchasesQuery.GetPurchases
    ) {
      writer.name("purchases")
      Purchase.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.purchases)

      writer.name("totalResults")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalResults)
    }
  }

  object Purchase : Adapter<GetPurchasesQuery.Purchase> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Only __typename is read at this level, and the per-type fields are read by the sub-adapters
     * after each rewind.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPurchasesQuery.Purchase {
      var _onLightPendingPurchase: GetPurchasesQuery.OnLightPendingPurchase? = null
      var __typename: String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException here rather than going through
      // missingField as in the sub-adapters, since no type condition can be tested without it.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found".toString())
      }
      // Each type condition is tested on its own against __typename, with the false variables and
      // deferred fragment identifiers passed along. For example, __typename "CompletedPurchase"
      // sets only onCompletedPurchase and leaves the other two null.
      val onPendingPurchase = if (possibleTypes("PendingPurchase").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // rewind returns the reader to the start of this buffered object. Without it, the
        // sub-adapter would start after the fields already read here.
        reader.rewind()
        OnPendingPurchase.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      val onCompletedPurchase = if (possibleTypes("CompletedPurchase").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        OnCompletedPurchase.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      if (possibleTypes("LightPendingPurchase").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onLightPendingPurchase = OnLightPendingPurchase.fromJson(reader, customScalarAdapters)
      }
      // A __typename that matches none of the three conditions still yields a Purchase with only
      // __typename set.
      return GetPurchasesQuery.Purchase(
        __typename = __typename,
        onPendingPurchase = onPendingPurchase,
        onCompletedPurchase = onCompletedPurchase,
        onLightPendingPurchase = _onLightPendingPurchase
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPurchasesQuery.Purchase
    ) {
      // __typename is written first, then each non-null branch writes its own fields into this
      // same open object under no key of its own, matching how fromJson read them all from one
      // object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onPendingPurchase != null) {
        OnPendingPurchase.toJson(writer, customScalarAdapters, value.onPendingPurchase)
      }
      if (value.onCompletedPurchase != null) {
        OnCompletedPurchase.toJson(writer, customScalarAdapters, value.onCompletedPurchase)
      }
      if (value.onLightPendingPurchase != null) {
        OnLightPendingPurchase.toJson(writer, customScalarAdapters, value.onLightPendingPurchase)
      }
    }
  }

  object OnPendingPurchase : Adapter<GetPurchasesQuery.OnPendingPurchase> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Reads __typename and then rewinds, so the fragment adapter parses the whole object from its
     * start. The fragment's fields sit beside __typename, not under a nested key.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPurchasesQuery.OnPendingPurchase {
      var __typename: String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val pendingPurchaseFragment = PendingPurchaseFragmentImpl_ResponseAdapter.PendingPurchaseFragment.fromJson(reader, customScalarAdapters)
      // __typename is required here, and if it is absent, missingField fails with that field's
      // name.
      return GetPurchasesQuery.OnPendingPurchase(
        __typename = __typename ?: missingField(reader, "__typename"),
        pendingPurchaseFragment = pendingPurchaseFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPurchasesQuery.OnPendingPurchase
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written flat into the current object, after __typename.
      PendingPurchaseFragmentImpl_ResponseAdapter.PendingPurchaseFragment.toJson(writer, customScalarAdapters, value.pendingPurchaseFragment)
    }
  }

  object OnCompletedPurchase : Adapter<GetPurchasesQuery.OnCompletedPurchase> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Follows the same read, rewind and fragment sequence as OnPendingPurchase.fromJson, using the
     * completed-purchase fragment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPurchasesQuery.OnCompletedPurchase {
      var __typename: String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val completedPurchaseFragment = CompletedPurchaseFragmentImpl_ResponseAdapter.CompletedPurchaseFragment.fromJson(reader, customScalarAdapters)
      return GetPurchasesQuery.OnCompletedPurchase(
        __typename = __typename ?: missingField(reader, "__typename"),
        completedPurchaseFragment = completedPurchaseFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPurchasesQuery.OnCompletedPurchase
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment is written into the same object, right after __typename.
      CompletedPurchaseFragmentImpl_ResponseAdapter.CompletedPurchaseFragment.toJson(writer, customScalarAdapters, value.completedPurchaseFragment)
    }
  }

  object OnLightPendingPurchase : Adapter<GetPurchasesQuery.OnLightPendingPurchase> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Follows the same read, rewind and fragment sequence as the other two branches, using the
     * light pending-purchase fragment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPurchasesQuery.OnLightPendingPurchase {
      var __typename: String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val lightPendingPurchaseFragment = LightPendingPurchaseFragmentImpl_ResponseAdapter.LightPendingPurchaseFragment.fromJson(reader, customScalarAdapters)
      return GetPurchasesQuery.OnLightPendingPurchase(
        __typename = __typename ?: missingField(reader, "__typename"),
        lightPendingPurchaseFragment = lightPendingPurchaseFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPurchasesQuery.OnLightPendingPurchase
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LightPendingPurchaseFragmentImpl_ResponseAdapter.LightPendingPurchaseFragment.toJson(writer, customScalarAdapters, value.lightPendingPurchaseFragment)
    }
  }
}
