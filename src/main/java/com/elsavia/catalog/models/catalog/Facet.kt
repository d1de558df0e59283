/*
 * Models catalog filter facets as a sealed, parcelable hierarchy. Each facet kind describes what
 * can be chosen, and a matching Input subclass holds the user's current selection for it. Choices
 * and Colors inputs keep a list of picked values, which toggle either extends or replaces
 * depending on the facet's multiple flag. A Bracket input counts as empty while its range still
 * equals the facet's bounds. UrlParsed pairs a bare code with raw string values and also uses the
 * code as its title.
 */
package com.elsavia.catalog.models.catalog

import android.os.Parcelable
import com.elsavia.catalog.models.graphql.type.AggregationType
import kotlinx.android.parcel.Parcelize

sealed class Facet(
  open val code: String,
  open val title: String,
  open val aggregationType: AggregationType?
) : Parcelable {

  @Parcelize
  data class ChoicesFacet(
    override val code: String,
    override val title: String,
    override val aggregationType: AggregationType?,
    val layout: Layout,
    val multiple: Boolean,
    val values: List<MultiValueFacetValue>
  ) : Facet(code, title, aggregationType) {
    enum class Layout { EXPANDABLE, FLOW, SEARCH_BOX }
  }

  @Parcelize
  data class BracketFacet(
    override val code: String,
    override val title: String,
    val min: Int,
    val max: Int
  ) : Facet(code, title, null)

  @Parcelize
  data class ColorsFacet(
    override val code: String,
    override val title: String,
    override val aggregationType: AggregationType?,
    val multiple: Boolean,
    val values: List<Value>
  ) : Facet(code, title, aggregationType) {

    /**
     * Value is a plain class, not a data class, so contains and removal in toggle match only the
     * same instance, not an equal copy.
     */
    @Parcelize
    class Value(
      override val code: String,
      override val label: String,
      val color: Int?,
      val url: String?
    ) : MultiValueFacetValue(code, label)
  }

  @Parcelize
  data class UrlParsed(
    override val code: String,
    override val aggregationType: AggregationType?
  ) : Facet(code, code, aggregationType)

  /**
   * This is not a data class either, so equality is by instance.
   */
  @Parcelize
  open class MultiValueFacetValue(
    open val code: String,
    open val label: String
  ) : Parcelable

  sealed class Input(open val facet: Facet) : Parcelable {

    abstract fun isEmpty(): Boolean

    @Parcelize
    class Choices(override val facet: ChoicesFacet, var values: List<MultiValueFacetValue> = emptyList()) : Input(facet) {

      override fun isEmpty(): Boolean = values.isEmpty()

      /**
       * Returns true when the value ends up selected. For example, with single selection and
       * values [A], toggling B gives [B] and true, and toggling B again gives [] and false.
       */
      fun toggle(value: MultiValueFacetValue): Boolean =
        if (values.contains(value)) {
          values -= value
          false
        } else {
          if (facet.multiple) values += value else values = listOf(value)
          true
        }
    }

    @Parcelize
    class Bracket(override val facet: BracketFacet, var min: Int = facet.min, var max: Int = facet.max) : Input(facet) {
      /**
       * Moving either bound away from the facet's own limit makes the input non-empty.
       */
      override fun isEmpty(): Boolean = min == facet.min && max == facet.max
    }

    @Parcelize
    class Colors(override val facet: ColorsFacet, var values: List<ColorsFacet.Value> = emptyList()) : Input(facet) {

      override fun isEmpty(): Boolean = values.isEmpty()

      fun toggle(value: ColorsFacet.Value): Boolean =
        if (values.contains(value)) {
          values -= value
          false
        } else {
          if (facet.multiple) values += value else values = listOf(value)
          true
        }
    }

    @Parcelize
    data class UrlParsed(override val facet: Facet.UrlParsed, var values: List<String>) : Input(facet) {

      // Taken from the values given at construction; later changes to values do not update it.
      private val empty = values.isEmpty()

      override fun isEmpty(): Boolean = empty

      companion object {
        fun create(facet: String, values: List<String>, aggregationType: AggregationType?): UrlParsed =
          UrlParsed(Facet.UrlParsed(facet, aggregationType), values)
      }
    }
  }
}
