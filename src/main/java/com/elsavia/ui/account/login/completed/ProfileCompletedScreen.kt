/*
 * Shows the screen that confirms a completed profile: a cropped background image, a logo, a title,
 * and then either an explanatory text or a fixed gap, chosen by the view model's hasSignUp flag,
 * plus a button at the bottom. On first composition the screen passes the hosting FragmentActivity
 * and the login workflow to the view model's init. After that it only reads uiState, collected
 * with lifecycle awareness, so the layout follows the view model's state. The button calls
 * trackClick and then skip, in that order.
 */
package com.elsavia.ui.account.login.completed

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elsavia.core.R as CoreR
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.ButtonSecondary
import com.elsavia.core.ui.compose.designsystem.utils.dismissKeyboardOnTap
import com.elsavia.data.models.user.LoginWorkflow
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun ProfileCompletedScreen(
    modifier: Modifier = Modifier,
    workflow: LoginWorkflow?,
    viewModel: ProfileCompletedViewModel = koinViewModel(),
) {
    StatusBarEffect(false, false)
    // The safe cast gives null when the host is not a FragmentActivity, and in that case init is
    // never called.
    val currentActivity = LocalActivity.current as? FragmentActivity

    // Keyed on Unit, this runs once while the screen stays in composition, so a different workflow
    // passed on a later recomposition is not sent to init again.
    LaunchedEffect(Unit) {
        currentActivity?.let {
            viewModel.init(it, workflow)
        }
    }

    // Reading value gives a snapshot for this pass, and each new emission recomposes the screen
    // with the updated state.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value

    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Padding 0.dp leaves the Box edge to edge, so the background colour also covers the
    // system-bar areas. The children apply contentPadding themselves, each on the side it needs.
    BLGScaffold(modifier = modifier) { contentPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .dismissKeyboardOnTap(focusManager, keyboardController)
                .background(color = MaterialTheme.dsColorsV2.backgroundPrimary)
                .padding(0.dp),
        ) {
            // Drawn first, so it sits behind the column and the button. It starts below the top
            // inset plus XL_4 and is cropped to fill the remaining space.
            Image(
                painter = painterResource(CoreR.drawable.background_profile_completion),
                contentDescription = "",
                modifier = Modifier
                    .padding(top = contentPadding.calculateTopPadding())
                    .padding(top = Spacing.XL_4)
                    .fillMaxSize(),
                contentScale = ContentScale.Crop,
            )

            // The column is centred in the Box on both axes. Top arrangement only orders its
            // children inside its own wrapped height.
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.XL_7),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(CoreR.drawable.on_boarding_logo),
                    contentDescription = null,
                    modifier = Modifier
                        .width(55.dp)
                        .height(40.dp),
                )

                Spacer(modifier = Modifier.size(Spacing.XL_3))

                Text(
                    text = stringResource(CoreR.string.account_complete_title),
                    color = MaterialTheme.dsColorsV2.textPrimaryOnBrand,
                    fontSize = FontSize.DISPLAY_MD,
                    fontWeight = FontWeight.ExtraBold,
                    textAlign = TextAlign.Center,
                )

                // When hasSignUp is true, the body text is dropped and an 88dp square spacer is
                // placed under the title instead.
                if (!uiState.hasSignUp) {
                    Spacer(modifier = Modifier.size(Spacing.XL))

                    Text(
                        text = stringResource(CoreR.string.account_complete_text),
                        color = MaterialTheme.dsColorsV2.textPrimaryOnBrand,
                        fontSize = FontSize.TEXT_MD,
                        textAlign = TextAlign.Center,
                    )
                } else {
                    Spacer(modifier = Modifier.size(88.dp))
                }
            }

            // The button is anchored to the bottom centre. Its bottom offset adds the scaffold's
            // bottom inset to XL_6, so it stays above the system bar.
            ButtonSecondary(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = contentPadding.calculateBottomPadding())
                    .padding(horizontal = Spacing.XL_3)
                    .padding(bottom = Spacing.XL_6)
                    .fillMaxWidth(),
                text = stringResource(CoreR.string.account_complete_cta),
                onClick = {
                    viewModel.trackClick()
                    viewModel.skip()
                },
            )
        }
    }
}
