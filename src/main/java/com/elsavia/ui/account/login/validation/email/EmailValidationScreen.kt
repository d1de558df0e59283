/*
 * Shows the confirmation screen a user sees after a validation email is sent, either to activate
 * an account or to reset a password. On first composition it hands the hosting activity and the
 * source to the view model, then redraws from the collected ui state. The title and message are
 * picked from the state's source. A bottom link asks the view model to resend the email. Alert
 * dialogs and toasts appear whenever the state holds their data and are dismissed through view
 * model calls.
 */
package com.elsavia.ui.account.login.validation.email

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel

import com.elsavia.core.R
import com.elsavia.core.ui.compose.CustomToolbar
import com.elsavia.core.ui.compose.designsystem.DSAlertDialog
import com.elsavia.core.ui.compose.designsystem.DSScaffold
import com.elsavia.data.auth.IdValidationSource
import com.elsavia.data.models.user.LoginWorkflow

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import fr.elsavia.designsystem.toaster.DSToast

import java.util.Locale

@Composable
fun EmailValidationScreen(
    modifier: Modifier = Modifier,
    workflow : LoginWorkflow?,
    source: IdValidationSource?,
    userName: String?,
    viewModel: EmailValidationViewModel = koinViewModel(),
    onBack : () -> Unit
) {
    val activity = LocalActivity.current
    // Keyed on Unit, so init runs once when the screen enters composition, not on each
    // recomposition, and not again if source changes later.
    LaunchedEffect(Unit) {
        // With no activity in the composition, init is skipped entirely and the state keeps
        // whatever it started with.
        activity?.let {
            viewModel.init(it,source)
        }
    }
    // Collection pauses while the lifecycle is below STARTED, so state changes made meanwhile are
    // only drawn once the screen is visible again.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    DSScaffold(
        modifier = modifier,
        topBar = {
            CustomToolbar(
                title = when(uiState.source){
                    // The title reads the source from uiState, not the source parameter, so it
                    // follows what the view model holds. A null or any other value falls into the
                    // else branch and shows the activation title.
                    IdValidationSource.ACTIVATE_ID_TODO -> stringResource(id = R.string.account_activation)
                    IdValidationSource.RESET_PASSWORD_REQUESTED -> stringResource(id = R.string.forgot_password)
                    else -> stringResource(id = R.string.account_activation)
                },
                backIcon = R.drawable.cross_grey,
                backAction = {
                    onBack()
                }
            )
        },
        content = {
            Box (modifier = Modifier.padding(it)){
                // Fills the Box and centres its children both ways, so the icon and texts sit
                // mid-screen whatever the screen height.
                Column (
                    modifier = Modifier.fillMaxSize().padding(Spacing.XL_3),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ){
                    Image(
                        painter = painterResource(id = R.drawable.email_icon),
                        contentDescription = "",
                        modifier = Modifier.size(80.dp),
                        colorFilter = ColorFilter.tint(color = MaterialTheme.dsColorsV2.blue.blue500)
                    )
                    Spacer(modifier = Modifier.size(Spacing.XL))
                    Text(
                        text = stringResource(id = R.string.thanks),
                        color = MaterialTheme.dsColorsV2.textSecondary,
                        fontSize = FontSize.EXTRA_LARGE_1,
                        fontWeight = FontWeight.Bold

                    )
                    Spacer(modifier = Modifier.size(Spacing.XL))
                    // Fills the width as a separator between the thanks heading and the
                    // explanation texts.
                    Image(
                        painter = painterResource(id = R.drawable.on_boarding_shadow),
                        contentDescription = "",
                        modifier = Modifier.fillMaxWidth()
                    )
                    Spacer(modifier = Modifier.size(Spacing.XL))
                    Text(
                        text = stringResource(id = R.string.title_email),
                        color = MaterialTheme.dsColorsV2.textPrimary,
                        fontSize = FontSize.MEDIUM_1,  textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.size(Spacing.XL))
                    Text(
                        text = when(uiState.source){
                            // Mirrors the title logic, so the title and this message always come
                            // from the same source value.
                            IdValidationSource.ACTIVATE_ID_TODO -> stringResource(id = R.string.validate_email_activate_message)
                            IdValidationSource.RESET_PASSWORD_REQUESTED -> stringResource(id = R.string.validate_email_reset_pwd_message)
                            else -> stringResource(id = R.string.validate_email_activate_message)
                        },
                        color = MaterialTheme.dsColorsV2.textPrimary,
                        fontSize = FontSize.MEDIUM_1,
                        textAlign = TextAlign.Center
                    )
                }
                // A sibling of the Column aligned to the Box's bottom, so it stays at the bottom
                // edge on top of the centred content. Locale.ROOT keeps the upper-casing the same
                // on every device locale. A null userName is sent as an empty string, workflow is
                // passed through as is, and each tap triggers another resend request.
                Text(
                    text = stringResource(id = R.string.email_not_receive).uppercase(Locale.ROOT),
                    modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = Spacing.XL_3).clickable { viewModel.reSendEmail(workflow = workflow, username = userName?:"") },
                    color = MaterialTheme.dsColorsV2.black,
                    fontSize = FontSize.MEDIUM_1,
                    fontWeight = FontWeight.Bold
                )
                // The dialog stays on screen while alertDialogData is non-null. Dismissal only
                // calls hideAlertDialog, so it closes when the state changes.
                uiState.alertDialogData?.let { data ->
                    DSAlertDialog(alertDialogData = data, onDismiss = { viewModel.hideAlertDialog() })
                }
                // Declared last in the Box, so the toast draws over the other content, pinned to
                // the top-end corner. Closing it goes through closeToast.
                uiState.toastData?.let { data ->
                    DSToast(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = Spacing.XL),
                        toastData = data,
                        onClose = { viewModel.closeToast() }
                    )
                }
            }
        }
    )
}
