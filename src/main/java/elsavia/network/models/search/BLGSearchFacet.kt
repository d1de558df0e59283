/*
 * Base type holding the code, active flag, title and displayable flag for facets.
 */
package elsavia.network.models.search

abstract class BLGSearchFacet(
        open val code: String,
        open val isActive: Boolean,
        open val title: String,
        open val isDisplayable: Boolean
)
