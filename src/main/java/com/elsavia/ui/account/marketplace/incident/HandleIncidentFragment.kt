/*
 * Shows a screen where the user picks a reason to open an incident, or closes one after seeing its
 * opening reason. It reads the mode, an opening reason code and two ids from the fragment
 * arguments and hands them to HandleIncidentViewModel before any UI is built. The fragment holds
 * no state of its own: every composable reads the view model's uiState and sends user actions back
 * to it through loadForm, sendForm and updateSelectedReason. Depending on the fetch state, send
 * state and success flag, the screen shows a shimmer loader, an error view with retry, the reason
 * form, or a success screen.
 */
package com.elsavia.ui.account.marketplace.incident

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elsavia.core.R
import com.elsavia.core.enums.HandleIncidentMode
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.configureStatusBar
import com.elsavia.core.ui.compose.ErrorView
import com.elsavia.core.ui.compose.ShimmerColumn
import com.elsavia.core.ui.compose.ShimmerView
import com.elsavia.core.ui.compose.SuccessScreen
import com.elsavia.core.ui.compose.designsystem.BLGRadioButton
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import org.koin.core.component.KoinComponent

class HandleIncidentFragment : Fragment(), KoinComponent {
    /**
     * The view model is scoped to this fragment by viewModels(), so it survives configuration
     * changes. It is created lazily the first time onCreateView reads it.
     */
    private val viewModel: HandleIncidentViewModel by viewModels()

    /**
     * Callers must store the mode as a Parcelable HandleIncidentMode and the other three values as
     * strings under these keys. A missing key reaches the view model as null.
     */
    companion object {
        const val ARG_INCIDENT_MODE = "arg-incident-mode"
        const val ARG_OPENING_REASON_CODE = "arg-opening-reason-code"
        const val ARG_MKP_SALE_ID = "arg-mkp-sale-id"
        const val ARG_MKP_LINE_ID = "arg-mkp-line-id"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // If the fragment has no arguments, initialize is never called, and the screen renders
        // whatever state the view model starts with.
        arguments?.let {
            val incidentMode =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(ARG_INCIDENT_MODE, HandleIncidentMode::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<Parcelable>(ARG_INCIDENT_MODE) as? HandleIncidentMode
                }

            val openingReasonCode = it.getString(ARG_OPENING_REASON_CODE)
            val mkpSaleId = it.getString(ARG_MKP_SALE_ID)
            val mkpLineId = it.getString(ARG_MKP_LINE_ID)

            // Runs before setContent, so the first composition already reads the initialized
            // state.
            viewModel.initialize(incidentMode, openingReasonCode, mkpLineId, mkpSaleId)
        }

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed. Otherwise
            // it would follow the window, which can outlive the fragment view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                configureStatusBar()
                ElsaviaDSTheme {
                    HandleIncidentScreen()
                }
            }
        }
    }

    @Composable
    fun HandleIncidentScreen() {
        // Collects only while the view lifecycle is at least STARTED. Each new state triggers a
        // recomposition of the screen below.
        val apiState by viewModel.uiState.collectAsStateWithLifecycle()

        BLGScaffold(containerColor = MaterialTheme.dsColorsV2.white, topBar = {
            val title =
                when (apiState.mode) {
                    HandleIncidentMode.OPEN -> R.string.mkp_incident_open_title
                    HandleIncidentMode.CLOSE -> R.string.mkp_incident_close_title
                }
            DSTopBar.Main(
                title = stringResource(title),
                titleColor = MaterialTheme.dsColorsV2.textPrimary,
                backgroundColor = MaterialTheme.dsColorsV2.white,
                navigationIcon = {
                    Back(
                        MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                        onClick = { activity?.onBackPressedDispatcher?.onBackPressed() },
                    )
                },
            )
        }) { padding ->

            Box(modifier = Modifier.padding(padding), contentAlignment = Alignment.TopStart) {
                // The fetch state wins over the send state: sendApiState is checked only once
                // fetching is IDLE. Example: fetch IDLE and send ERROR shows the send error
                // message, and retry calls sendForm again. Fetch ERROR shows the generic error,
                // and retry calls loadForm.
                when (apiState.fetchApiState) {
                    ApiState.LOADING -> {
                        HandleIncidentLoader()
                    }

                    ApiState.IDLE -> {
                        if (apiState.sendApiState == ApiState.ERROR) {
                            ErrorView(
                                secondaryTextId = R.string.mkp_send_incident_error_message,
                                onRetry = viewModel::sendForm,
                            )
                        } else {
                            HandleIncidentContent(apiState)
                        }
                    }

                    ApiState.ERROR -> {
                        ErrorView(
                            onRetry = viewModel::loadForm,
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun HandleIncidentContent(state: HandleIncidentUiState) {
        val mode = state.mode

        // After a successful send, the whole form, including the confirm button, is replaced by
        // the success screen. The title and subtitle strings are chosen by mode.
        if (state.showSuccessSend) {
            val successTitle =
                when (mode) {
                    HandleIncidentMode.OPEN -> R.string.mkp_open_incident_success_title
                    HandleIncidentMode.CLOSE -> R.string.mkp_close_incident_success_title
                }
            val successSubtitle =
                when (mode) {
                    HandleIncidentMode.OPEN -> R.string.mkp_open_incident_success_subtitle
                    HandleIncidentMode.CLOSE -> R.string.mkp_close_incident_success_subtitle
                }
            SuccessScreen(
                title = stringResource(successTitle),
                subtitle = stringResource(successSubtitle),
            )
        } else {
            // The Box lets the confirm button sit at the bottom, independent of the scrolling
            // column's height.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(Spacing.XL),
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .align(Alignment.TopCenter),
                    verticalArrangement = Arrangement.spacedBy(Spacing.XL),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Close mode shows the reason the incident was opened, then the subtitle. Open
                    // mode shows only the prompt to select a reason.
                    if (mode == HandleIncidentMode.CLOSE) {
                        Text(
                            text =
                                buildAnnotatedString {
                                    // The trailing space separates the prefix from the bold label.
                                    // If selectedOpeningReason or its label is null, only the
                                    // prefix and that space are shown. Example: the label Damaged
                                    // renders as the prefix followed by a semibold "Damaged.".
                                    append(stringResource(R.string.mkp_incident_opening_reason) + " ")
                                    state.selectedOpeningReason?.label?.let {
                                        withStyle(
                                            SpanStyle(fontWeight = FontWeight.SemiBold),
                                        ) { append("$it.") }
                                    }
                                },
                            fontSize = FontSize.TEXT_SM,
                        )
                        Text(
                            text = stringResource(R.string.mkp_incident_closing_subtitle),
                            fontSize = FontSize.TEXT_MD,
                            fontWeight = FontWeight.Bold,
                        )
                    } else {
                        Text(
                            text = stringResource(R.string.mkp_select_reason_title),
                            fontWeight = FontWeight.Bold,
                            fontSize = FontSize.TEXT_LG,
                        )
                    }

                    // A null reason list shows no radio buttons. Selection is read from the view
                    // model during composition rather than from the state parameter, so it relies
                    // on a selection change also emitting a new uiState to redraw.
                    state.displayedReasons?.forEach { reason ->
                        BLGRadioButton(
                            isSelected = viewModel.isReasonSelected(reason),
                            label = reason.label,
                            onLabelSelected = { viewModel.updateSelectedReason(reason) },
                        )
                    }
                }

                // The button is enabled only when the view model reports the form as complete. It
                // shows a spinner while the send is LOADING, and it calls sendForm on click.
                ButtonPrimary(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(bottom = Spacing.XL)
                            .align(Alignment.BottomCenter),
                    text = stringResource(R.string.confirm),
                    enabled = viewModel.isFormComplete(),
                    isLoading = state.sendApiState == ApiState.LOADING,
                    size = CTASize.LG,
                    onClick = viewModel::sendForm,
                )
            }
        }
    }

    /**
     * Placeholder shown while the form is fetched: one 36 dp bar standing in for the title, then
     * three 64 dp rows standing in for the reason list.
     */
    @Composable
    fun HandleIncidentLoader() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(Spacing.XL),
            horizontalAlignment = Alignment.Start,
        ) {
            ShimmerView(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(36.dp)
                        .padding(horizontal = Spacing.XL),
            )

            ShimmerColumn(
                itemCount = 3,
                itemHeight = 64.dp,
            )
        }
    }
}
