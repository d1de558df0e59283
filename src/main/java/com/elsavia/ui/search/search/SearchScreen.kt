/*
 * Builds the Compose product search screen. SearchScreen collects the view model's UI state and
 * query, runs its init once, and registers a launcher that requests the camera permissions. Both
 * go to SearchScreenContent, which shows the query field and barcode row, then chooses a loader,
 * an error view or the suggestions list from the API state. SuggestionsList turns the history and
 * the server's suggestion sections into lazy list items, each drawn by its own section composable.
 * Every tap reports back to the one shared SearchViewModel through search, goToProduct or the
 * history methods, tagged with a SearchType and a SuggestionType.
 */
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
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.CircularLoader
import com.elsavia.core.ui.compose.ErrorView
import com.elsavia.core.ui.compose.designsystem.SearchInput
import com.elsavia.core.ui.compose.designsystem.utils.dismissKeyboardOnTap
import com.elsavia.core.ui.compose.search.BarcodeRow
import com.elsavia.core.ui.compose.search.ClearHistoryConfirmationDialog
import fr.elsavia.designsystem.size.Spacing
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import elsavia.network.models.search.BLGSuggestBrandSection
import elsavia.network.models.search.BLGSuggestPopularSearchSection
import elsavia.network.models.search.BLGSuggestQuerySection
import elsavia.network.models.search.BLGSuggestSuggestedProductSection
import elsavia.network.models.search.BLGSuggestTopProductSection
import com.elsavia.core.ui.compose.search.SearchType
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import elsavia.network.models.search.BLGSuggestBrandItem
import fr.elsavia.designsystem.size.FontSize
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.FlowRow
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Stroke
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import elsavia.network.models.search.BLGSuggestQueryItem
import androidx.compose.foundation.layout.width
import elsavia.network.models.search.BLGSuggestPopularSearchItem
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.ui.platform.LocalConfiguration
import elsavia.network.models.search.BLGSuggestProduct
import coil.compose.AsyncImage
import com.elsavia.core.ui.compose.AutoResizableText
import com.elsavia.data.network.kmm.format
import androidx.compose.ui.text.style.TextAlign
import com.elsavia.core.ui.compose.designsystem.combo1.background.BackgroundCircleLiteScreen

@Composable
fun SearchScreen(
    modifier: Modifier = Modifier,
    viewModel: SearchViewModel = koinViewModel(),
    onBack: () -> Unit
) {

    StatusBarEffect(darkStatusBarIcons = false, darkNavigationBarIcons = true)

    val activity = LocalActivity.current
    // Collecting with the lifecycle pauses updates while the screen is below STARTED. Reading
    // .value here makes SearchScreen recompose on every new UI state.
    val state = viewModel.uiState.collectAsStateWithLifecycle().value
    // Passed on as State rather than a value, so it is read inside SearchScreenContent.
    val query = viewModel.query.collectAsState()

    // The Unit key runs init once each time SearchScreen enters composition, not on
    // recompositions. If the screen leaves composition and comes back, init runs again.
    LaunchedEffect(Unit) {
        viewModel.init()
    }

    // The launcher must be registered during composition, before any click, so it is remembered
    // here. BarcodeRow's click only calls launch, and the result comes back to this callback as a
    // map from permission name to granted flag.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val keys = permissions.keys.toList()
        // all on an empty map returns true, so an empty result counts as granted. Its empty key
        // list then matches nothing below unless cameraPermissions is itself empty.
        val granted = permissions.values.all { it }

        if (granted) {
            // This when has no else branch, so a granted result for any other permission set is
            // ignored.
            when (keys) {
                viewModel.cameraPermissions.toList() -> viewModel.displayBarcode(Page.SEARCH)
            }
        } else {
            // On refusal the screen never explains anything. It only acts when the system will no
            // longer show the dialog.
            when (keys) {
                viewModel.cameraPermissions.toList() -> {
                    // With no current activity nothing happens. The rationale check needs an
                    // Activity and looks only at the first camera permission.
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
    // contentPadding from the scaffold is handed down, but SearchScreenContent applies only its
    // top part.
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

        SearchScreenContent(
            state = state,
            model = viewModel,
            scannerContractLauncher = launcher,
            queryState = query,
            contentPadding = contentPadding
        )
    }
}

// Body of the search screen: query field, barcode row, then suggestions, loader or error state.
@Composable
private fun SearchScreenContent(
    state: ProductSearchUiState,
    model: SearchViewModel,
    scannerContractLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    queryState: State<String>,
    contentPadding: PaddingValues,
) {
    // Both are handed to dismissKeyboardOnTap, so a tap outside the input clears focus and hides
    // the keyboard.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(
        modifier = Modifier
            .background(MaterialTheme.dsColorsV2.white)
            .padding(top = contentPadding.calculateTopPadding())
            .dismissKeyboardOnTap(focusManager, keyboardController)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The dialog is shown while the state flag is true, and both of its callbacks reset that
        // flag.
        if (state.showClearHistoryConfirmationDialog) {
            ClearHistoryConfirmationDialog(
                dismiss = remember(model) {
                    { model.changeShowClearHistoryConfirmationDialogState(false) }
                },
                onConfirmationClick = remember(model) {
                    {
                        // The flag is cleared before the history is wiped, so the dialog closes
                        // whatever clearSearchHistory does.
                        model.changeShowClearHistoryConfirmationDialogState(false)
                        model.clearSearchHistory()
                    }
                }
            )
        }
        Column(
            modifier = Modifier.padding(
                start = Spacing.XL,
                end = Spacing.XL,
                bottom = Spacing.XL
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier, horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // initialText reads the query State here, so a query change recomposes this row.
                // The keyboard stays shown only while state.showKeyboard is true.
                SearchInput(
                    modifier = Modifier.clip(RoundedCornerShape(50)),
                    initialText = queryState.value,
                    hint = stringResource(com.elsavia.core.R.string.search_product_home_hint),
                    onQueryChanged = remember(model) {
                        { query: String ->
                            model.onQueryChanged(query)
                        }
                    },
                    hideKeyboard = !state.showKeyboard,
                    onFocusSet = remember(model) {
                        {
                            // Focusing the field sets showKeyboard back to true. SuggestionsList
                            // sets it false when the list scrolls.
                            model.updateShowKeyboard(true)
                        }
                    },
                    onSearch = remember(queryState, model) {
                        {
                            // The lambda captures the State, not its value, so it reads the query
                            // at submit time and sees the latest text without being recreated.
                            searchIfLongEnough(model, queryState)
                        }
                    }
                )
            }
            Spacer(modifier = Modifier.height(Spacing.LG))
            // The click only starts the permission request. Showing the scanner happens in
            // SearchScreen's launcher callback once the camera permissions are granted.
            BarcodeRow(onClickBarcode = remember(scannerContractLauncher, model) {
                {
                    launchCameraPermissions(scannerContractLauncher, model)
                }
            })
        }
        Box(
            modifier = Modifier
                .background(MaterialTheme.dsColorsV2.white)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Below the fixed input area, the body shows a loader, an error view or the
            // suggestions, chosen from apiState.
            when (state.apiState) {
                ApiState.LOADING -> {
                    // Centred loader, padded by XL_3 inside the full remaining area.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(Spacing.XL_3),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularLoader()
                    }
                }

                ApiState.ERROR -> {
                    ErrorView(
                        backgroundColor = MaterialTheme.dsColorsV2.white,
                        horizontalPadding = Spacing.XL,
                        onErrorViewDisplay = remember(model) {
                            {
                                // Reload and click are separate paths: reload re-sends the screen
                                // view with true, while click goes through fetchSuggestionsFor with the
                                // current query.
                                model.trackScreenView(true)
                            }
                        },
                        onRetry = remember(model, queryState) {
                            {
                                // Retry fetches suggestions again for whatever the field holds
                                // now, rather than repeating a full search.
                                fetchSuggestionsFor(model, queryState)
                            }
                        },
                    )
                }

                // The idle branch passes the query as a plain String, so the list recomposes when
                // the query changes.
                ApiState.IDLE -> {
                    SuggestionsList(
                        model,
                        state,
                        queryState.value
                    )
                }
            }
        }
    }
}

/**
 * Submitting runs a manual search only when the query has at least two characters. For example "a"
 * is ignored and "ab" is searched. The text is not trimmed, so " a" also counts as two.
 */
private fun searchIfLongEnough(model: SearchViewModel, queryState: State<String>) {
    if (queryState.value.length >= 2) {
        model.search(
            keyword = queryState.value,
            type = SearchType.MANUAL,
            suggestionType = SuggestionType.CLASSIC_SEARCH
        )
    }
}

/**
 * Requests every entry of cameraPermissions at once. SearchScreen's launcher callback compares the
 * returned keys against the same list.
 */
private fun launchCameraPermissions(
    launcher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    model: SearchViewModel
) {
    launcher.launch(model.cameraPermissions)
}

/**
 * Reads the query when called, so a retry uses the text as it is at tap time.
 */
private fun fetchSuggestionsFor(model: SearchViewModel, queryState: State<String>) {
    model.fetchSuggestions(queryState.value)
}

/**
 * Lazy list of suggestions. In order it shows the search history, a no-result block, then each
 * server section in the order received. Every tap is turned into a view model call with the
 * matching search and suggestion types.
 */
@Composable
fun SuggestionsList(
    model: SearchViewModel,
    state: ProductSearchUiState,
    query: String
) {
    val listState = rememberLazyListState()
    // Hide the keyboard as soon as the list starts scrolling.
    LaunchedEffect(listState.isScrollInProgress) {
        // The effect restarts both when scrolling starts and when it stops, but only the start
        // hides the keyboard.
        if (listState.isScrollInProgress) {
            model.updateShowKeyboard(false)
        }
    }
    val suggestions = state.suggestions
    // The first query section is looked up on its own because the no-result block depends on
    // whether it has any suggested queries.
    val querySuggestions = suggestions?.suggestions?.firstOrNull {
        it is BLGSuggestQuerySection
    }
    // The safe cast gives null when no query section exists, which leaves queries null as well.
    val queryBLGSuggestQuerySection = querySuggestions as? BLGSuggestQuerySection
    val queries = queryBLGSuggestQuerySection?.suggestedQueries
    // The two-character threshold is the same one searchIfLongEnough uses to allow a manual
    // search.
    val isQueryShort = query.length < 2

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .padding(vertical = Spacing.XL),
        state = listState,
        verticalArrangement = Arrangement.spacedBy(Spacing.XL_3),
    ) {
        // History is shown only while the query is under two characters and there is at least one
        // past search.
        if (isQueryShort && state.lastSearches.isNotEmpty()) {
            item {
                LastSearchSection(
                    state.lastSearches,
                    {
                        // Erasing the whole history only opens the confirmation dialog. The actual
                        // clearing runs from that dialog in SearchScreenContent.
                        model.changeShowClearHistoryConfirmationDialogState(true)
                    },
                    { model.deleteSearchTerm(it) },
                    {
                        // Tapping a past search runs it again as a history search tagged
                        // RECENT_SEARCH.
                        model.search(
                            it,
                            type = SearchType.HISTORY,
                            suggestionType = SuggestionType.RECENT_SEARCH,
                        )
                    }
                )
            }
        }
        // The no-result block needs all three conditions: a query of at least two characters, no
        // query section or an empty one, and typing finished. For "xyz" with no suggested queries
        // and isWriting false it shows, and any other sections still render below it.
        if (query.length >= 2 && (queries.isNullOrEmpty() && !state.isWriting)) {
            item {
                NoResultQuery(query)
            }
        }
        // Each section becomes its own lazy item. Section types not listed below produce an item
        // that draws nothing.
        suggestions?.suggestions?.forEach { section ->
            item {
                when (section) {
                    is BLGSuggestBrandSection ->
                        BrandSection(section, isQueryShort) {
                            // isQueryShort also serves as the popular flag, so brands shown before
                            // two characters are typed are titled and tagged as popular brands.
                            suggestionsListBrandClick(
                                viewModel = model,
                                isPopularBrand = isQueryShort,
                                brand = it
                            )
                        }
                    is BLGSuggestQuerySection -> QuerySection(query, section) {
                        // Tapping a suggested query searches its keyword with its choices, tagged
                        // AUTOCOMPLETE.
                        model.search(
                            keyword = it.keyword,
                            type = SearchType.SUGGESTION,
                            suggestionType = SuggestionType.AUTOCOMPLETE,
                            choices = it.choices
                        )
                    }
                    is BLGSuggestTopProductSection ->
                        ProductSection(section.topProducts, true) {
                            // Top products and suggested products share ProductSection. The second
                            // goToProduct argument is true for top products and false for
                            // suggested ones.
                            model.goToProduct(it.pimId, true)
                        }
                    is BLGSuggestSuggestedProductSection ->
                        ProductSection(section.suggestedProducts, false) {
                            model.goToProduct(it.pimId, false)
                        }
                    is BLGSuggestPopularSearchSection -> PopularSearchSection(section) {
                        // Popular searches go through the same search call as query suggestions,
                        // tagged POPULAR_SEARCHES.
                        model.search(
                            keyword = it.keyword,
                            type = SearchType.SUGGESTION,
                            suggestionType = SuggestionType.POPULAR_SEARCHES,
                            choices = it.choices
                        )
                    }
                    else -> {}
                }
            }
        }
    }
}

// Brand click handler of the suggestions list: searches the brand with its choices,
// tagged as a popular brand or a plain brand suggestion.
private fun suggestionsListBrandClick(
    viewModel: SearchViewModel,
    isPopularBrand: Boolean,
    brand: BLGSuggestBrandItem
) {
    // The arguments are positional here: keyword, search type, suggestion type, then the brand's
    // choices.
    viewModel.search(
        brand.brand,
        SearchType.SUGGESTION,
        if (isPopularBrand) SuggestionType.POPULAR_BRANDS else SuggestionType.BRANDS,
        brand.choices,
    )
}

/**
 * Draws the search history: a title row with an erase-all link, then one row per keyword. Each row
 * has a history icon, the keyword, which runs the search when tapped, and a cross that deletes
 * just that keyword. The three callbacks leave every state change to the caller.
 */
@Composable
@Suppress("LongParameterList")
fun LastSearchSection(
    lastSearchKeywords: List<String>,
    onDeleteHistory: () -> Unit,
    onDeleteSearchItem: (String) -> Unit,
    onClick: (String) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.XL),
        verticalArrangement = Arrangement.spacedBy(Spacing.XL)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = R.string.search_history_title),
                fontSize = FontSize.TEXT_MD,
                fontWeight = FontWeight.Bold,
            )
            // The weighted spacer takes the free width, which pushes the erase link to the end of
            // the row.
            Spacer(modifier = Modifier.weight(1f))
            // A null indication gives the erase link no ripple when pressed.
            Text(
                text = stringResource(id = R.string.search_erase),
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onDeleteHistory,
                ),
                fontSize = FontSize.TEXT_MD,
                textDecoration = TextDecoration.Underline,
            )
        }

        // Rows follow the order of lastSearchKeywords. A keyword listed twice gives two identical
        // rows, and each one sends the same text to its callbacks.
        lastSearchKeywords.forEach { searchText ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Spacing.XL),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both icons use the keyword as their content description, so screen readers
                // announce the keyword for each icon.
                Icon(
                    painter = painterResource(id = R.drawable.picto_history),
                    contentDescription = searchText,
                    modifier = Modifier.size(16.dp),
                    tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                )

                // The weight lets the keyword fill the space between the icons, and one line with
                // ellipsis cuts long keywords.
                Text(
                    text = searchText,
                    modifier = Modifier.weight(1f).clickable { onClick(searchText) },
                    fontSize = FontSize.TEXT_MD,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                Icon(
                    painter = painterResource(id = R.drawable.cross_dark),
                    contentDescription = searchText,
                    modifier = Modifier
                        .size(16.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // Deletion hands the keyword text, not an index, to the callback.
                            onDeleteSearchItem(searchText)
                        },
                    tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                )
            }
        }
    }
}

/**
 * Draws a titled section of brand chips; each chip reports its tap through [onclick].
 */
@Composable
fun BrandSection(
  section: BLGSuggestBrandSection,
  isPopular: Boolean,
  onclick: (BLGSuggestBrandItem) -> Unit,
) {
  // A padded column holding the title, then the chips.
  Column(
    modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.XL),
    verticalArrangement = Arrangement.spacedBy(Spacing.XL),
  ) {
    // isPopular only switches the title between popular brands and brands. The chips look the same
    // either way.
    Text(
      text =
        stringResource(
          if (isPopular) {
            R.string.search_popular_bands
          } else {
            R.string.search_brands
          }
        ),
      fontSize = FontSize.TEXT_SM,
      fontWeight = FontWeight.Bold,
    )
    // FlowRow wraps the chips onto new lines when they no longer fit the width.
    FlowRow(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(Spacing.LG),
      verticalArrangement = Arrangement.spacedBy(Spacing.LG),
    ) {
      // Modifier order matters: the border is drawn first, clip keeps the click ripple inside the
      // pill, and the padding sits inside the clickable area.
      section.brands.forEach {
        Text(
          modifier =
            Modifier.border(
                Stroke.SMALL,
                MaterialTheme.dsColorsV2.purple.purple600,
                RoundedCornerShape(Radius.FULL),
              )
              .clip(RoundedCornerShape(Radius.FULL))
              .clickable { onclick(it) }
              .padding(
                horizontal = Spacing.XL_3,
                vertical = Spacing.MD,
              ),
          text = it.brand,
          fontSize = FontSize.TEXT_XS,
        )
      }
    }
  }
}

// Lists the suggested queries of a section, highlights the part of each one
// that matches the keyword, and shows an optional sticker.
@Composable
fun QuerySection(
    keyword: String?,
    section: BLGSuggestQuerySection,
    onClick: (BLGSuggestQueryItem) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.XL),
        verticalArrangement = Arrangement.spacedBy(Spacing.XL),
    ) {
        // The whole FlowRow is clickable, so tapping the icon, the text or the sticker selects the
        // query.
        section.suggestedQueries.forEach { item ->
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(Spacing.LG),
                verticalArrangement = Arrangement.spacedBy(Spacing.LG),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClick(item) }
            ) {
                Icon(
                    painter = painterResource(com.elsavia.core.R.drawable.search_icon),
                    contentDescription = item.text,
                    modifier = Modifier.size(16.dp),
                    tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800
                )
                // firstIndex is null when there is no keyword and -1 when the keyword is absent
                // from the text. The match ignores case.
                val firstIndex = keyword?.let {
                    item.text.indexOf(keyword, ignoreCase = true)
                }
                Text(
                    text = buildAnnotatedString {
                        // Example: keyword "LIP" and text "Red lipstick" give index 4, so "Red "
                        // is plain, "lip" is bold and "stick" is plain. An empty keyword matches
                        // at 0, so the bold part is empty and the whole text stays plain.
                        if (keyword != null && firstIndex != null && firstIndex != -1) {
                            append(item.text.substring(0, firstIndex))
                            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                append(item.text.substring(firstIndex, firstIndex + keyword.length))
                            }
                            append(item.text.substring(startIndex = firstIndex + keyword.length))
                        } else {
                            append(item.text)
                        }
                    },
                    fontSize = FontSize.TEXT_MD,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                // The sticker pill is added only when the item has sticker text.
                item.stickerText?.let { sticker ->
                    Text(
                        text = sticker,
                        modifier = Modifier
                            .clip(RoundedCornerShape(Radius.FULL))
                            .background(MaterialTheme.dsColorsV2.purple.purple400)
                            .padding(horizontal = Spacing.XS),
                        fontSize = FontSize.TEXT_SM
                    )
                }
            }
        }
    }
}

// Popular searches section: a column with a title and one clickable row per popular search,
// each with an icon and its text.
@Composable
fun PopularSearchSection(
    section: BLGSuggestPopularSearchSection,
    onClick: (BLGSuggestPopularSearchItem) -> Unit,
) {
    // A padded column with the title first and the rows spaced by XL.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.XL),
        verticalArrangement = Arrangement.spacedBy(Spacing.XL),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.search_popular),
            fontSize = FontSize.TEXT_MD,
            fontWeight = FontWeight.Bold,
        )
        // Rows keep the order of section.searches. The remembered lambda is keyed on both the item
        // and onClick, so it is rebuilt when either one changes.
        section.searches.forEach { item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = remember(item, onClick) { { onClick(item) } }),
                horizontalArrangement = Arrangement.spacedBy(Spacing.XL),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only the width is fixed at 16dp, so the icon's height follows its drawable.
                Icon(
                    painter = painterResource(id = R.drawable.picto_popular_search),
                    contentDescription = item.text,
                    modifier = Modifier.width(16.dp),
                    tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                )

                Text(
                    text = item.text,
                    fontSize = FontSize.TEXT_MD,
                )
            }
        }
    }
}

/**
 * Draws a titled, horizontally scrolling row of product cards. isPopular picks the title between
 * popular products and products. Each card takes 80% of the screen width, so the next card peeks
 * in at the edge.
 */
@Composable
fun ProductSection(
    listProducts: List<BLGSuggestProduct>,
    isPopular: Boolean,
    onclick: (BLGSuggestProduct) -> Unit
) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    // Example: a 360dp wide screen gives cards 288dp wide.
    val itemWidth = screenWidth * 0.8f

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Spacing.XL),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(
                if (isPopular) R.string.search_popular_products else R.string.search_products
            ),
            modifier = Modifier.padding(horizontal = Spacing.XL, vertical = 0.dp),
            fontSize = FontSize.TEXT_SM,
            fontWeight = FontWeight.Bold
        )
        // IntrinsicSize.Min together with each card's fillMaxHeight gives every card the height of
        // the tallest one.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The first card gets XL start padding and the last gets XL end padding, with XS
            // between cards. A single product gets XL on both sides.
            listProducts.forEachIndexed { index, product ->
                ProductItem(
                    modifier = Modifier
                        .width(itemWidth)
                        .fillMaxHeight()
                        .padding(
                            start = if (index == 0) Spacing.XL else Spacing.XS,
                            end = if (index == listProducts.lastIndex) Spacing.XL else Spacing.XS
                        ),
                    item = product,
                    onclick = onclick
                )
            }
        }
    }
}

// A bordered, clickable row showing a product image, its brand, name and price.
@Composable
fun ProductItem(
    modifier: Modifier,
    item: BLGSuggestProduct,
    onclick: (BLGSuggestProduct) -> Unit
) {
    // Modifier order: border, then clip so the ripple stays inside the rounded corners, then
    // click, then the inner padding.
    Row(
        modifier = modifier
            .border(Stroke.SMALL, MaterialTheme.dsColorsV2.purple.purple200, RoundedCornerShape(Radius.MD))
            .clip(RoundedCornerShape(Radius.MD))
            .clickable { onclick(item) }
            .padding(Spacing.XL),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Spacing.XL)
    ) {
        // The image is wrapped in a full-height column, which keeps the 72dp image at the top of
        // the card.
        Column(
            modifier = Modifier.fillMaxHeight()
        ) {
            AsyncImage(
                model = item.imageUrl,
                contentDescription = "",
                modifier = Modifier.size(72.dp)
            )
        }
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(Spacing.XS)
        ) {
            Text(
                text = item.brand,
                fontSize = FontSize.TEXT_XS,
                color = MaterialTheme.dsColorsV2.textSecondary,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = item.name,
                fontSize = FontSize.TEXT_XS,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            // The weighted spacer pushes the price block to the bottom of the card, so prices line
            // up across cards of equal height.
            Spacer(Modifier.weight(1f))

            // Display discount + striked original price
            item.price.let { price ->
                if (item.price.discountedPrice != null && item.price.discount != null) {
                    // The struck-through original price and the discount badge appear only when
                    // both discountedPrice and discount are present.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(Spacing.XS)
                    ) {
                        Text(
                            text = price.originalPrice.format(),
                            textDecoration = TextDecoration.LineThrough,
                            fontSize = FontSize.TEXT_SM,
                        )
                        // The badge text is built as a minus sign, the discount and a percent
                        // sign, for example a discount of 20 gives "-20%".
                        Text(
                            text = "-" + item.price.discount + "%",
                            fontSize = FontSize.TEXT_SM,
                            fontWeight = FontWeight.Bold,
                            color = MaterialTheme.dsColorsV2.white,
                            modifier = Modifier
                                .clip(RoundedCornerShape(Radius.FULL))
                                .background(MaterialTheme.dsColorsV2.orange.orange800)
                                .padding(horizontal = Spacing.SM, vertical = Spacing.XS)
                        )
                    }
                }
                // Display price (discounted price if any, else original price)
                AutoResizableText(
                    text = price.discountedPrice?.let { it.format() } ?: price.originalPrice.format(),
                    fontSize = FontSize.TEXT_XL,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        // The trailing chevron uses the product name as its content description.
        Icon(
            painter = painterResource(R.drawable.chevron_right),
            contentDescription = item.name,
            tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
            modifier = Modifier.size(24.dp)
        )
    }
}

/**
 * Shows the no-result message for the typed keyword: a search pictogram background, a headline
 * that puts the keyword into a string resource, and a description line below it.
 */
@Composable
fun NoResultQuery(keyword: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal =  Spacing.XL_2,
                vertical =  Spacing.XL_3
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The pictogram background wraps the two centred texts and the spacers between them.
        BackgroundCircleLiteScreen(R.drawable.picto_search) {
            Spacer(modifier = Modifier.height(Spacing.XL))
            // The keyword is passed as the argument of the formatted string resource.
            Text(
                text = stringResource(id = R.string.search_no_result_for_with_param, keyword),
                fontSize = FontSize.DISPLAY_SM,
                fontWeight = FontWeight.ExtraBold,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.size(Spacing.MD))
            Text(
                text = stringResource(id = R.string.search_no_result_description),
                fontSize = FontSize.TEXT_MD,
                textAlign = TextAlign.Center,
            )
        }
    }
}
