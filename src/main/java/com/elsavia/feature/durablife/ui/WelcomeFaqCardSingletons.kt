/*
 * Holds a fixed composable lambda that draws the orders FAQ card with a box icon and a click
 * handler that does nothing.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.elsavia.core.R

internal val WelcomeFaqCardOrders: @Composable () -> Unit = {
    WelcomeFaqCard(icon = painterResource(R.drawable.ic_box), title = "Mes commandes", onClick = {})
}
