/*
 * Converts the JSON of a product GraphQL response to and from the ProductFragment model types,
 * with one Adapter object per nested type. Each fromJson walks an object's keys with selectName,
 * keeps each known field in a nullable local and builds the model at the end, failing if a
 * required field is missing. Each toJson writes the same keys back in list order. Where a type
 * carries fragments or type conditions, fromJson first reads __typename, rewinds the reader and
 * replays the same object through another adapter, so those readers must be buffered; that is why
 * some nested lists use obj(true).
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.elsavia.catalog.models.graphql.type.ProductRecommendationType
import com.elsavia.catalog.models.graphql.type.adapter.ProductRecommendationType_ResponseAdapter

/**
 * Holds the adapters as singletons, so one nested adapter can reach another by its plain name, as
 * CharacteristicsGroup reaches Detail.
 */
public object ProductFragmentImpl_ResponseAdapter {
  /**
   * @see com.elsavia.catalog.models.graphql.fragment.ProductFragment Recommendation
   */
  public object Recommendation : Adapter<com.elsavia.catalog.models.graphql.fragment.ProductFragment.Recommendation> {
    /**
     * selectName returns the index of a key in this list, so the order here must match the
     * numbered branches in fromJson below.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "widgetId",
      "type"
    )

    /**
     * selectName skips keys it does not list and yields -1 once the object has no more names,
     * which falls to the else branch and ends the loop. If a key repeats, the later value
     * overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.ProductFragment.Recommendation {
      var widgetId: String? = null
      var type: ProductRecommendationType? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> widgetId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = ProductRecommendationType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing widgetId or type leaves its local null, so the !! throws a NullPointerException
      // instead of building a partial model.
      return com.elsavia.catalog.models.graphql.fragment.ProductFragment.Recommendation(
      widgetId = widgetId!!,
      type = type!!
      )
    }

    /**
     * Writes only the fields. The begin and end of the enclosing JSON object come from the obj()
     * wrapper that the parent applies, as ProductFragment.toJson does for each recommendation.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.catalog.models.graphql.fragment.ProductFragment.Recommendation
    ) {
      writer.name("widgetId")
      StringAdapter.toJson(writer, customScalarAdapters, value.widgetId)
      writer.name("type")
      // The enum is written through its own generated adapter, the same one fromJson uses, so a
      // value read in comes back out in the same form.
      ProductRecommendationType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * @see com.elsavia.catalog.models.graphql.fragment.ProductFragment CharacteristicsGroup
   */
  public object CharacteristicsGroup : Adapter<com.elsavia.catalog.models.graphql.fragment.ProductFragment.CharacteristicsGroup> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "code",
      "label",
      "details"
    )

    /**
     * All three fields are required. A missing details key fails at the !! below, while an empty
     * JSON array gives an empty list.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.ProductFragment.CharacteristicsGroup {
      var code: String? = null
      var label: String? = null
      var details: List<com.elsavia.catalog.models.graphql.fragment.ProductFragment.Detail>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          // Chains two wrappers: obj() opens and closes each element object around
          // Detail.fromJson, and list() repeats that for every array element. An explicit JSON
          // null is not accepted here, because there is no nullable() wrapper.
          2 -> details = Detail.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.elsavia.catalog.models.graphql.fragment.ProductFragment.CharacteristicsGroup(
      code = code!!,
      label = label!!,
      details = details!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.catalog.models.graphql.fragment.ProductFragment.CharacteristicsGroup
    ) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("details")
      // The same obj().list() chain as in fromJson, so each Detail is written as its own object
      // inside the array.
      Detail.obj().list().toJson(writer, customScalarAdapters, value.details)
    }
  }

  /**
   * @see com.elsavia.catalog.models.graphql.fragment.ProductFragment Detail
   */
  public object Detail : Adapter<com.elsavia.catalog.models.graphql.fragment.ProductFragment.Detail> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "code",
      "displayValue",
      "label",
      "value"
    )

    /**
     * All four values are read as non-null strings. If any of them is absent, the matching !! in
     * the constructor call throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.ProductFragment.Detail {
      var code: String? = null
      var displayValue: String? = null
      var label: String? = null
      var value: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayValue = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.elsavia.catalog.models.graphql.fragment.ProductFragment.Detail(
      code = code!!,
      displayValue = displayValue!!,
      label = label!!,
      value = value!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.catalog.models.graphql.fragment.ProductFragment.Detail
    ) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("displayValue")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayValue)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * @see com.elsavia.catalog.models.graphql.fragment.ProductFragment Media
   */
  public object Media : Adapter<com.elsavia.catalog.models.graphql.fragment.ProductFragment.Media> {
    /**
     * Only videos is required. The other two keys may be absent or null.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "videos",
      "energeticArrow",
      "reparability"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.ProductFragment.Media {
      var videos: List<String>? = null
      var energeticArrow: String? = null
      var reparability: com.elsavia.catalog.models.graphql.fragment.ProductFragment.Reparability? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each element of the videos array must be a non-null string, and a missing videos key
          // fails at the !! below.
          0 -> videos = StringAdapter.list().fromJson(reader, customScalarAdapters)
          1 -> energeticArrow = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() sits outside obj(), so a JSON null yields null without entering
          // Reparability.fromJson. An object yields a Reparability built by it.
          2 -> reparability = Reparability.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent energeticArrow or reparability key and an explicit JSON null both end up as null
      // here, so the two cases cannot be told apart after parsing.
      return com.elsavia.catalog.models.graphql.fragment.ProductFragment.Media(
      videos = videos!!,
      energeticArrow = energeticArrow,
      reparability = reparability
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.catalog.models.graphql.fragment.ProductFragment.Media
    ) {
      writer.name("videos")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.videos)
      writer.name("energeticArrow")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.energeticArrow)
      writer.name("reparability")
      // A null reparability is written as a JSON null, not left out, so the key is always present
      // in the output.
      Reparability.obj().nullable().toJson(writer, customScalarAdapters, value.reparability)
    }
  }

  /**
   * @see com.elsavia.catalog.models.graphql.fragment.ProductFragment Reparability
   */
  public object Reparability : Adapter<com.elsavia.catalog.models.graphql.fragment.ProductFragment.Reparability> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "image",
      "pdf"
    )

    /**
     * image is required and pdf is optional. For example, {"image": "a"} gives image "a" and pdf
     * null, while {"pdf": "b"} fails at image!!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.ProductFragment.Reparability {
      var image: String? = null
      var pdf: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> image = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> pdf = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.elsavia.catalog.models.graphql.fragment.ProductFragment.Reparability(
      image = image!!,
      pdf = pdf
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.catalog.models.graphql.fragment.ProductFragment.Reparability
    ) {
      writer.name("image")
      StringAdapter.toJson(writer, customScalarAdapters, value.image)
      writer.name("pdf")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.pdf)
    }
  }

  /**
   * @see com.elsavia.catalog.models.graphql.fragment.ProductFragment Services
   */
  public object Services : Adapter<com.elsavia.catalog.models.graphql.fragment.ProductFragment.Services> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "serviceCategories"
    )

    /**
     * The only field is a required list. Each element is a ServiceCategory, which decides between
     * its typed variants after looking at __typename.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.ProductFragment.Services {
      var serviceCategories: List<com.elsavia.catalog.models.graphql.fragment.ProductFragment.ServiceCategory>? =
          null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element before ServiceCategory.fromJson runs, because that
          // adapter calls reader.rewind() to read the same object again. A streaming reader could
          // not go back.
          0 -> serviceCategories =
              ServiceCategory.obj(true).list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.elsavia.catalog.models.graphql.fragment.ProductFragment.Services(
      serviceCategories = serviceCategories!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.catalog.models.graphql.fragment.ProductFragment.Services
    ) {
      writer.name("serviceCategories")
      // The obj(true) argument only affects reading, so the list is written element by element
      // just as an unbuffered one would be.
      ServiceCategory.obj(true).list().toJson(writer, customScalarAdapters,
          value.serviceCategories)
    }
  }

  /**
   * @see com.elsavia.catalog.models.graphql.fragment.ProductFragment OnInsuranceServiceCategory
   */
  public object OnInsuranceServiceCategory : Adapter<com.elsavia.catalog.models.graphql.fragment.ProductFragment.OnInsuranceServiceCategory> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "code",
      "values"
    )

    /**
     * Reads the fields a service category has when its __typename is InsuranceServiceCategory.
     * ServiceCategory only calls it after a rewind, so it sees the whole object again, including
     * __typename, which it skips as an unlisted key.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.ProductFragment.OnInsuranceServiceCategory {
      var code: String? = null
      var values: List<com.elsavia.catalog.models.graphql.fragment.ProductFragment.Value>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          // Value rewinds to run ServiceFragment over each element, so each element must be
          // buffered, hence obj(true).
          1 -> values = Value.obj(true).list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.elsavia.catalog.models.graphql.fragment.ProductFragment.OnInsuranceServiceCategory(
      code = code!!,
      values = values!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.catalog.models.graphql.fragment.ProductFragment.OnInsuranceServiceCategory
    ) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("values")
      Value.obj(true).list().toJson(writer, customScalarAdapters, value.values)
    }
  }

  /**
   * @see com.elsavia.catalog.models.graphql.fragment.ProductFragment OnWarrantyServiceCategory
   */
  public object OnWarrantyServiceCategory : Adapter<com.elsavia.catalog.models.graphql.fragment.ProductFragment.OnWarrantyServiceCategory> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "code",
      "values",
      "legalWarranty"
    )

    /**
     * Reads the fields of a WarrantyServiceCategory. It is reached the same way as
     * OnInsuranceServiceCategory, but its values use Value1 and it has an optional legalWarranty.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.ProductFragment.OnWarrantyServiceCategory {
      var code: String? = null
      var values: List<com.elsavia.catalog.models.graphql.fragment.ProductFragment.Value1>? = null
      var legalWarranty: com.elsavia.catalog.models.graphql.fragment.ProductFragment.LegalWarranty? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> values = Value1.obj(true).list().fromJson(reader,
              customScalarAdapters)
          // obj(false) skips buffering, because LegalWarranty never rewinds. nullable() turns a
          // JSON null into a null legalWarranty.
          2 -> legalWarranty = LegalWarranty.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.elsavia.catalog.models.graphql.fragment.ProductFragment.OnWarrantyServiceCategory(
      code = code!!,
      values = values!!,
      legalWarranty = legalWarranty
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.catalog.models.graphql.fragment.ProductFragment.OnWarrantyServiceCategory
    ) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("values")
      Value1.obj(true).list().toJson(writer, customScalarAdapters, value.values)
      writer.name("legalWarranty")
      // A null legalWarranty is written as an explicit JSON null.
      LegalWarranty.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.legalWarranty)
    }
  }

  /**
   * @see com.elsavia.catalog.models.graphql.fragment.ProductFragment OnInsuranceServiceCategory Value
   */
  public object Value : Adapter<com.elsavia.catalog.models.graphql.fragment.ProductFragment.Value> {
    /**
     * Lists only __typename and duration. Keys that belong to ServiceFragment are skipped in the
     * first pass and read in the second.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "duration"
    )

    /**
     * Reads in two passes over one buffered object: the first pass collects __typename and
     * duration, and after a rewind ServiceFragment reads the same object for its own fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.ProductFragment.Value {
      var __typename: String? = null
      var duration: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The type check below needs __typename, so an element without it fails here with
      // IllegalStateException and not later at a !!.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Resets the buffered reader to the start of this element. Without it, ServiceFragment would
      // start at the end of the object and read none of its fields.
      reader.rewind()
      // evaluate is true when __typename is one of the listed names. For example,
      // "InsuranceService" parses serviceFragment, while any other value such as "OtherService"
      // leaves it null, and the second pass is never run.
      val serviceFragment = if (possibleTypes("InsuranceService",
              "WarrantyService").evaluate(customScalarAdapters.variables(), __typename)) {
        ServiceFragmentImpl_ResponseAdapter.ServiceFragment.fromJson(reader,
            customScalarAdapters)
      }
      else null

      // duration is still required even when the type check fails. Only serviceFragment may be
      // null.
      return com.elsavia.catalog.models.graphql.fragment.ProductFragment.Value(
      __typename = __typename,
      duration = duration!!,
      serviceFragment = serviceFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.catalog.models.graphql.fragment.ProductFragment.Value
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("duration")
      IntAdapter.toJson(writer, customScalarAdapters, value.duration)

      // ServiceFragment writes its fields into the same JSON object as __typename and duration,
      // with no nested object, which mirrors how fromJson read them from one object.
      if (value.serviceFragment != null) {
        ServiceFragmentImpl_ResponseAdapter.ServiceFragment.toJson(writer, customScalarAdapters,
            value.serviceFragment)
      }
    }
  }

  /**
   * @see com.elsavia.catalog.models.graphql.fragment.ProductFragment OnWarrantyServiceCategory Value1
   */
  public object Value1 : Adapter<com.elsavia.catalog.models.graphql.fragment.ProductFragment.Value1> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "duration"
    )

    /**
     * Has the same two-pass logic as Value, with the same type check, but builds Value1 for the
     * warranty category's values list. A change to one usually has to be made in the other.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.ProductFragment.Value1 {
      var __typename: String? = null
      var duration: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // The rewind is needed here for the same reason as in Value, so this adapter also depends on
      // the obj(true) wrapping applied in OnWarrantyServiceCategory.
      reader.rewind()
      val serviceFragment = if (possibleTypes("InsuranceService",
              "WarrantyService").evaluate(customScalarAdapters.variables(), __typename)) {
        ServiceFragmentImpl_ResponseAdapter.ServiceFragment.fromJson(reader,
            customScalarAdapters)
      }
      else null

      return com.elsavia.catalog.models.graphql.fragment.ProductFragment.Value1(
      __typename = __typename,
      duration = duration!!,
      serviceFragment = serviceFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.catalog.models.graphql.fragment.ProductFragment.Value1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("duration")
      IntAdapter.toJson(writer, customScalarAdapters, value.duration)

      // When serviceFragment is null, only __typename and duration are written.
      if (value.serviceFragment != null) {
        ServiceFragmentImpl_ResponseAdapter.ServiceFragment.toJson(writer, customScalarAdapters,
            value.serviceFragment)
      }
    }
  }

  /**
   * @see com.elsavia.catalog.models.graphql.fragment.ProductFragment OnWarrantyServiceCategory
   * LegalWarranty
   */
  public object LegalWarranty : Adapter<com.elsavia.catalog.models.graphql.fragment.ProductFragment.LegalWarranty> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "duration",
      "includeMovement"
    )

    /**
     * Both fields are required. A legalWarranty object without includeMovement throws at
     * includeMovement!!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.ProductFragment.LegalWarranty {
      var duration: Int? = null
      var includeMovement: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> includeMovement = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.elsavia.catalog.models.graphql.fragment.ProductFragment.LegalWarranty(
      duration = duration!!,
      includeMovement = includeMovement!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.catalog.models.graphql.fragment.ProductFragment.LegalWarranty
    ) {
      writer.name("duration")
      IntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("includeMovement")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.includeMovement)
    }
  }

  /**
   * @see com.elsavia.catalog.models.graphql.fragment.ProductFragment ServiceCategory
   */
  public object ServiceCategory : Adapter<com.elsavia.catalog.models.graphql.fragment.ProductFragment.ServiceCategory> {
    /**
     * Only __typename is collected in the first pass. Everything else is read by the per-type
     * adapters after a rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Builds a ServiceCategory by reading __typename, then giving the whole object to each typed
     * adapter whose condition matches. A variant that does not match stays null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.ProductFragment.ServiceCategory {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename no variant can be chosen, so parsing stops here with
      // IllegalStateException.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      reader.rewind()
      // For __typename "InsuranceServiceCategory", this check passes and
      // onInsuranceServiceCategory is filled, while the warranty check below fails. For a name
      // matching neither, both variants are null and only __typename is kept.
      val onInsuranceServiceCategory = if (possibleTypes(
              "InsuranceServiceCategory").evaluate(customScalarAdapters.variables(), __typename)) {
        OnInsuranceServiceCategory.fromJson(reader, customScalarAdapters)
      }
      else null

      // The second rewind is needed because the insurance pass above may have read to the end of
      // the object, and the warranty pass must also start from the first key.
      reader.rewind()
      val onWarrantyServiceCategory = if (possibleTypes(
              "WarrantyServiceCategory").evaluate(customScalarAdapters.variables(), __typename)) {
        OnWarrantyServiceCategory.fromJson(reader, customScalarAdapters)
      }
      else null

      return com.elsavia.catalog.models.graphql.fragment.ProductFragment.ServiceCategory(
      __typename = __typename,
      onInsuranceServiceCategory = onInsuranceServiceCategory,
      onWarrantyServiceCategory = onWarrantyServiceCategory
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.catalog.models.graphql.fragment.ProductFragment.ServiceCategory
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Each variant that is present adds its fields to the same JSON object after __typename.
      // When both are null, only __typename is written.
      if (value.onInsuranceServiceCategory != null) {
        OnInsuranceServiceCategory.toJson(writer, customScalarAdapters,
            value.onInsuranceServiceCategory)
      }

      if (value.onWarrantyServiceCategory != null) {
        OnWarrantyServiceCategory.toJson(writer, customScalarAdapters,
            value.onWarrantyServiceCategory)
      }

    }
  }

  /**
   * @see com.elsavia.catalog.models.graphql.fragment.ProductFragment
   */
  public object ProductFragment : Adapter<com.elsavia.catalog.models.graphql.fragment.ProductFragment> {
    /**
     * There are eleven names, matched by index to branches 0 through 10 in fromJson below. The
     * fields of ProductSummaryFragment are not listed, because they are read in a later pass.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "isVirtual",
      "description",
      "recommendations",
      "notices",
      "europeanProductFiche",
      "productFiche",
      "pictos",
      "characteristicsGroups",
      "media",
      "services"
    )

    /**
     * This entry adapter first collects its own fields, then rewinds and lets
     * ProductSummaryFragment read the same object. The caller must therefore hand it a reader that
     * supports rewind.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.ProductFragment {
      var __typename: String? = null
      var isVirtual: Boolean? = null
      var description: String? = null
      var recommendations: List<com.elsavia.catalog.models.graphql.fragment.ProductFragment.Recommendation>? = null
      var notices: List<String>? = null
      var europeanProductFiche: List<String>? = null
      var productFiche: List<String>? = null
      var pictos: List<String>? = null
      var characteristicsGroups: List<com.elsavia.catalog.models.graphql.fragment.ProductFragment.CharacteristicsGroup>? =
          null
      var media: com.elsavia.catalog.models.graphql.fragment.ProductFragment.Media? = null
      var services: com.elsavia.catalog.models.graphql.fragment.ProductFragment.Services? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> isVirtual = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // description is the only top-level string that may be null or absent.
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Each recommendation is a separate JSON object parsed by Recommendation.fromJson. The
          // list and its elements must be non-null.
          3 ->
              recommendations =
              Recommendation.obj().list().fromJson(reader, customScalarAdapters)
          4 -> notices = StringAdapter.list().fromJson(reader, customScalarAdapters)
          5 -> europeanProductFiche =
              StringAdapter.list().fromJson(reader, customScalarAdapters)
          6 -> productFiche =
              StringAdapter.list().fromJson(reader, customScalarAdapters)
          7 -> pictos = StringAdapter.list().fromJson(reader, customScalarAdapters)
          8 ->
              characteristicsGroups =
              CharacteristicsGroup.obj().list().fromJson(reader, customScalarAdapters)
          // media and services use nullable(), so either may be a JSON null or absent and still
          // give a valid ProductFragment.
          9 -> media = Media.obj().nullable().fromJson(reader, customScalarAdapters)
          10 -> services = Services.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is required before the summary fragment is read. A missing key fails here
      // rather than later.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Unlike Value and ServiceCategory, there is no type check here. After the rewind,
      // ProductSummaryFragment is always read from the same object, so its required fields must be
      // present too.
      reader.rewind()
      val productSummaryFragment =
          ProductSummaryFragmentImpl_ResponseAdapter.ProductSummaryFragment.fromJson(reader,
          customScalarAdapters)

      // Every list field uses !!, so a missing recommendations, notices, europeanProductFiche,
      // productFiche, pictos or characteristicsGroups key throws NullPointerException. Empty
      // arrays are accepted.
      return com.elsavia.catalog.models.graphql.fragment.ProductFragment(
      __typename = __typename,
      isVirtual = isVirtual!!,
      description = description,
      recommendations = recommendations!!,
      notices = notices!!,
      europeanProductFiche = europeanProductFiche!!,
      productFiche = productFiche!!,
      pictos = pictos!!,
      characteristicsGroups = characteristicsGroups!!,
      media = media,
      services = services,
      productSummaryFragment = productSummaryFragment
      )
    }

    /**
     * Writes the keys in the same order as RESPONSE_NAMES and then appends the summary fragment's
     * fields. The caller's obj() wrapper supplies the braces around all of them.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.catalog.models.graphql.fragment.ProductFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("isVirtual")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isVirtual)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("recommendations")
      // Each list element goes through obj(), so every recommendation is written as its own object
      // inside the array.
      Recommendation.obj().list().toJson(writer, customScalarAdapters, value.recommendations)
      writer.name("notices")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.notices)
      writer.name("europeanProductFiche")
      StringAdapter.list().toJson(writer, customScalarAdapters,
          value.europeanProductFiche)
      writer.name("productFiche")
      StringAdapter.list().toJson(writer, customScalarAdapters,
          value.productFiche)
      writer.name("pictos")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.pictos)
      writer.name("characteristicsGroups")
      CharacteristicsGroup.obj().list().toJson(writer, customScalarAdapters,
          value.characteristicsGroups)
      writer.name("media")
      // A null media or services is written as an explicit JSON null, so both keys are always
      // present.
      Media.obj().nullable().toJson(writer, customScalarAdapters, value.media)
      writer.name("services")
      Services.obj().nullable().toJson(writer, customScalarAdapters, value.services)
      // The summary fragment's fields go into the same JSON object as the product fields above,
      // with no nested key, which matches how fromJson read them after the rewind.
      ProductSummaryFragmentImpl_ResponseAdapter.ProductSummaryFragment.toJson(writer,
          customScalarAdapters, value.productSummaryFragment)
    }
  }
}
