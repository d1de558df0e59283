/*
 * Converts the JSON response of SupportEligibleItemsByInvoiceQuery into its model objects and
 * back. Data reads the nullable root field and hands it to SupportEligibleItemsByInvoice. That
 * adapter reads __typename first, then for the one concrete type it names, rewinds the buffered
 * object and lets the matching On* adapter read that type's own fields. The success branch reads a
 * list of Item objects; each one rewinds again and passes its whole object to the shared support
 * item fragment adapter. Writing follows the same tree and emits each branch's and fragment's
 * fields flat into the enclosing object.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.elsavia.apollo.queries.SupportEligibleItemsByInvoiceQuery
import com.elsavia.apollo.queries.fragment.SupportItemFragmentImpl_ResponseAdapter

object SupportEligibleItemsByInvoiceQuery_ResponseAdapter {
  object Data : Adapter<SupportEligibleItemsByInvoiceQuery.Data> {
    /**
     * Field names that fromJson recognises: reader.selectName returns the index of a matched name,
     * so 0 means supportEligibleItemsByInvoice and any other result ends the read loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("supportEligibleItemsByInvoice")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SupportEligibleItemsByInvoiceQuery.Data {
      var _supportEligibleItemsByInvoice: SupportEligibleItemsByInvoiceQuery.SupportEligibleItemsByInvoice? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) reads the object in buffered form, which the nested adapter needs for
          // reader.rewind(). nullable() turns a JSON null into a null property instead of calling
          // the nested adapter.
          0 -> _supportEligibleItemsByInvoice = SupportEligibleItemsByInvoice.obj(true).nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // If the field never appeared, the property stays null; unlike the non-null fields further
      // down, no missingField error is raised here.
      return SupportEligibleItemsByInvoiceQuery.Data(
        supportEligibleItemsByInvoice = _supportEligibleItemsByInvoice
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SupportEligibleItemsByInvoiceQuery.Data) {
      writer.name("supportEligibleItemsByInvoice")
      SupportEligibleItemsByInvoice.obj(true).nullable().toJson(writer, customScalarAdapters, value.supportEligibleItemsByInvoice)
    }
  }

  /**
   * Result whose concrete shape is chosen by __typename: the three On* properties stand for the
   * three type names checked in fromJson, and at most one of them is set for a given response.
   */
  object SupportEligibleItemsByInvoice : Adapter<SupportEligibleItemsByInvoiceQuery.SupportEligibleItemsByInvoice> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SupportEligibleItemsByInvoiceQuery.SupportEligibleItemsByInvoice {
      var __typename: String? = null
      // Only __typename is selected in this pass; branch fields such as invoiceId or items are not
      // taken here and are picked up after the rewind below.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // A missing __typename fails with an IllegalStateException from check, since without it no
      // branch can be chosen; the branch classes below report missing fields through missingField
      // instead.
      check(__typename != null) {
        "__typename was not found"
      }

      var _onSupportInvoiceIsMarketplaceError: SupportEligibleItemsByInvoiceQuery.OnSupportInvoiceIsMarketplaceError? = null

      var _onSupportInvoiceNotFoundError: SupportEligibleItemsByInvoiceQuery.OnSupportInvoiceNotFoundError? = null

      var _onSupportItemsByInvoiceSuccess: SupportEligibleItemsByInvoiceQuery.OnSupportItemsByInvoiceSuccess? = null

      // Each check compares __typename with a single type name. For example,
      // "SupportInvoiceNotFoundError" skips this block, enters the next one and leaves the other
      // two properties null; a type name that none of the three checks accept yields a result
      // carrying only __typename.
      if (possibleTypes("SupportInvoiceIsMarketplaceError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The loop above already consumed the object's fields, so the reader goes back to the
        // start of the buffered object before the branch adapter selects its own names.
        reader.rewind()
        _onSupportInvoiceIsMarketplaceError = OnSupportInvoiceIsMarketplaceError.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("SupportInvoiceNotFoundError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onSupportInvoiceNotFoundError = OnSupportInvoiceNotFoundError.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("SupportItemsByInvoiceSuccess").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onSupportItemsByInvoiceSuccess = OnSupportItemsByInvoiceSuccess.fromJson(reader, customScalarAdapters)
      }
      return SupportEligibleItemsByInvoiceQuery.SupportEligibleItemsByInvoice(
        __typename = __typename,
        onSupportInvoiceIsMarketplaceError = _onSupportInvoiceIsMarketplaceError,
        onSupportInvoiceNotFoundError = _onSupportInvoiceNotFoundError,
        onSupportItemsByInvoiceSuccess = _onSupportItemsByInvoiceSuccess
      )
    }

    /**
     * Writes __typename, then the non-null branch's fields straight into the same object with no
     * extra name, matching the flat shape that fromJson reads.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SupportEligibleItemsByInvoiceQuery.SupportEligibleItemsByInvoice) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onSupportInvoiceIsMarketplaceError != null) {
        OnSupportInvoiceIsMarketplaceError.toJson(writer, customScalarAdapters, value.onSupportInvoiceIsMarketplaceError)
      }
      if (value.onSupportInvoiceNotFoundError != null) {
        OnSupportInvoiceNotFoundError.toJson(writer, customScalarAdapters, value.onSupportInvoiceNotFoundError)
      }
      if (value.onSupportItemsByInvoiceSuccess != null) {
        OnSupportItemsByInvoiceSuccess.toJson(writer, customScalarAdapters, value.onSupportItemsByInvoiceSuccess)
      }
    }
  }

  object OnSupportInvoiceIsMarketplaceError : Adapter<SupportEligibleItemsByInvoiceQuery.OnSupportInvoiceIsMarketplaceError> {
    val RESPONSE_NAMES: List<String> = listOf("invoiceId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SupportEligibleItemsByInvoiceQuery.OnSupportInvoiceIsMarketplaceError {
      var _invoiceId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _invoiceId = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // missingField throws when invoiceId never appeared, which is what lets _invoiceId be passed
      // below as a non-null String.
      if (_invoiceId == null) missingField(reader, "invoiceId")
      return SupportEligibleItemsByInvoiceQuery.OnSupportInvoiceIsMarketplaceError(
        invoiceId = _invoiceId
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SupportEligibleItemsByInvoiceQuery.OnSupportInvoiceIsMarketplaceError) {
      writer.name("invoiceId")
      StringAdapter.toJson(writer, customScalarAdapters, value.invoiceId)
    }
  }

  object OnSupportInvoiceNotFoundError : Adapter<SupportEligibleItemsByInvoiceQuery.OnSupportInvoiceNotFoundError> {
    val RESPONSE_NAMES: List<String> = listOf("invoiceId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SupportEligibleItemsByInvoiceQuery.OnSupportInvoiceNotFoundError {
      var _invoiceId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _invoiceId = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // Same rule as the marketplace error branch: this type also carries only a required
      // invoiceId.
      if (_invoiceId == null) missingField(reader, "invoiceId")
      return SupportEligibleItemsByInvoiceQuery.OnSupportInvoiceNotFoundError(
        invoiceId = _invoiceId
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SupportEligibleItemsByInvoiceQuery.OnSupportInvoiceNotFoundError) {
      writer.name("invoiceId")
      StringAdapter.toJson(writer, customScalarAdapters, value.invoiceId)
    }
  }

  object OnSupportItemsByInvoiceSuccess : Adapter<SupportEligibleItemsByInvoiceQuery.OnSupportItemsByInvoiceSuccess> {
    val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SupportEligibleItemsByInvoiceQuery.OnSupportItemsByInvoiceSuccess {
      var _items: List<SupportEligibleItemsByInvoiceQuery.Item>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each list element is read as its own buffered object so that Item.fromJson can rewind
          // within that element. An empty JSON array yields an empty list, which passes the
          // missingField check below.
          0 -> _items = Item.obj(true).list().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      if (_items == null) missingField(reader, "items")
      return SupportEligibleItemsByInvoiceQuery.OnSupportItemsByInvoiceSuccess(
        items = _items
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SupportEligibleItemsByInvoiceQuery.OnSupportItemsByInvoiceSuccess) {
      writer.name("items")
      Item.obj(true).list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * One eligible item: only __typename is read directly, and the rest of the model comes from the
   * support item fragment adapter reading the same element object.
   */
  object Item : Adapter<SupportEligibleItemsByInvoiceQuery.Item> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SupportEligibleItemsByInvoiceQuery.Item {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // Rewinds so that the fragment adapter sees the element from its first field rather than
      // from where the __typename loop stopped.
      reader.rewind()
      val _supportItemFragment = SupportItemFragmentImpl_ResponseAdapter.SupportItemFragment.fromJson(reader, customScalarAdapters)
      // This check runs only after the fragment adapter has read the element, so a missing
      // __typename is reported once that parse has finished.
      if (__typename == null) missingField(reader, "__typename")
      return SupportEligibleItemsByInvoiceQuery.Item(
        __typename = __typename,
        supportItemFragment = _supportItemFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SupportEligibleItemsByInvoiceQuery.Item) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same element object right after __typename, not
      // under a name of their own.
      SupportItemFragmentImpl_ResponseAdapter.SupportItemFragment.toJson(writer, customScalarAdapters, value.supportItemFragment)
    }
  }
}
