/*
 * Section header row holding the string resource for its title.
 */
package com.elsavia.catalog.ui.account.aftersales

import androidx.annotation.StringRes

data class AftersalesSectionTitleItem(@StringRes val titleResId: Int) : AftersalesInterventionsListItem()
