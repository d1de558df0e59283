/*
 * Shows an authorization step where the user can switch notifications and geolocation on or off,
 * with the view model as the source of the toggles' checked state. Turning a toggle on either
 * launches a runtime permission request or opens system settings. The permission result callback
 * updates the matching toggle, or sends the user to settings once Android will no longer show a
 * rationale. The top bar step counter, the close action and the Continue button each change
 * depending on whether a login workflow is present and whether it is skipped.
 */
package com.elsavia.ui.account.login.authorization

import android.os.Build
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.core.app.ActivityCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elsavia.core.R
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.DSSwitch
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.core.ui.compose.designsystem.DSTopBarActions
import com.elsavia.data.models.user.LoginWorkflow
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import fr.elsavia.designsystem.toaster.DSToast
import org.koin.compose.viewmodel.koinViewModel

/**
 * Takes the workflow and skip flag from the caller, but renders from the copies held in the view
 * model's state after init. The onBack callback serves both the back arrow and Continue when there
 * is no workflow.
 */
@Composable
fun AuthorizationScreen(
    modifier: Modifier = Modifier,
    workflow: LoginWorkflow?,
    skipWorkflow: Boolean,
    viewModel: AuthorizationViewModel = koinViewModel(),
    onBack: () -> Unit,
) {
    val activity = LocalActivity.current
    // Runs once when this composable enters composition, not on each recomposition. Without an
    // activity, init is never called and the state keeps its initial values.
    LaunchedEffect(Unit) {
        activity?.let {
            viewModel.init(
                context = it.applicationContext,
                workflow = workflow,
                skipWorkflow = skipWorkflow,
            )
        }
    }
    StatusBarEffect(true, true)

    // Collection pauses while the lifecycle is below STARTED, so changes made in system settings
    // are picked up when the screen becomes visible again.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // One launcher serves both toggles. The result map's keys are the permissions that were
    // requested, and that is how the callback tells the two requests apart.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        when {
            // A refusal (of both location permissions) sends the user to the settings once no rationale can be shown anymore
            permissions.values.none { it } -> {
                // List equality is ordered, so a branch matches only if the keys come back in the
                // same order as the view model's array. A key list that matches neither array is
                // ignored.
                when (permissions.keys.toList()) {
                    viewModel.geolocationPermissions.toList() -> {
                        activity?.let {
                            // Only the first geolocation permission is checked for a rationale,
                            // and settings open only when the system would no longer show one.
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                    it, viewModel.geolocationPermissions.first()
                                )
                            ) {
                                viewModel.redirectToAppGeolocationPage(it)
                            }
                        }
                    }

                    viewModel.notificationPermission.toList() -> {
                        activity?.let {
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                    it, viewModel.notificationPermission.first()
                                )
                            ) {
                                viewModel.openNotificationSettings()
                            }
                        }
                    }
                }
            }

            else -> when (permissions.keys.toList()) {
                viewModel.geolocationPermissions.toList() -> viewModel.changeGeolocationToggleIsChecked(
                    true
                )

                viewModel.notificationPermission.toList() -> viewModel.changeNotificationToggleIsChecked(
                    true
                )
            }
        }
    }

    BLGScaffold(
        modifier = modifier,
        topBar = {
            DSTopBar.Login(
                currentStep = if (uiState.workflow == null || uiState.skipWorkflow) null else 4,
                maxStep = if (uiState.workflow == null || uiState.skipWorkflow) null else 4,
                navigationAction = {
                    Back(
                        color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                        onClick = { onBack.invoke() }
                    )
                }, actions = if (uiState.workflow == null) emptyList() else listOf<@Composable DSTopBarActions.() -> Unit> {
                    Close(tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800, onClick = { viewModel.close() })
                }
            )
        },
    ) {
        // Applies the scaffold's inner padding here so the content sits between the top and bottom
        // bars.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand)
                .padding(
                    top = it.calculateTopPadding(),
                    bottom = it.calculateBottomPadding(),
                )
                .padding(horizontal = Spacing.XL_3),
            contentAlignment = Alignment.TopStart
        ) {
            // Scrolls so the title, text, both toggles and the button stay reachable on short
            // screens.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(Modifier.size(Spacing.XL))
                Text(
                    text = stringResource(R.string.authorization_title),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.DISPLAY_MD,
                    fontWeight = FontWeight.ExtraBold,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.size(Spacing.LG))
                Text(
                    text = stringResource(R.string.authorization_text),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_SM,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.height(Spacing.XL_4))
                ToggleButton(
                    titleId = R.string.authorization_notification_title,
                    textId = R.string.authorization_notification_text,
                    iconId = R.drawable.picto_notifications,
                    checked = uiState.notificationsEnabled,
                    onCheckedChange = { value ->
                        if (value) {
                            // Notification permission is a runtime permission only from API 33.
                            // Below that, turning the toggle on opens notification settings
                            // instead.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                launcher.launch(viewModel.notificationPermission)
                            } else {
                                viewModel.openNotificationSettings()
                            }
                        } else {
                            // Turning notifications off goes to settings rather than flipping the
                            // state directly. The toggle reflects whatever the view model reports
                            // afterwards.
                            viewModel.openNotificationSettings()
                        }
                    }
                )
                Spacer(Modifier.height(Spacing.MD))
                ToggleButton(
                    titleId = R.string.authorization_geolocation_title,
                    textId = R.string.authorization_geolocation_text,
                    iconId = R.drawable.picto_geolocation,
                    checked = uiState.geolocationToggleIsChecked,
                    onCheckedChange = { value ->
                        if (value) {
                            // Both location permissions are requested together, so the callback
                            // receives both keys and can match the geolocation array.
                            launcher.launch(viewModel.geolocationPermissions)
                        } else {
                            // Switching geolocation off only opens the app's location page. The
                            // checked state changes only if the view model updates it.
                            activity?.let {
                                viewModel.redirectToAppGeolocationPage(it)
                            }
                        }
                    }
                )
                Spacer(Modifier.height(Spacing.XL))
                ButtonPrimary(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.str_continue),
                    onClick = {
                        viewModel.trackClick()
                        if (uiState.workflow == null && !uiState.skipWorkflow) {
                            onBack.invoke()
                        } else viewModel.next()
                    }
                )
            }
            // Drawn after the column inside the Box, so the toast overlays the content at the top
            // end instead of taking space in the scroll.
            uiState.toastData?.let {
                DSToast(
                    Modifier.align(Alignment.TopEnd).padding(top = Spacing.XL),
                    toastData = it,
                    onClose = { viewModel.closeToast() }
                )
            }
        }
    }
}

/**
 * Draws one settings row: an icon, a title and a description on the left, and a switch on the
 * right. The row holds no state, so the caller's checked value and callback decide what the switch
 * shows and does.
 */
@Composable
private fun ToggleButton(
    @StringRes titleId: Int,
    @StringRes textId: Int,
    @DrawableRes iconId: Int,
    isUpdating: Boolean = false,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.dsColorsV2.backgroundTertiary,
                shape = RoundedCornerShape(Radius.MD)
            )
            .padding(Spacing.XL_3),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight lets the icon and texts take all width the switch does not need, so long
        // texts wrap instead of pushing the switch off the row.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(Spacing.XL_3),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(iconId),
                contentDescription = "",
                colorFilter = ColorFilter.tint(color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800)
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(Spacing.XS),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(titleId),
                    fontSize = FontSize.TEXT_SM,
                    fontWeight = FontWeight.SemiBold,
                )
                Text(
                    text = stringResource(textId),
                    fontSize = FontSize.TEXT_XS,
                    fontWeight = FontWeight.Normal,
                )
            }
        }
        Spacer(Modifier.width(Spacing.XL))
        // Passes taps straight to the caller without changing the checked value, so the switch
        // stays as it is until checked changes from outside.
        DSSwitch(
            isChecked = checked,
            isLoading = isUpdating,
            onCheckedChange = onCheckedChange,
        )
    }
}
