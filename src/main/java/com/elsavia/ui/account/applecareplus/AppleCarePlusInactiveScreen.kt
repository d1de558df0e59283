/*
 * Shows the account screen listing care contracts that fail isValid, followed by the general terms
 * rendered as markdown. It reads uiState from a view model scoped to the hosting FragmentActivity,
 * so any composable that resolves it with that same owner gets the same instance and state. Taps
 * on a contract card go to the view model's manageContract, and links in the terms go to openUrl,
 * so this screen holds no state of its own beyond scroll position.
 */
package com.elsavia.ui.account.applecareplus

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.elsavia.core.R
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.DSTopBar

import dev.jeziellago.compose.markdowntext.MarkdownText

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

import org.koin.compose.viewmodel.koinViewModel

/**
 * Must be hosted in a FragmentActivity: the default viewModel argument casts
 * LocalActivity.current, and that cast throws if the activity is missing or of another type.
 */
@Composable
fun AppleCarePlusInactiveScreen(
    modifier: Modifier = Modifier,
    // Shared with the hosting FragmentActivity
    viewModel: AppleCarePlusDetailsViewModel = koinViewModel(
        viewModelStoreOwner = LocalActivity.current as FragmentActivity
    ),
    onBack: () -> Unit
) {
    // Asks for light status-bar icons and dark navigation-bar icons for this screen.
    StatusBarEffect(darkStatusBarIcons = false, darkNavigationBarIcons = true)
    // The delegated state makes every read below recompose when uiState emits, and collection
    // follows the lifecycle instead of running while the screen is stopped.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    BLGScaffold(
        modifier = modifier,
        topBar = {
            DSTopBar.Main(
                title = stringResource(R.string.account_apple_care_plus_title),
                navigationIcon = {
                    Back(onClick = { onBack() })
                },
            )
        },
        containerColor = MaterialTheme.dsColorsV2.backgroundTertiary
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .padding(Spacing.XL)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only the top inset is applied, and it is applied inside the scrolling column, so the
            // first card starts below the top bar and can still scroll up beneath it.
            Spacer(modifier = Modifier.height(contentPadding.calculateTopPadding()))

            Column(
                modifier = Modifier
                    .background(MaterialTheme.dsColorsV2.white, RoundedCornerShape(Radius.XL_4))
                    .padding(Spacing.XL),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    stringResource(R.string.account_apple_care_plus_inactive_contract_title),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontWeight = FontWeight.W700,
                    fontSize = FontSize.TEXT_LG,
                    lineHeight = FontSize.TEXT_LG,
                )
                Spacer(modifier = Modifier.size(Spacing.XL_3))
                // Only contracts failing isValid are shown; with none, the white card holds just
                // its title. Every card, the last included, is followed by an MD spacer.
                state.contracts.filter { !it.isValid() }.forEach { contract ->
                    ContractCardItem(
                        isInactive = true,
                        contract = contract
                    ) {
                        // manageContract takes no contract argument, so each card triggers the
                        // same action whichever contract was tapped.
                        viewModel.manageContract()
                    }
                    Spacer(modifier = Modifier.size(Spacing.MD))
                }
            }
            Spacer(modifier = Modifier.size(Spacing.MD))
            // The terms text is prefixed with an asterisk before markdown parsing, e.g. "Terms
            // apply" becomes "*Terms apply".
            MarkdownText(
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontWeight = FontWeight.W400,
                    fontSize = FontSize.TEXT_XS,
                    lineHeight = FontSize.TEXT_LG
                ),
                markdown = "*${state.generalTermsAndConditions}",
                onLinkClicked = { link -> viewModel.openUrl(link) }
            )
        }
    }
}
