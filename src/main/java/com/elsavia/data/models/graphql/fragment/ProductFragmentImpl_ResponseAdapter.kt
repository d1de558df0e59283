/*
 * Converts a product JSON object to the ProductFragment model and back, using Apollo's Adapter
 * interface. The outer ProductFragment adapter reads its eighteen listed keys in one pass, then
 * rewinds the same object and hands it to the base-fragment adapter, so the result holds both its
 * own fields and a productBaseFragment. Each nested object adapter below follows the same
 * two-stage pattern: it takes only __typename, rewinds, and lets a dedicated fragment adapter
 * parse the whole object again. Wrapping the nested adapters with obj(true) buffers each nested
 * object so that it can be rewound. toJson mirrors this: it writes the adapter's own keys first,
 * then lets the fragment adapter append its keys into the same open object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Namespace holding the adapter for the fragment itself plus one adapter per nested object type.
 * Model types are always written fully qualified, so bare names such as Media or Document inside
 * this namespace resolve to the sibling adapter objects below, not to the model classes of the
 * same name.
 */
object ProductFragmentImpl_ResponseAdapter {
  /**
   * Adapter for the whole product object. fromJson reads the current object twice, once here and
   * once through the base-fragment adapter, so the reader it is given must be able to rewind to
   * the start of that object.
   */
  object ProductFragment : Adapter<com.elsavia.data.models.graphql.fragment.ProductFragment> {
    /**
     * The order of these keys is load-bearing. selectName returns the position of the matched key
     * in this list, and the when branches in fromJson are keyed by those positions: for example,
     * "media" is 6, "characteristicsGroups" is 7 and "boxContentSection" is 17. Inserting or
     * reordering a name means renumbering every branch after it.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "advancedPictos", "collections", "description", "comparatorSheetWidgetId", "isEligibleSimulationPayments", "media", "characteristicsGroups", "services", "bundleComponents", "liveShopping", "mobileInsuranceServices", "popInServiceInstallation", "appleCarePlusInsuranceServices", "documents", "deliveryPromisesMetadata", "availability", "boxContentSection")

    /**
     * A key that never appears leaves its variable null. Nullable fields then simply stay null in
     * the model, while the four required ones (__typename, advancedPictos, characteristicsGroups,
     * bundleComponents) make missingField throw instead of producing a half-filled object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductFragment {
      // Every local starts as null. After the loop, null therefore means the key was absent, or,
      // for nullable fields, that it was present with a JSON null value.
      var __typename: String? = null
      var advancedPictos: List<com.elsavia.data.models.graphql.fragment.ProductFragment.AdvancedPicto>? = null
      var collections: List<com.elsavia.data.models.graphql.fragment.ProductFragment.Collection>? = null
      var description: String? = null
      var comparatorSheetWidgetId: String? = null
      var isEligibleSimulationPayments: Boolean? = null
      var media: com.elsavia.data.models.graphql.fragment.ProductFragment.Media? = null
      var characteristicsGroups: List<com.elsavia.data.models.graphql.fragment.ProductFragment.CharacteristicsGroup>? = null
      var services: com.elsavia.data.models.graphql.fragment.ProductFragment.Services? = null
      var bundleComponents: List<com.elsavia.data.models.graphql.fragment.ProductFragment.BundleComponent>? = null
      var liveShopping: com.elsavia.data.models.graphql.fragment.ProductFragment.LiveShopping? = null
      var mobileInsuranceServices: com.elsavia.data.models.graphql.fragment.ProductFragment.MobileInsuranceServices? = null
      var popInServiceInstallation: com.elsavia.data.models.graphql.fragment.ProductFragment.PopInServiceInstallation? = null
      var appleCarePlusInsuranceServices: com.elsavia.data.models.graphql.fragment.ProductFragment.AppleCarePlusInsuranceServices? = null
      var documents: List<com.elsavia.data.models.graphql.fragment.ProductFragment.Document>? = null
      var deliveryPromisesMetadata: com.elsavia.data.models.graphql.fragment.ProductFragment.DeliveryPromisesMetadata? = null
      var availability: com.elsavia.data.models.graphql.fragment.ProductFragment.Availability? = null
      var boxContentSection: com.elsavia.data.models.graphql.fragment.ProductFragment.BoxContentSection? = null
      // selectName keeps consuming keys, skips the values of names not in RESPONSE_NAMES, and
      // returns -1 once the object has no keys left. The else branch turns that into a break out
      // of this while loop, because a break inside when targets the enclosing loop. Example:
      // {"__typename":"Product","sku":"A1","media":null} yields 0, then 6 ("sku" is skipped), then
      // -1.
      while (true) {
        // Each branch only assigns to its variable. If a key occurs twice, the later value
        // overwrites the earlier one and no error is raised.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // This is a non-nullable list: list() reads a JSON array and applies the buffered
          // AdvancedPicto adapter to each element. An empty array gives an empty list, which
          // passes the required-field check below.
          1 -> advancedPictos = AdvancedPicto.obj(true).list().fromJson(reader, customScalarAdapters)
          // nullable() sits outside list(), so a JSON null for the whole array becomes a null
          // collections field. When the array is present, however, each element is still parsed as
          // a non-null object.
          2 -> collections = Collection.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> comparatorSheetWidgetId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A null here cannot tell an absent key apart from an explicit JSON null; both reach the
          // model as null.
          5 -> isEligibleSimulationPayments = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Single nested objects use obj(true).nullable(). A JSON null gives null without calling
          // Media at all; otherwise the object is buffered so that Media's own fromJson can rewind
          // it.
          6 -> media = Media.obj(true).nullable().fromJson(reader, customScalarAdapters)
          7 -> characteristicsGroups = CharacteristicsGroup.obj(true).list().fromJson(reader, customScalarAdapters)
          8 -> services = Services.obj(true).nullable().fromJson(reader, customScalarAdapters)
          9 -> bundleComponents = BundleComponent.obj(true).list().fromJson(reader, customScalarAdapters)
          10 -> liveShopping = LiveShopping.obj(true).nullable().fromJson(reader, customScalarAdapters)
          11 -> mobileInsuranceServices = MobileInsuranceServices.obj(true).nullable().fromJson(reader, customScalarAdapters)
          12 -> popInServiceInstallation = PopInServiceInstallation.obj(true).nullable().fromJson(reader, customScalarAdapters)
          13 -> appleCarePlusInsuranceServices = AppleCarePlusInsuranceServices.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // documents follows the same shape as collections: the list as a whole may be null, but
          // its elements may not.
          14 -> documents = Document.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          15 -> deliveryPromisesMetadata = DeliveryPromisesMetadata.obj(true).nullable().fromJson(reader, customScalarAdapters)
          16 -> availability = Availability.obj(true).nullable().fromJson(reader, customScalarAdapters)
          17 -> boxContentSection = BoxContentSection.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the reader to the start of this same object, so the base-fragment adapter sees
      // every key, including those this loop consumed or skipped. Without it, that adapter would
      // start at the end of the object and find nothing to read.
      reader.rewind()
      // The base fragment is parsed before the required-field checks below. An error thrown from
      // that adapter therefore surfaces ahead of a report about a missing __typename or list.
      val productBaseFragment = ProductBaseFragmentImpl_ResponseAdapter.ProductBaseFragment.fromJson(reader, customScalarAdapters)
      // missingField throws rather than returning normally. Reaching the constructor therefore
      // means all four checked values are non-null, so the !! operators below cannot fail.
      if (__typename == null) missingField(reader, "__typename")
      if (advancedPictos == null) missingField(reader, "advancedPictos")
      if (characteristicsGroups == null) missingField(reader, "characteristicsGroups")
      if (bundleComponents == null) missingField(reader, "bundleComponents")
      // The base fragment's data is kept whole in productBaseFragment rather than merged into
      // these fields. Any key selected by both fragments is read twice: once into the matching
      // field here and once inside productBaseFragment.
      return com.elsavia.data.models.graphql.fragment.ProductFragment(
        __typename = __typename!!,
        advancedPictos = advancedPictos!!,
        collections = collections,
        description = description,
        comparatorSheetWidgetId = comparatorSheetWidgetId,
        isEligibleSimulationPayments = isEligibleSimulationPayments,
        media = media,
        characteristicsGroups = characteristicsGroups!!,
        services = services,
        bundleComponents = bundleComponents!!,
        liveShopping = liveShopping,
        mobileInsuranceServices = mobileInsuranceServices,
        popInServiceInstallation = popInServiceInstallation,
        appleCarePlusInsuranceServices = appleCarePlusInsuranceServices,
        documents = documents,
        deliveryPromisesMetadata = deliveryPromisesMetadata,
        availability = availability,
        boxContentSection = boxContentSection,
        productBaseFragment = productBaseFragment
      )
    }

    /**
     * Writes only names and values, with no beginObject or endObject. The caller opens and closes
     * the object (for nested types this is the obj wrapper), which is what lets the base-fragment
     * call at the end add its keys to the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.ProductFragment) {
      // Every key is written, including nullable ones whose value is null. The output therefore
      // carries explicit nulls instead of omitting fields, in the same key order as
      // RESPONSE_NAMES.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("advancedPictos")
      AdvancedPicto.obj(true).list().toJson(writer, customScalarAdapters, value.advancedPictos)
      writer.name("collections")
      Collection.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.collections)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("comparatorSheetWidgetId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.comparatorSheetWidgetId)
      writer.name("isEligibleSimulationPayments")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isEligibleSimulationPayments)
      writer.name("media")
      Media.obj(true).nullable().toJson(writer, customScalarAdapters, value.media)
      writer.name("characteristicsGroups")
      CharacteristicsGroup.obj(true).list().toJson(writer, customScalarAdapters, value.characteristicsGroups)
      writer.name("services")
      Services.obj(true).nullable().toJson(writer, customScalarAdapters, value.services)
      writer.name("bundleComponents")
      BundleComponent.obj(true).list().toJson(writer, customScalarAdapters, value.bundleComponents)
      writer.name("liveShopping")
      LiveShopping.obj(true).nullable().toJson(writer, customScalarAdapters, value.liveShopping)
      writer.name("mobileInsuranceServices")
      MobileInsuranceServices.obj(true).nullable().toJson(writer, customScalarAdapters, value.mobileInsuranceServices)
      writer.name("popInServiceInstallation")
      PopInServiceInstallation.obj(true).nullable().toJson(writer, customScalarAdapters, value.popInServiceInstallation)
      writer.name("appleCarePlusInsuranceServices")
      AppleCarePlusInsuranceServices.obj(true).nullable().toJson(writer, customScalarAdapters, value.appleCarePlusInsuranceServices)
      writer.name("documents")
      Document.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.documents)
      writer.name("deliveryPromisesMetadata")
      DeliveryPromisesMetadata.obj(true).nullable().toJson(writer, customScalarAdapters, value.deliveryPromisesMetadata)
      writer.name("availability")
      Availability.obj(true).nullable().toJson(writer, customScalarAdapters, value.availability)
      writer.name("boxContentSection")
      BoxContentSection.obj(true).nullable().toJson(writer, customScalarAdapters, value.boxContentSection)
      // Called last and without a preceding name, so the base fragment's keys land directly inside
      // this object. Any key that both fragments write is emitted once by each.
      ProductBaseFragmentImpl_ResponseAdapter.ProductBaseFragment.toJson(writer, customScalarAdapters, value.productBaseFragment)
    }
  }

  /**
   * Element adapter for advancedPictos. ProductFragment uses it only inside list(), so it runs
   * once per array element, and obj(true) buffers each element so that it can be rewound.
   */
  object AdvancedPicto : Adapter<com.elsavia.data.models.graphql.fragment.ProductFragment.AdvancedPicto> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Picks out __typename, skips every other key, then rewinds the element and passes all of it
     * to AdvancedPictoFragment. The model pairs the typename with that fragment's result.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductFragment.AdvancedPicto {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind, AdvancedPictoFragment would begin at the end of the element that was
      // just consumed and read no fields.
      reader.rewind()
      val advancedPictoFragment = AdvancedPictoFragmentImpl_ResponseAdapter.AdvancedPictoFragment.fromJson(reader, customScalarAdapters)
      // This check runs only after the delegate has returned. If the delegate throws first, that
      // error is reported instead of the missing typename.
      if (__typename == null) missingField(reader, "__typename")
      return com.elsavia.data.models.graphql.fragment.ProductFragment.AdvancedPicto(
        __typename = __typename!!,
        advancedPictoFragment = advancedPictoFragment
      )
    }

    /**
     * Writes __typename, then lets AdvancedPictoFragment write its own keys into the element
     * object that the caller has opened.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.ProductFragment.AdvancedPicto) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AdvancedPictoFragmentImpl_ResponseAdapter.AdvancedPictoFragment.toJson(writer, customScalarAdapters, value.advancedPictoFragment)
    }
  }

  /**
   * Inside this namespace, the simple name Collection refers to this object and shadows Kotlin's
   * built-in Collection interface, so code placed here that needs the built-in type has to qualify
   * it. This is the element adapter for the nullable collections list.
   */
  object Collection : Adapter<com.elsavia.data.models.graphql.fragment.ProductFragment.Collection> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Example: for {"__typename":"Collection","id":"c1"}, selectName returns 0 and the typename is
     * stored. It then skips "id" and returns -1, and after the rewind CollectionFragment reads
     * both keys again.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductFragment.Collection {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind gives CollectionFragment the whole element, including the __typename this
      // adapter has already taken.
      reader.rewind()
      val collectionFragment = CollectionFragmentImpl_ResponseAdapter.CollectionFragment.fromJson(reader, customScalarAdapters)
      if (__typename == null) missingField(reader, "__typename")
      return com.elsavia.data.models.graphql.fragment.ProductFragment.Collection(
        __typename = __typename!!,
        collectionFragment = collectionFragment
      )
    }

    /**
     * Output order is fixed: __typename first, then whatever CollectionFragment writes. Brackets
     * are left to the list and obj wrappers.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.ProductFragment.Collection) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CollectionFragmentImpl_ResponseAdapter.CollectionFragment.toJson(writer, customScalarAdapters, value.collectionFragment)
    }
  }

  /**
   * Adapter for the optional media object. ProductFragment wraps it in nullable(), so this
   * fromJson is reached only for a JSON object, never for a JSON null.
   */
  object Media : Adapter<com.elsavia.data.models.graphql.fragment.ProductFragment.Media> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductFragment.Media {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // MediaProductFragment reads the buffered object from its first key. The __typename read
      // above is therefore available to it as well.
      reader.rewind()
      val mediaProductFragment = MediaProductFragmentImpl_ResponseAdapter.MediaProductFragment.fromJson(reader, customScalarAdapters)
      // A media object without __typename fails here even though media itself is optional;
      // optionality covers only the whole object being null.
      if (__typename == null) missingField(reader, "__typename")
      return com.elsavia.data.models.graphql.fragment.ProductFragment.Media(
        __typename = __typename!!,
        mediaProductFragment = mediaProductFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.ProductFragment.Media) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MediaProductFragmentImpl_ResponseAdapter.MediaProductFragment.toJson(writer, customScalarAdapters, value.mediaProductFragment)
    }
  }

  /**
   * Element adapter for characteristicsGroups, a required list. An empty array is accepted, but a
   * missing key is not, because of the check in ProductFragment.fromJson.
   */
  object CharacteristicsGroup : Adapter<com.elsavia.data.models.graphql.fragment.ProductFragment.CharacteristicsGroup> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductFragment.CharacteristicsGroup {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each group element is rewound on its own. The position reached in one element has no
      // effect on the next, since list() hands every element to a fresh call of this fromJson.
      reader.rewind()
      val characteristicsGroupFragment = CharacteristicsGroupFragmentImpl_ResponseAdapter.CharacteristicsGroupFragment.fromJson(reader, customScalarAdapters)
      // Every group element must carry __typename, whatever CharacteristicsGroupFragment itself
      // requires.
      if (__typename == null) missingField(reader, "__typename")
      return com.elsavia.data.models.graphql.fragment.ProductFragment.CharacteristicsGroup(
        __typename = __typename!!,
        characteristicsGroupFragment = characteristicsGroupFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.ProductFragment.CharacteristicsGroup) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CharacteristicsGroupFragmentImpl_ResponseAdapter.CharacteristicsGroupFragment.toJson(writer, customScalarAdapters, value.characteristicsGroupFragment)
    }
  }

  /**
   * Services is a single nullable object whose content comes entirely from ServicesFragment. This
   * adapter contributes only the __typename stored beside it.
   */
  object Services : Adapter<com.elsavia.data.models.graphql.fragment.ProductFragment.Services> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductFragment.Services {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind restarts the buffered services object, so ServicesFragment is unaffected by the
      // keys that the loop above skipped.
      reader.rewind()
      val servicesFragment = ServicesFragmentImpl_ResponseAdapter.ServicesFragment.fromJson(reader, customScalarAdapters)
      if (__typename == null) missingField(reader, "__typename")
      return com.elsavia.data.models.graphql.fragment.ProductFragment.Services(
        __typename = __typename!!,
        servicesFragment = servicesFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.ProductFragment.Services) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ServicesFragmentImpl_ResponseAdapter.ServicesFragment.toJson(writer, customScalarAdapters, value.servicesFragment)
    }
  }

  /**
   * Element adapter for bundleComponents, the third required list. Each element is parsed as a
   * ProductInBundleFragment after its __typename has been taken.
   */
  object BundleComponent : Adapter<com.elsavia.data.models.graphql.fragment.ProductFragment.BundleComponent> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductFragment.BundleComponent {
      var __typename: String? = null
      // With RESPONSE_NAMES holding a single name, selectName can only return 0 or -1 here. Any
      // other key in the element is skipped and left to ProductInBundleFragment after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Must run before the delegate call, because selectName has already moved the reader to the
      // end of the element.
      reader.rewind()
      val productInBundleFragment = ProductInBundleFragmentImpl_ResponseAdapter.ProductInBundleFragment.fromJson(reader, customScalarAdapters)
      if (__typename == null) missingField(reader, "__typename")
      return com.elsavia.data.models.graphql.fragment.ProductFragment.BundleComponent(
        __typename = __typename!!,
        productInBundleFragment = productInBundleFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.ProductFragment.BundleComponent) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProductInBundleFragmentImpl_ResponseAdapter.ProductInBundleFragment.toJson(writer, customScalarAdapters, value.productInBundleFragment)
    }
  }

  /**
   * Adapter for the optional liveShopping object, reached only when that key holds a JSON object.
   */
  object LiveShopping : Adapter<com.elsavia.data.models.graphql.fragment.ProductFragment.LiveShopping> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductFragment.LiveShopping {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // LiveShoppingFragment parses the full object from its start after this rewind. The model
      // keeps its result next to the typename.
      reader.rewind()
      val liveShoppingFragment = LiveShoppingFragmentImpl_ResponseAdapter.LiveShoppingFragment.fromJson(reader, customScalarAdapters)
      if (__typename == null) missingField(reader, "__typename")
      return com.elsavia.data.models.graphql.fragment.ProductFragment.LiveShopping(
        __typename = __typename!!,
        liveShoppingFragment = liveShoppingFragment
      )
    }

    /**
     * toJson is only reached for a non-null liveShopping value; a null is written by the
     * nullable() wrapper in ProductFragment.toJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.ProductFragment.LiveShopping) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LiveShoppingFragmentImpl_ResponseAdapter.LiveShoppingFragment.toJson(writer, customScalarAdapters, value.liveShoppingFragment)
    }
  }

  /**
   * Adapter for the optional mobileInsuranceServices object, with the same typename-then-delegate
   * shape as the others.
   */
  object MobileInsuranceServices : Adapter<com.elsavia.data.models.graphql.fragment.ProductFragment.MobileInsuranceServices> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductFragment.MobileInsuranceServices {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // MobileInsuranceServicesFragment receives the rewound, buffered object, so it sees the same
      // keys the loop above walked through.
      reader.rewind()
      val mobileInsuranceServicesFragment = MobileInsuranceServicesFragmentImpl_ResponseAdapter.MobileInsuranceServicesFragment.fromJson(reader, customScalarAdapters)
      if (__typename == null) missingField(reader, "__typename")
      return com.elsavia.data.models.graphql.fragment.ProductFragment.MobileInsuranceServices(
        __typename = __typename!!,
        mobileInsuranceServicesFragment = mobileInsuranceServicesFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.ProductFragment.MobileInsuranceServices) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MobileInsuranceServicesFragmentImpl_ResponseAdapter.MobileInsuranceServicesFragment.toJson(writer, customScalarAdapters, value.mobileInsuranceServicesFragment)
    }
  }

  /**
   * Adapter for the optional popInServiceInstallation object. A JSON null never reaches it,
   * because of nullable() in the parent adapter.
   */
  object PopInServiceInstallation : Adapter<com.elsavia.data.models.graphql.fragment.ProductFragment.PopInServiceInstallation> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductFragment.PopInServiceInstallation {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // PopInServiceInstallationFragment parses the complete object after this rewind. Its result
      // becomes the model's popInServiceInstallationFragment.
      reader.rewind()
      val popInServiceInstallationFragment = PopInServiceInstallationFragmentImpl_ResponseAdapter.PopInServiceInstallationFragment.fromJson(reader, customScalarAdapters)
      if (__typename == null) missingField(reader, "__typename")
      return com.elsavia.data.models.graphql.fragment.ProductFragment.PopInServiceInstallation(
        __typename = __typename!!,
        popInServiceInstallationFragment = popInServiceInstallationFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.ProductFragment.PopInServiceInstallation) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PopInServiceInstallationFragmentImpl_ResponseAdapter.PopInServiceInstallationFragment.toJson(writer, customScalarAdapters, value.popInServiceInstallationFragment)
    }
  }

  /**
   * Adapter for the optional appleCarePlusInsuranceServices object. It keeps only __typename
   * itself and delegates everything else.
   */
  object AppleCarePlusInsuranceServices : Adapter<com.elsavia.data.models.graphql.fragment.ProductFragment.AppleCarePlusInsuranceServices> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductFragment.AppleCarePlusInsuranceServices {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // After this rewind, AppleCarePlusInsuranceServicesFragment reads the whole buffered object,
      // including the __typename already taken.
      reader.rewind()
      val appleCarePlusInsuranceServicesFragment = AppleCarePlusInsuranceServicesFragmentImpl_ResponseAdapter.AppleCarePlusInsuranceServicesFragment.fromJson(reader, customScalarAdapters)
      if (__typename == null) missingField(reader, "__typename")
      return com.elsavia.data.models.graphql.fragment.ProductFragment.AppleCarePlusInsuranceServices(
        __typename = __typename!!,
        appleCarePlusInsuranceServicesFragment = appleCarePlusInsuranceServicesFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.ProductFragment.AppleCarePlusInsuranceServices) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AppleCarePlusInsuranceServicesFragmentImpl_ResponseAdapter.AppleCarePlusInsuranceServicesFragment.toJson(writer, customScalarAdapters, value.appleCarePlusInsuranceServicesFragment)
    }
  }

  /**
   * Element adapter for documents. The list may be null as a whole, but every element present in
   * it goes through here and must have a __typename.
   */
  object Document : Adapter<com.elsavia.data.models.graphql.fragment.ProductFragment.Document> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductFragment.Document {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each document element is rewound separately before ProductDocumentFragment parses it in
      // full.
      reader.rewind()
      val productDocumentFragment = ProductDocumentFragmentImpl_ResponseAdapter.ProductDocumentFragment.fromJson(reader, customScalarAdapters)
      if (__typename == null) missingField(reader, "__typename")
      return com.elsavia.data.models.graphql.fragment.ProductFragment.Document(
        __typename = __typename!!,
        productDocumentFragment = productDocumentFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.ProductFragment.Document) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProductDocumentFragmentImpl_ResponseAdapter.ProductDocumentFragment.toJson(writer, customScalarAdapters, value.productDocumentFragment)
    }
  }

  /**
   * Adapter for the optional deliveryPromisesMetadata object, following the same two-stage read as
   * the sibling adapters.
   */
  object DeliveryPromisesMetadata : Adapter<com.elsavia.data.models.graphql.fragment.ProductFragment.DeliveryPromisesMetadata> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductFragment.DeliveryPromisesMetadata {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // ProductDeliveryPromisesMetadataFragment parses the rewound object from its first key,
      // independently of what the loop skipped.
      reader.rewind()
      val productDeliveryPromisesMetadataFragment = ProductDeliveryPromisesMetadataFragmentImpl_ResponseAdapter.ProductDeliveryPromisesMetadataFragment.fromJson(reader, customScalarAdapters)
      if (__typename == null) missingField(reader, "__typename")
      return com.elsavia.data.models.graphql.fragment.ProductFragment.DeliveryPromisesMetadata(
        __typename = __typename!!,
        productDeliveryPromisesMetadataFragment = productDeliveryPromisesMetadataFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.ProductFragment.DeliveryPromisesMetadata) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProductDeliveryPromisesMetadataFragmentImpl_ResponseAdapter.ProductDeliveryPromisesMetadataFragment.toJson(writer, customScalarAdapters, value.productDeliveryPromisesMetadataFragment)
    }
  }

  /**
   * Adapter for the optional availability object. Its own output is the typename, with the rest
   * delegated to ProductAvailabilityFragment.
   */
  object Availability : Adapter<com.elsavia.data.models.graphql.fragment.ProductFragment.Availability> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductFragment.Availability {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind is needed because selectName has consumed the object up to its end.
      // ProductAvailabilityFragment then reads it again from the start.
      reader.rewind()
      val productAvailabilityFragment = ProductAvailabilityFragmentImpl_ResponseAdapter.ProductAvailabilityFragment.fromJson(reader, customScalarAdapters)
      if (__typename == null) missingField(reader, "__typename")
      return com.elsavia.data.models.graphql.fragment.ProductFragment.Availability(
        __typename = __typename!!,
        productAvailabilityFragment = productAvailabilityFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.ProductFragment.Availability) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProductAvailabilityFragmentImpl_ResponseAdapter.ProductAvailabilityFragment.toJson(writer, customScalarAdapters, value.productAvailabilityFragment)
    }
  }

  /**
   * Adapter for the optional boxContentSection object, the last key in ProductFragment's
   * RESPONSE_NAMES.
   */
  object BoxContentSection : Adapter<com.elsavia.data.models.graphql.fragment.ProductFragment.BoxContentSection> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductFragment.BoxContentSection {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // ProductBoxFragment receives the whole buffered object after this rewind and produces the
      // model's productBoxFragment.
      reader.rewind()
      val productBoxFragment = ProductBoxFragmentImpl_ResponseAdapter.ProductBoxFragment.fromJson(reader, customScalarAdapters)
      if (__typename == null) missingField(reader, "__typename")
      return com.elsavia.data.models.graphql.fragment.ProductFragment.BoxContentSection(
        __typename = __typename!!,
        productBoxFragment = productBoxFragment
      )
    }

    /**
     * Writes __typename, then ProductBoxFragment's keys, with no object brackets of its own. The
     * nullable() and obj wrappers in ProductFragment.toJson handle null and the enclosing braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.ProductFragment.BoxContentSection) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProductBoxFragmentImpl_ResponseAdapter.ProductBoxFragment.toJson(writer, customScalarAdapters, value.productBoxFragment)
    }
  }
}
