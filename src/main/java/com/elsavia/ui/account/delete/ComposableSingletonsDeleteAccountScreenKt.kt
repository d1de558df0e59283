/*
 * Keeps the fixed item contents of the account-deletion success list as lambdas stored once in an
 * object, so every recomposition and every caller reuses the same instances instead of building
 * new ones. Each lambda has LazyItemScope as its receiver, so it can only be passed as the content
 * of a lazy list item. None of them takes parameters or reads state; all text comes from string
 * resources resolved at composition.
 */
package com.elsavia.ui.account.delete

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.elsavia.core.R
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing

internal object ComposableSingletonsDeleteAccountScreenKt {
  /**
   * fillParentMaxWidth is only available through LazyItemScope, which is why this needs the
   * lazy-item receiver; the full-width Row with Center arrangement keeps the icon horizontally
   * centred.
   */
  internal val successIconItem: @Composable LazyItemScope.() -> Unit = {
    Row(
      modifier = Modifier.fillParentMaxWidth(),
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.Top
    ) {
      Image(androidx.compose.ui.res.painterResource(R.drawable.check_white_on_green_plain_circle), "", Modifier.size(Spacing.XL_6))
    }
    Spacer(Modifier.height(Spacing.XL_4))
  }

  /**
   * The title uses TEXT_MD, one step above the TEXT_SM used by the three explanation items.
   */
  internal val successTitleItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = androidx.compose.ui.res.stringResource(R.string.delete_account_success_title),
        fontSize = FontSize.TEXT_MD
    )
  }

  /**
   * The three explanation items differ only in their string resource.
   */
  internal val explanation1Item: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = androidx.compose.ui.res.stringResource(R.string.delete_account_explanation_1),
        fontSize = FontSize.TEXT_SM
    )
  }

  internal val explanation2Item: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = androidx.compose.ui.res.stringResource(R.string.delete_account_explanation_2),
        fontSize = FontSize.TEXT_SM
    )
  }

  internal val explanation3Item: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = androidx.compose.ui.res.stringResource(R.string.delete_account_explanation_3),
        fontSize = FontSize.TEXT_SM
    )
  }

  /**
   * Shows the same title string and font size as successTitleItem.
   */
  internal val repeatedSuccessTitleItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = androidx.compose.ui.res.stringResource(R.string.delete_account_success_title),
        fontSize = FontSize.TEXT_MD
    )
  }
}
