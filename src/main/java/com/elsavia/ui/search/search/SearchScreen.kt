package com.elsavia.ui.search.search

import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.app.ActivityCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elsavia.core.R
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.data.tracking.Page
import fr.elsavia.designsystem.theme.dsColorsV2
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun SearchScreen(
    modifier: Modifier = Modifier,
    viewModel: SearchViewModel = koinViewModel(),
    onBack: () -> Unit
) {

    StatusBarEffect(darkStatusBarIcons = false, darkNavigationBarIcons = true)

    val activity = LocalActivity.current
    val state = viewModel.uiState.collectAsStateWithLifecycle().value
    // Passed on as State rather than a value, so it is read inside SearchContent.
    val query = viewModel.query.collectAsState()

    // Runs init each time this screen enters composition, not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.init()
    }

    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val keys = permissions.keys.toList()
        // An empty result map, as when the request is cancelled, counts as granted, but its empty
        // key list matches no branch below, so nothing happens.
        val granted = permissions.values.all { it }

        if (granted) {
            // Keys are compared as a whole list, so only a request for exactly the camera
            // permissions, in the same order, opens the barcode screen. Any other request is
            // ignored.
            when (keys) {
                viewModel.cameraPermissions.toList() -> viewModel.displayBarcode(Page.SEARCH)
            }
        } else {
            when (keys) {
                viewModel.cameraPermissions.toList() -> {
                    // With no activity, a refusal is left without a redirect. Only the first
                    // camera permission's rationale flag is checked.
                    activity?.let { act ->
                        val showRationale = ActivityCompat.shouldShowRequestPermissionRationale(act, viewModel.cameraPermissions.first())

                        // Permission permanently denied: send the user to the app settings
                        if (!showRationale) viewModel.redirectToAppCameraPage(act)
                    }
                }
            }
        }
    }

    StatusBarEffect(darkStatusBarIcons = true, darkNavigationBarIcons = true)
    BLGScaffold(
        modifier = modifier,
        containerColor = MaterialTheme.dsColorsV2.white,
        topBar = {
            DSTopBar.Main(
                title = stringResource(R.string.shortcut_search),
                titleColor = MaterialTheme.dsColorsV2.textPrimary,
                backgroundColor = MaterialTheme.dsColorsV2.white,
                navigationIcon = {
                    Back(MaterialTheme.dsColorsV2.textPrimary) { onBack() }
                }
            )
        }
    ) { contentPadding ->

        SearchContent(
            state = state,
            model = viewModel,
            launcher = launcher,
            query = query,
            contentPadding = contentPadding
        )
    }
}
