/*
 * Shows the account screen that lists a user's active AppleCare+ contracts, inside a scaffold
 * whose top bar navigates back. On first composition it passes the given contracts to a view model
 * and records a screen view. After that it draws from the view model's collected UI state, not
 * from the argument itself. Each valid contract becomes a card, and the card's manage action, the
 * "show inactive" row and any link in the terms text all call back into the same view model.
 */
package com.elsavia.ui.account.applecareplus

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elsavia.core.R
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.data.models.loyalty.InsuranceAppleCareContracts
import dev.jeziellago.compose.markdowntext.MarkdownText
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import org.koin.compose.currentKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

/**
 * The opt-in is needed for the internal Koin resolution call used to build the default view model
 * argument.
 */
@OptIn(KoinInternalApi::class)
@Composable
fun AppleCarePlusActiveScreen(
    modifier: Modifier = Modifier,
    appleCareContracts: InsuranceAppleCareContracts,
    // Resolves the view model scoped to the hosting FragmentActivity
    viewModel: AppleCarePlusDetailsViewModel = run {
        val scope = currentKoinScope()
        // The screen must be hosted by a FragmentActivity, because this cast throws otherwise.
        // Resolving against the activity's viewModelStore ties the view model to the activity
        // rather than to this composable.
        val owner = LocalActivity.current as FragmentActivity
        resolveViewModel(
            AppleCarePlusDetailsViewModel::class,
            owner.viewModelStore,
            null,
            defaultExtras(owner),
            null,
            scope,
            null
        )
    },
    onBack: () -> Unit,
){
    // Keyed on Unit, this runs once each time the screen enters composition. A later change to
    // appleCareContracts does not call init again.
    LaunchedEffect(Unit) {
        viewModel.init(appleCareContracts)
        viewModel.trackScreenView()
    }
    StatusBarEffect(false, true)
    // Collection pauses while the lifecycle is below STARTED, so the UI keeps showing the last
    // state it received.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    BLGScaffold(modifier = modifier, topBar = {
        DSTopBar.Main(
            title = stringResource(id = R.string.account_apple_care_plus_title),
            navigationIcon = {
                Back { onBack() }
            }
        )
    }, containerColor = MaterialTheme.dsColorsV2.backgroundTertiary){
        Column(
            modifier = Modifier
                .padding(Spacing.XL)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Of the scaffold's inner padding, only the top inset is used, as a spacer inside the
            // scrolling column, so that space scrolls away with the content.
            Spacer(modifier = Modifier.height(it.calculateTopPadding()))
            Column(
                modifier = Modifier
                    .background(
                        color = MaterialTheme.dsColorsV2.white,
                        shape = RoundedCornerShape(Radius.XL_4)
                    )
                    .padding(Spacing.XL),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(text = stringResource(R.string.account_apple_care_plus_active_contract_title),
                    fontSize = FontSize.TEXT_LG,
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    lineHeight = FontSize.TEXT_LG,
                    fontWeight = FontWeight.W700
                )
                Spacer(modifier = Modifier.size(Spacing.XL_3))
                // The validity filter runs on every recomposition, and every card shown gets
                // isInactive = false. Whichever card is clicked, the same parameterless
                // manageContract() is called.
                uiState.contracts.filter { contract -> contract.isValid() }.forEach { contract ->
                    ContractCardItem(isInactive = false, contract = contract, onManageContractClick = {
                        viewModel.manageContract()
                    })
                    Spacer(modifier = Modifier.size(Spacing.MD))
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Because clickable comes before padding, the whole padded row
                            // responds to taps, not just the text and arrow.
                            viewModel.redirectInactiveContracts()
                        }
                        .padding(Spacing.MD),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ){
                    Text(text = stringResource(R.string.account_apple_show_inactive_contracts),
                        fontSize = FontSize.TEXT_SM,
                        color = MaterialTheme.dsColorsV2.textPrimary,
                        lineHeight = FontSize.TEXT_XL,
                        fontWeight = FontWeight.W700
                    )
                    // The content description is null, so accessibility services treat the arrow
                    // as decorative and rely on the text beside it.
                    Image(painter = painterResource(id = R.drawable.arrow_right), contentDescription = null)
                }
            }
            Spacer(modifier = Modifier.size(Spacing.MD))
            // The asterisk is added as raw Markdown, so it is parsed together with the terms text
            // rather than drawn as separate plain text. Tapped links go to openUrl on the view
            // model instead of the component's default handling.
            MarkdownText(
                markdown = "*" + uiState.generalTermsAndConditions,
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_XS,
                    fontWeight = FontWeight.W400,
                    lineHeight = FontSize.TEXT_LG
                ),
                onLinkClicked = { linkUrl ->
                    viewModel.openUrl(linkUrl)
                }
            )
        }
    }
}
