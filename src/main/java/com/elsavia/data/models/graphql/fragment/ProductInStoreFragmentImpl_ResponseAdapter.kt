/*
 * Converts a product-in-store JSON object to and from the ProductInStoreFragment model, using one
 * nested adapter for each sub-object that pairs a __typename with an included fragment. Each
 * fromJson first scans the object for its own listed keys. It then rewinds the reader and passes
 * the same object to the adapter of the fragment it includes, so both read from the same keys. The
 * top-level adapter reads its list and object fields through the nested adapters wrapped in
 * obj(true), which buffers each element so that the element's rewind can replay it. toJson mirrors
 * this: it writes its own fields first, then writes the included fragment's fields into the same
 * JSON object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Holds no state: every adapter here is a singleton object whose result depends only on the reader
 * or writer passed in.
 */
public object ProductInStoreFragmentImpl_ResponseAdapter {
  /**
   * Parses one element of bundleComponents: only __typename is read here, and every other key is
   * left for the bundle fragment adapter after the rewind.
   */
  public object BundleComponent : Adapter<com.elsavia.data.models.graphql.fragment.ProductInStoreFragment.BundleComponent> {
    /**
     * Key list for selectName: the position of a name here is its branch number in fromJson's
     * when, so reordering this list without renumbering the branches would assign values to the
     * wrong variables.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductInStoreFragment.BundleComponent {
      var __typename: String? = null
      // The loop keeps reading until selectName gives an index that is not a listed branch, which
      // breaks out.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The embedded fragment reads the same object again from the start
      reader.rewind()
      val productInBundleFragment = ProductInBundleFragmentImpl_ResponseAdapter.ProductInBundleFragment.fromJson(reader, customScalarAdapters)
      // __typename is checked only after the fragment has been parsed, so a missing __typename is
      // reported after the nested parse, not before it.
      return com.elsavia.data.models.graphql.fragment.ProductInStoreFragment.BundleComponent(
        __typename = __typename ?: missingField(reader, "__typename"),
        productInBundleFragment = productInBundleFragment
      )
    }

    /**
     * Writes __typename and then lets the fragment adapter append its own fields; neither call
     * begins or ends an object, so the caller must have opened one, which the obj() wrapper in the
     * parent adapter does.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.ProductInStoreFragment.BundleComponent) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProductInBundleFragmentImpl_ResponseAdapter.ProductInBundleFragment.toJson(writer, customScalarAdapters, value.productInBundleFragment)
    }
  }

  /**
   * Same two-step shape as BundleComponent, for elements of advancedPictos: __typename is read
   * here and everything else through the picto fragment adapter.
   */
  public object AdvancedPicto : Adapter<com.elsavia.data.models.graphql.fragment.ProductInStoreFragment.AdvancedPicto> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductInStoreFragment.AdvancedPicto {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind the picto fragment adapter would start where the loop stopped and
      // would not see the keys already passed.
      reader.rewind()
      val advancedPictoFragment = AdvancedPictoFragmentImpl_ResponseAdapter.AdvancedPictoFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.ProductInStoreFragment.AdvancedPicto(
        __typename = __typename ?: missingField(reader, "__typename"),
        advancedPictoFragment = advancedPictoFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.ProductInStoreFragment.AdvancedPicto) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AdvancedPictoFragmentImpl_ResponseAdapter.AdvancedPictoFragment.toJson(writer, customScalarAdapters, value.advancedPictoFragment)
    }
  }

  /**
   * Adapter for the single services object; the parent reaches it through nullable(), so a JSON
   * null is turned into null before this fromJson runs.
   */
  public object Services : Adapter<com.elsavia.data.models.graphql.fragment.ProductInStoreFragment.Services> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductInStoreFragment.Services {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val servicesFragment = ServicesFragmentImpl_ResponseAdapter.ServicesFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.ProductInStoreFragment.Services(
        __typename = __typename ?: missingField(reader, "__typename"),
        servicesFragment = servicesFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.ProductInStoreFragment.Services) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ServicesFragmentImpl_ResponseAdapter.ServicesFragment.toJson(writer, customScalarAdapters, value.servicesFragment)
    }
  }

  /**
   * Same pattern for each element of characteristicsGroups, with the characteristics group
   * fragment supplying every field except __typename.
   */
  public object CharacteristicsGroup : Adapter<com.elsavia.data.models.graphql.fragment.ProductInStoreFragment.CharacteristicsGroup> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductInStoreFragment.CharacteristicsGroup {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val characteristicsGroupFragment =
          CharacteristicsGroupFragmentImpl_ResponseAdapter.CharacteristicsGroupFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.ProductInStoreFragment.CharacteristicsGroup(
        __typename = __typename ?: missingField(reader, "__typename"),
        characteristicsGroupFragment = characteristicsGroupFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.ProductInStoreFragment.CharacteristicsGroup,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CharacteristicsGroupFragmentImpl_ResponseAdapter.CharacteristicsGroupFragment.toJson(writer, customScalarAdapters,
          value.characteristicsGroupFragment)
    }
  }

  /**
   * Top-level adapter: it reads the six keys it owns, then rewinds and lets ProductBaseFragment
   * read the rest of the same object.
   */
  public object ProductInStoreFragment : Adapter<com.elsavia.data.models.graphql.fragment.ProductInStoreFragment> {
    /**
     * Six keys map to branches 0 to 5 below; keys belonging to ProductBaseFragment are not listed
     * here and are only read after the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "description", "advancedPictos", "characteristicsGroups",
        "services", "bundleComponents")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductInStoreFragment {
      var __typename: String? = null
      var description: String? = null
      var advancedPictos: List<com.elsavia.data.models.graphql.fragment.ProductInStoreFragment.AdvancedPicto>? = null
      var characteristicsGroups: List<com.elsavia.data.models.graphql.fragment.ProductInStoreFragment.CharacteristicsGroup>? = null
      var services: com.elsavia.data.models.graphql.fragment.ProductInStoreFragment.Services? = null
      var bundleComponents: List<com.elsavia.data.models.graphql.fragment.ProductInStoreFragment.BundleComponent>? = null
      // Example: for
      // {"__typename":"Product","description":null,"advancedPictos":[],"characteristicsGroups":[],"services":null,"bundleComponents":[]},
      // branches 0 to 5 each fire once, description and services end as null, the three lists end
      // as empty lists, and the loop then breaks.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // description is optional: a JSON null and an absent key both leave it null, and neither
          // is an error.
          1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Each list element goes through obj(true), which buffers it so the element adapter's
          // rewind can replay its keys; unlike services, the list is not wrapped in nullable().
          2 -> advancedPictos =
              AdvancedPicto.obj(true).list().fromJson(reader, customScalarAdapters)
          3 -> characteristicsGroups = CharacteristicsGroup.obj(true).list().fromJson(reader, customScalarAdapters)
          // services is the only object field wrapped in nullable(), so it alone may be null
          // without an error.
          4 -> services = Services.obj(true).nullable().fromJson(reader, customScalarAdapters)
          5 -> bundleComponents =
              BundleComponent.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds to the start of the product object so ProductBaseFragment can read its own keys
      // from it.
      reader.rewind()
      val productBaseFragment = ProductBaseFragmentImpl_ResponseAdapter.ProductBaseFragment.fromJson(reader, customScalarAdapters)
      // Required fields are checked here: an absent __typename, advancedPictos,
      // characteristicsGroups or bundleComponents makes missingField throw, while description and
      // services pass through as null.
      return com.elsavia.data.models.graphql.fragment.ProductInStoreFragment(
        __typename = __typename ?: missingField(reader, "__typename"),
        description = description,
        advancedPictos = advancedPictos ?: missingField(reader, "advancedPictos"),
        characteristicsGroups = characteristicsGroups ?: missingField(reader, "characteristicsGroups"),
        services = services,
        bundleComponents = bundleComponents ?: missingField(reader, "bundleComponents"),
        productBaseFragment = productBaseFragment
      )
    }

    /**
     * Writes the six keys in the same order as RESPONSE_NAMES, each through the same adapter chain
     * used for reading, then writes the base fragment's fields into the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.ProductInStoreFragment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("advancedPictos")
      AdvancedPicto.obj(true).list().toJson(writer, customScalarAdapters, value.advancedPictos)
      writer.name("characteristicsGroups")
      CharacteristicsGroup.obj(true).list().toJson(writer, customScalarAdapters, value.characteristicsGroups)
      writer.name("services")
      Services.obj(true).nullable().toJson(writer, customScalarAdapters, value.services)
      writer.name("bundleComponents")
      BundleComponent.obj(true).list().toJson(writer, customScalarAdapters, value.bundleComponents)
      ProductBaseFragmentImpl_ResponseAdapter.ProductBaseFragment.toJson(writer, customScalarAdapters, value.productBaseFragment)
    }
  }
}
