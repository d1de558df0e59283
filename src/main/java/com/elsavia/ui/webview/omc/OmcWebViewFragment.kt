/*
 * Shows a web page inside a Compose screen and connects the page to native features. onCreateView
 * reads the fragment arguments, passes them to the view model, and sets up a composition that
 * follows the view model's state to load URLs and show a loader, an alert dialog or a cart bottom
 * sheet. initWebView builds the WebView and links its page client, the popup bridge, downloads,
 * permissions and file choosing. A file request from the page waits in uploadMessage until a
 * document-picker or camera launcher returns a result. Back presses go to the web history first
 * and then to the activity dispatcher.
 */
package com.elsavia.ui.webview.omc

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcel
import android.provider.MediaStore
import android.util.Base64
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elsavia.core.managers.PermissionsCallback
import com.elsavia.core.managers.PermissionsManager
import com.elsavia.core.managers.PermissionsRequestMode
import com.elsavia.core.models.ApiState
import com.elsavia.core.nav.Behavior
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.core.ui.compose.BottomSheetCart
import com.elsavia.core.ui.compose.CircularLoader
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import com.elsavia.core.ui.compose.designsystem.DSAlertDialog
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.core.ui.configureStatusBar
import com.elsavia.core.ui.webview.BlgWebView
import com.elsavia.data.event.ActivityIntentEvent
import com.elsavia.data.models.product.reco.EMarketingSlot
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.utils.isElsaviaUrl
import com.braintreepayments.api.PopupBridgeClient
import com.braintreepayments.api.PopupBridgeWebViewClient
import fr.elsavia.designsystem.theme.dsColorsV2
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.parcelize.Parcelize
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Open so subclasses can replace the overlay, toolbar and back behaviour; as
 * OmcWebViewClient.Listener it receives title changes, load completion and consent requests from
 * the client built in initWebView.
 */
open class OmcWebViewFragment : Fragment(), KoinComponent, OmcWebViewClient.Listener {

    /**
     * Resolved lazily through Koin on first access.
     */
    private val trackingRepo: UserTrackingRepo by inject()
    private val deepLinkManager: DeepLinkManager by inject()
    private val permissionsManager: PermissionsManager by inject()

    /**
     * These fields are filled from the arguments in onCreateView; each stays null or false when
     * its key or the whole bundle is missing.
     */
    private var url: String? = null
    private var title: String? = null
    private var hideNavBar: Boolean = false
    private var paramsEvent: String? = null
    private var typeEvent: String? = null
    private var isCaast: Boolean = false
    private var authUserName: String? = null
    private var authPassword: String? = null
    private var feedbackProducts: EMarketingSlot? = null
    private var behavior: Behavior? = null
    /**
     * Assigned only in initWebView; urlLoadFinished and sendPrivacyConsentInfos dereference it,
     * which works because this same client is the one calling them.
     */
    private lateinit var webClient: OmcWebViewClient
    /**
     * The single pending file-chooser callback from the page; each path that completes it sets it
     * back to null so the WebView never gets two answers.
     */
    private var uploadMessage: ValueCallback<Array<Uri>>? = null
    /**
     * External files directory, or null when that storage is unavailable; the camera file and its
     * content Uri are built from this plus photoName.
     */
    private var photoPath: String? = null
    /**
     * Set by takePhoto just before each capture and read again by the camera result handler, so
     * both must agree on the same name.
     */
    private var photoName = ""
    /**
     * Package name plus ".provider", passed to FileProvider.getUriForFile as the authority.
     */
    private var photoProvider = ""
    /**
     * Suffix added after the capture timestamp in takePhoto.
     */
    private val basePhotoName = "DOC-ONEY.jpg"
    /**
     * Set when the AndroidView factory builds the view; back handling falls back to the dispatcher
     * while it is still null.
     */
    internal var webView: WebView? = null
    /**
     * Created in initWebView; onMessageEvent hands return intents to it and does nothing while it
     * is null.
     */
    private var popupBridgeClient: PopupBridgeClient? = null

    /**
     * Registered as a property initializer so registration happens during construction, before the
     * fragment starts, as the Activity Result API requires.
     */
    private val getFileIntentResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // parseResult turns the picker's result code and intent into the Uri array the
                // page expects, or null when there is nothing to return.
                uploadMessage?.onReceiveValue(
                    WebChromeClient.FileChooserParams.parseResult(
                        result.resultCode,
                        result.data
                    )
                )
                uploadMessage = null
            } else {
                // Cancelling still answers the callback with null, which is how WebView expects a
                // file request to be ended.
                uploadMessage?.onReceiveValue(null)
                uploadMessage = null
            }
        }

    /**
     * The camera writes to the EXTRA_OUTPUT file, so the result intent is ignored and the same Uri
     * is rebuilt from photoPath and photoName.
     */
    private val getCameraIntentResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                uploadMessage?.onReceiveValue(
                    arrayOf(
                        FileProvider.getUriForFile(
                            requireContext(),
                            photoProvider,
                            File(photoPath, photoName)
                        )
                    )
                )
                uploadMessage = null
            } else {
                uploadMessage?.onReceiveValue(null)
                uploadMessage = null
            }
        }

    /**
     * Scoped to this fragment, so state survives configuration changes but is not shared with
     * other screens.
     */
    protected val viewModel: OmcWebViewViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Arguments are read again on each view creation, so a recreated view receives the same
        // values.
        title = arguments?.getString(ARG_TITLE)
        url = arguments?.getString(ARG_URL)
        typeEvent = arguments?.getString(ARG_TYPE_EVENT)
        paramsEvent = arguments?.getString(ARG_PARAMS_EVENT)
        // getBoolean already returns false for a missing key; the elvis covers a null bundle.
        isCaast = arguments?.getBoolean(ARG_IS_CAAST) ?: false
        authUserName = arguments?.getString(ARG_AUTH_USERNAME)
        authPassword = arguments?.getString(ARG_AUTH_PASSWORD)

        @Suppress("DEPRECATION")
        feedbackProducts = arguments?.run {
            // On API 33 and newer the typed getParcelable is used; older versions use the
            // deprecated untyped call, and the safe cast gives null on a type mismatch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(ARG_FEEDBACK_PRODUCTS, EMarketingSlot::class.java)
            } else {
                getParcelable(ARG_FEEDBACK_PRODUCTS) as? EMarketingSlot
            }
        }

        @Suppress("DEPRECATION")
        behavior = arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(ARG_BEHAVIOR, Behavior::class.java)
            } else {
                getParcelable(ARG_BEHAVIOR) as? Behavior
            }
        }
        // When true, onStart hides the nav bar and onStop shows it again.
        hideNavBar = arguments?.getBoolean(ARG_HIDE_NAVBAR) ?: false

        // DisposeOnViewTreeLifecycleDestroyed disposes the composition together with the
        // fragment's view, not the fragment itself.
        val composeView = ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                configureStatusBar()
                ElsaviaDSTheme {
                    OmcWebViewScreen()
                }
            }
        }
        // The screen reads url and title from uiState, not from these fields, so the view model is
        // the source for what is loaded and shown.
        viewModel.init(
            url = url,
            title = title,
            isCaast = isCaast,
            feedbackProducts = feedbackProducts,
            behavior = behavior,
        )
        return composeView
    }

    @Composable
    private fun OmcWebViewScreen() {
        // Collection pauses below STARTED, so state changes made while stopped are delivered on
        // return.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        BLGScaffold(
            topBar = { Toolbar(uiState.title.orEmpty()) },
            content = { paddingValues ->
                Column(
                    modifier = Modifier
                        .background(color = MaterialTheme.dsColorsV2.white)
                        .padding(
                            top = paddingValues.calculateTopPadding(),
                            bottom = if (deepLinkManager.displayer?.isNavBarVisible == true) 0.dp else paddingValues.calculateBottomPadding(),
                        )
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Top
                ) {
                    // weight(1f) lets this box take all height left in the column under the top
                    // bar.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Keyed on shouldBack, so the effect runs again only when the flag
                        // changes, and only a true value goes back.
                        LaunchedEffect(uiState.shouldBack) {
                            if (uiState.shouldBack == true) {
                                back()
                            }
                        }
                        // The dispatcher is the effect key below, so a new dispatcher moves the
                        // callback over to it.
                        val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
                        // Remember a OnBackPressedCallback
                        val backCallback = remember {
                            object : OnBackPressedCallback(true) {
                                override fun handleOnBackPressed() {
                                    // Web history is used first; the screen is left only when the
                                    // page cannot go back.
                                    if (webView?.canGoBack() == true) {
                                        webView?.goBack()
                                    } else {
                                        // Let the dispatcher fall through to the next callback
                                        isEnabled = false
                                        onBackPressedDispatcher.onBackPressed()
                                    }
                                }
                            }
                        }
                        // On every successful composition, register the callback
                        // If the incoming value changes (like a different onBackPressedDispatcher) we want to
                        // remove it and re-add the callback to the new onBackPressedDispatcher
                        DisposableEffect(onBackPressedDispatcher) {
                            // Adding when entering the composition and removing on dispose keeps
                            // exactly one registration for each dispatcher.
                            onBackPressedDispatcher.addCallback(backCallback)
                            onDispose {
                                backCallback.remove()
                            }
                        }
                        // The factory runs once per AndroidView; it builds the view, stores it in
                        // webView, starts tracking, and makes the first load with the flag true.
                        // The update block runs on recompositions and passes the current URL to
                        // viewModel.load again.
                        AndroidView({
                            initWebView(it).apply {
                                layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                                webView = this
                                // Track CSQ along the webview
                                trackingRepo.trackCSQWebView(this)
                                uiState.url?.let { viewModel.load(this, it, true) }
                            }
                        },
                            modifier = Modifier.fillMaxSize(),
                            update = { view ->
                                uiState.url?.let { viewModel.load(view, it) }
                            },
                            onRelease = {
                                // Untrack CSQ along the webview
                                trackingRepo.untrackCSQWebView(it)
                            })

                        // A translucent layer with a centred loader covers the page while the
                        // state is LOADING.
                        if (uiState.apiState == ApiState.LOADING) {
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(
                                        color = MaterialTheme.dsColorsV2.deepBlue.deepBlue200.copy(alpha = 0.33f)
                                    ),
                                contentAlignment = Alignment.TopStart
                            ) {
                                CircularLoader(Modifier.align(Alignment.Center))
                            }
                        }
                        // Composed after the loader, so subclass overlays draw above it.
                        Overlay()

                        // Dialog
                        uiState.alertDialogData?.let { dialogData ->
                            DSAlertDialog(alertDialogData = dialogData) {
                                // Dismissing the dialog clears its data in the view model, which
                                // removes it on the next composition.
                                viewModel.hideAlertDialog()
                            }
                        }
                        // Cart Drawer
                        if (uiState.showCartBottomSheet) {
                            // Each sheet action is forwarded to the view model, which changes the
                            // state that decides whether the sheet is shown.
                            BottomSheetCart(
                                cartBottomSheetState = uiState.cartBottomSheetState,
                                recommendedPushs = uiState.recommendedPushs,
                                errorMessageStringId = uiState.errorMessageStringId,
                                changeCartBottomSheetVisibility = { visible ->
                                    viewModel.changeCartBottomSheetVisibility(visible)
                                },
                                goToCart = { viewModel.goToCart() },
                                openProduct = { refId ->
                                    viewModel.openProduct(refId)
                                },
                                addItemProductRecoToCart = {},
                                loadWebview = { recoSummary ->
                                    viewModel.loadWebView(recoSummary)
                                },
                            )
                        }
                    }
                }
            }
        )
    }

    // Extension point drawn above the web view; empty by default
    @Composable
    open fun BoxScope.Overlay() {
    }

    @Composable
    open fun Toolbar(title: String) {
        DSTopBar.WebView(
            navigationAction = {
                Back(
                    color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                ) { back() }
            },
            title = title,
            maxLines = 2,
        )
    }

    /**
     * Used by the toolbar, the key listener and the shouldBack effect: web history first,
     * otherwise the activity dispatcher, which also handles the case where no WebView exists yet.
     */
    open fun back() {
        webView?.let {
            if (it.canGoBack()) {
                it.goBack()
            } else {
                // Going through the dispatcher means the callback registered in the screen sees
                // this press too; it finds no history, disables itself and passes the press on.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        } ?: run {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop means bus events reach this fragment
        // only while it is started.
        EventBus.getDefault().register(this)
        if (hideNavBar) {
            // Shows the nav bar again before unregistering, reversing what onStart did.
            deepLinkManager.displayer?.updateNavBar(false)
        }
    }

    override fun onStop() {
        if (hideNavBar) {
            deepLinkManager.displayer?.updateNavBar(true)
        }
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Suppress("DEPRECATION")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ActivityIntentEvent) {
        // Passes the returning intent to the popup bridge so it can finish its popup flow in the
        // page.
        event.intent?.let { popupBridgeClient?.handleReturnToApp(it) }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(context: Context): WebView = BlgWebView(context).apply {
        // A private preferences file that is handed to the page client for tracking.
        val pref =
            requireContext().getSharedPreferences("user_tracking_prefs", Context.MODE_PRIVATE)
        webClient = OmcWebViewClient(
            trackingPrefs = pref,
            listener = this@OmcWebViewFragment,
            trackingRepo = trackingRepo,
            displayer = deepLinkManager.displayer,
            typeEvent = typeEvent,
            paramsEvent = paramsEvent
        ).apply {
            // Credentials are set only when both the user name and the password arguments exist;
            // the host comes from the argument URL and is null when the URL is missing.
            authUserName?.let {
                authPassword?.let { password ->
                    setAuth(it, password, this@OmcWebViewFragment.url?.let { url -> Uri.parse(url).host })
                }
            }
        }
        // The view model keeps the same client instance that this fragment uses for sendJS.
        viewModel.setWebClient(webClient)
        // The bridge registers under the given JavaScript name, and its web client wraps
        // webClient.
        popupBridgeClient = PopupBridgeClient(
            requireActivity(),
            this,
            "blg-popup-bridge",
            PopupBridgeWebViewClient(webClient),
        ).apply {
            setMessageListener { source, args -> Timber.d("Popup-bridge message [$source] : $args") }
        }
        popupBridgeClient?.setErrorListener { t -> Timber.w(t, "Popup-bridge error") }
        // A null path here makes the camera file's parent directory missing.
        photoPath = requireContext().getExternalFilesDir(null)?.path
        photoProvider = requireContext().packageName + ".provider"
        // Handles the hardware back key only on ACTION_UP and consumes it, so one press triggers
        // back() once; other keys fall through.
        setOnKeyListener(View.OnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                back()
                return@OnKeyListener true
            }
            false
        })
        // Assigned after the popup bridge is built, so webClient is the view's client from here
        // on.
        webViewClient = webClient
        with(settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            // LOAD_NO_CACHE always fetches from the network, so pages are never served from the
            // HTTP cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
            // Lets page media start without a user tap.
            mediaPlaybackRequiresUserGesture = false
            allowFileAccess = true
            allowContentAccess = true
        }
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        settings.setGeolocationEnabled(true)
        // Downloads are handled by URL shape: inline base64 PDF data, the prefix checked below, or
        // just logged.
        setDownloadListener { url, _, _, _, _ ->
            val baseUrl = "data:application/pdf;base64,"
            if (url.startsWith(baseUrl)) {
                // Only the text after the data-URL prefix is decoded; the prefix itself is not
                // base64.
                val base64 = url.substringAfter(baseUrl)
                // Always the same file name in the app's downloads directory, and the stream opens
                // with append false, so each download replaces the previous one.
                val outputFile = File(
                    context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                    "Document.pdf"
                )
                val bytes = Base64.decode(base64, Base64.DEFAULT)
                val os = FileOutputStream(outputFile, false)
                os.write(bytes)
                os.flush()
                os.close()
                deepLinkManager.displayPdf(outputFile)
            } else if (url.startsWith("https://shop.scene7.example")) {
                deepLinkManager.displayer?.displayPdf(Uri.parse(url))
            } else {
                Timber.i("Download not supported for URL: $url")
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // Loader is on below 90 percent: progress 85 gives true and shows it, while 90 or
                // 100 gives false and hides it before the load fully ends.
                viewModel.showLoader(newProgress < 90)
            }

            override fun onGeolocationPermissionsShowPrompt(
                origin: String?,
                callback: GeolocationPermissions.Callback?
            ) {
                // Without fine location the permission is requested, and the page is allowed only
                // in onGranted; with it, the page is allowed at once.
                if (!permissionsManager.hasPermission(
                        context,
                        ACCESS_FINE_LOCATION
                    )
                ) {
                    val permission = arrayOf(ACCESS_FINE_LOCATION)
                    permissionsManager.withPermissions(
                        this@OmcWebViewFragment,
                        PermissionsRequestMode.ASK, object : PermissionsCallback.OnGranted() {
                            override fun onGranted(source: Any, permissions: Array<out String>, asked: Boolean) {
                                // retain is false, so WebView asks again for this origin the next
                                // time.
                                callback?.invoke(origin, true, false)
                            }

                            // The callback type is Parcelable; this anonymous instance writes
                            // nothing, so it carries no state when parcelled.
                            override fun describeContents(): Int = 0

                            override fun writeToParcel(dest: Parcel, flags: Int) {
                            }
                        }, *permission
                    )
                } else {
                    callback?.invoke(origin, true, false)
                }
            }

            override fun onPermissionRequest(request: PermissionRequest?) {
                // grant requested resources only to the shop's pages or the origin this screen loaded
                val pageUri = viewModel.uiState.value.url?.let { Uri.parse(it) }
                // Grants when isElsaviaUrl accepts the origin or it matches the loaded page's
                // scheme and host. For example, with the page on https at host H, a request from
                // https on H is granted, while http on H is denied unless isElsaviaUrl accepts it.
                if (request != null && (request.origin.isElsaviaUrl() || pageUri != null &&
                    request.origin.scheme == pageUri.scheme &&
                    request.origin.host == pageUri.host)
                ) {
                    request.grant(request.resources)
                } else {
                    request?.deny()
                }
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // The super result is ignored; this method decides the return value itself.
                super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
                // An earlier unanswered request is ended with null before it is replaced, so the
                // page's previous chooser does not hang.
                if (uploadMessage != null) {
                    uploadMessage?.onReceiveValue(null)
                    uploadMessage = null
                }
                uploadMessage = filePathCallback
                // Capture requests go to the camera, asking for CAMERA first when it is missing;
                // all other requests open the system picker built from the page's parameters.
                if (fileChooserParams.isCaptureEnabled) {
                    val requiredPermissions: MutableCollection<String> = ArrayList()
                    if (!permissionsManager.hasPermission(
                            context,
                            CAMERA
                        )
                    ) {
                        requiredPermissions.add(CAMERA)
                    }
                    if (requiredPermissions.isNotEmpty()) {
                        permissionsManager.withPermissions(
                            this@OmcWebViewFragment,
                            PermissionsRequestMode.ASK,
                            OmcWebViewFragmentPermissionsCallback(),
                            *requiredPermissions.toTypedArray()
                        )
                    } else {
                        takePhoto()
                    }
                } else {
                    // When no activity can take the intent, the callback is dropped and false is
                    // returned, which tells WebView this method did not handle the request.
                    val intent = fileChooserParams.createIntent()
                    try {
                        getFileIntentResult.launch(intent)
                    } catch (e: ActivityNotFoundException) {
                        // No app can handle the picker
                        uploadMessage = null
                        return false
                    }
                }
                // True means uploadMessage will be answered later by one of the result launchers.
                return true
            }
        }
    }

    /**
     * Parcelable and holding no fragment reference, so it can be stored by the permissions
     * manager; it acts only when CAMERA was granted and the source is this fragment type.
     */
    @Parcelize
    class OmcWebViewFragmentPermissionsCallback : PermissionsCallback.OnGranted() {
        override fun onGranted(source: Any, permissions: Array<out String>, asked: Boolean) {
            if (permissions.contains(CAMERA) && source is OmcWebViewFragment) {
                source.takePhoto()
            }
        }
    }

    /**
     * Forwards the page title to the view model, which feeds the toolbar title through uiState.
     */
    override fun onPageTitleChanged(title: String) {
        viewModel.onPageTitleChanged(title)
    }

    /**
     * Runs when the client reports a finished load; for these screens it injects the listener
     * script, then always sends the consent data.
     */
    override fun urlLoadFinished() {
        if (isCaast) {
            // The script checks every 100 ms until window.caast exists, subscribes once (guarded
            // by caastIsListening so reloads of the script do not subscribe twice), forwards each
            // response as JSON to BlgCaast, then stops checking.
            webClient.sendJS(
                """
                var checkExist = setInterval(function () {
                  if (typeof window.caast !== 'undefined') {
                    if (typeof window.caastIsListening === 'undefined') {
                      window.caast
                        .on('all', function (response) {
                            BlgCaast.sendCaastEvent(JSON.stringify(response));
                        })
                        .then(function () {
                          window.caastIsListening = true;
                        });
                    }
                    clearInterval(checkExist);
                  }
                }, 100);
                """.trimIndent()
            )
        }
        sendPrivacyConsentInfos()
    }

    override fun sendPrivacyConsentInfos() {
        // Nothing is sent when the view model returns null consents.
        viewModel.getPrivacyConsents()?.let { consent ->
            webClient.sendJS(consent)
        }
    }

    /**
     * Returns early without a context, and launches only when some activity resolves the capture
     * intent.
     */
    fun takePhoto() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(context?.packageManager ?: return) != null) {
            // Grants read access on the content Uri passed to the camera app.
            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            @SuppressLint("SimpleDateFormat") val timeStamp =
                SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            photoName = timeStamp + "_" + basePhotoName
            // EXTRA_OUTPUT makes the camera write the full image to this content Uri; the result
            // handler rebuilds the same Uri from photoPath and photoName.
            takePictureIntent.putExtra(
                MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                    requireContext(), photoProvider, File(photoPath, photoName)
                )
            )
            getCameraIntentResult.launch(takePictureIntent)
        }
    }

    /**
     * Bundle keys read in onCreateView; callers must build the arguments with these keys, and the
     * values must have the matching types.
     */
    companion object {
        const val ARG_TITLE = "title"
        const val ARG_URL = "url"
        const val ARG_TYPE_EVENT = "type_event"
        const val ARG_PARAMS_EVENT = "params_event"
        const val ARG_HIDE_NAVBAR = "hide_navbar"
        const val ARG_IS_CAAST = "is_caast"
        const val ARG_AUTH_USERNAME = "auth_username"
        const val ARG_AUTH_PASSWORD = "auth_password"
        const val ARG_FEEDBACK_PRODUCTS = "feedbackProducts"
        const val ARG_BEHAVIOR = "behavior"
    }
}
