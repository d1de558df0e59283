/*
 * Holds one reusable composable lambda that draws the canceled-contracts section heading inside a
 * lazy list item. The heading text comes from a string resource and is drawn in large bold type.
 */
package com.elsavia.ui.account.loyalty.infinity

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.elsavia.core.R

import fr.elsavia.designsystem.size.FontSize

internal object ComposableSingletonsClosedContractsScreenKt {
    // Title of the canceled contracts section in the contracts list.
    val `sectionTitle`: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.infinity_contracts_canceled_contract_section),
            fontSize = FontSize.TEXT_LG,
            fontWeight = FontWeight.Bold,
        )
    }
}
