/*
 * Holds shared composable lambdas that show localized yes, no and disconnection-confirmation
 * texts, so screens can pass the same instances as button and dialog slot content.
 */
package com.elsavia.ui.account.main

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.elsavia.core.R as CommonR

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
object AccountScreenComposableSingletons {
    /**
     * The RowScope receiver lets this lambda fill a button's content slot directly.
     */
    val yesButtonText: @Composable RowScope.() -> Unit = { Text(stringResource(CommonR.string.yes)) }

    val noButtonText: @Composable RowScope.() -> Unit = { Text(stringResource(CommonR.string.no)) }

    val disconnectionDialogTitle: @Composable () -> Unit = { Text(stringResource(CommonR.string.disconnection_confirmation_title)) }

    val disconnectionDialogMessage: @Composable () -> Unit =
        { Text(stringResource(CommonR.string.disconnection_confirmation_message)) }
}
