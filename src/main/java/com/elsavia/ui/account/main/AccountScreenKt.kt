package com.elsavia.ui.account.main

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.ErrorView
import com.elsavia.core.ui.compose.search.PlaceBaseSearchViewModel
import com.elsavia.core.ui.compose.store.StorePicker
import com.elsavia.core.ui.compose.store.StorePickerViewModel
import com.elsavia.data.tracking.Page
import org.koin.androidx.compose.koinViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountScreen(modifier: Modifier = Modifier) {
    val model= koinViewModel<AccountViewModel>()
    val modelStorePicker = koinViewModel<StorePickerViewModel>()
    val modelSearch=koinViewModel<PlaceBaseSearchViewModel>()
    val state by model.state.collectAsStateWithLifecycle()
    val lifeCycle= LocalLifecycleOwner.current
    // Saveable, so the flag survives configuration changes along with the rest of the saved UI
    // state.
    val isLaunchCartPanel = rememberSaveable { mutableStateOf(false) }

    // Keyed on Unit so the observer is added once and removed on dispose, rather than re-added on
    // every recomposition.
    DisposableEffect(Unit) {
        val observer = LifecycleEventObserver { _, event ->
            if(event == Lifecycle.Event.ON_RESUME){
                // Runs on every resume, not just the first, so the flag follows the current cart
                // id and turns true whenever no cart exists.
                isLaunchCartPanel.value=state.cartId.isNullOrEmpty()
            }
        }
        lifeCycle.lifecycle.addObserver(observer)
        onDispose {
            lifeCycle.lifecycle.removeObserver(observer)
        }
    }
    Scaffold(modifier = modifier) { contentPadding ->
        var modifier = Modifier
            .fillMaxSize()
        // Top inset is applied only when logged in. The not-logged screen draws from the very top.
        if (state.isLogged())
            modifier = modifier.padding(top = contentPadding.calculateTopPadding())
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // Seeded once from the flag when this Box first composes; `remember` has no key, so
            // later flag changes do not reset it, and `createCart` runs at most once per
            // composition.
            var isFirstLaunch by remember { mutableStateOf(isLaunchCartPanel.value) }
            LaunchedEffect(key1 = isFirstLaunch) {
                if (isFirstLaunch) {
                    model.createCart()
                    // Clearing the key restarts the effect, and that second run does nothing
                    // because the flag is now false.
                    isFirstLaunch = false
                }
            }
            // The dialog sits outside the apiState switch, so it can show over loading and error
            // views too.
            if (state.showConfirmLogoutDialog) {
                AlertDialog(onDismissRequest = { model.showConfirmLogoutDialog(false) },
                    confirmButton = {
                        TextButton({
                            // The dialog is closed before `logout` starts, so it does not stay
                            // visible while the state changes.
                            model.showConfirmLogoutDialog(false)
                            model.logout()
                        }
                        ) {
                            androidx.compose.material3.Text(
                                text = stringResource(id = R.string.yes_button)
                            )
                        }
                    },
                    dismissButton = {
                        TextButton({
                            model.showConfirmLogoutDialog(false)
                            }) {
                            androidx.compose.material3.Text(
                                text = stringResource(id = R.string.no_button)
                            )
                        }
                    },
                    title = {
                        androidx.compose.material3.Text(
                            text = stringResource(id = R.string.confirm_logout)
                        )
                    },
                    text = {
                        androidx.compose.material3.Text(
                            text = stringResource(id = R.string.are_you_sure)
                        )
                    }
                )
            }
            when (state.apiState) {
                ApiState.IDLE -> {
                    if (!state.isLogged())
                        NotLoggedScreen(model = model, state = state)
                    else
                        LoggedScreen(model = model, state = state)
                    // The store picker only shows in IDLE. Loading or error hides it without
                    // resetting `showStorePicker`.
                    if (state.showStorePicker)
                        StorePicker(
                            modelStorePicker,
                            modelSearch,
                            true,
                            page = Page.AccountHome(),
                            onClose = { model.showStorePicker(false) },
                            onStoreSelected = { model.selectStore(it) }
                        )
                }

                ApiState.LOADING -> {
                    if (state.isLogged())
                        SkeletonLoaderLogged()
                    else
                        SkeletonLoader()
                }

                ApiState.ERROR -> {
                    ErrorView(
                        trackingAction = {
                            model.trackScreenView(true)
                        },
                        onRetry = {
                            model.init()
                        }
                    )
                }


            }
        }
    }
}
