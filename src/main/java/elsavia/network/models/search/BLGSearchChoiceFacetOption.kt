/*
 * Abstract base that gives every choice option a code, a selection flag and a label.
 */
package elsavia.network.models.search

abstract class BLGSearchChoiceFacetOption(
    open val code: String,
    open val isSelected: Boolean,
    open val label: String
)
