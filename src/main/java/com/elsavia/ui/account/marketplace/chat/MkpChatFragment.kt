/*
 * Shows a marketplace chat screen in a Fragment: it reads thread, product and purchase identifiers
 * from the arguments, hands them to MkpChatViewModel, then draws a Compose UI from that view
 * model's state. The UI follows apiState and shows a loader, an error view whose retry repeats the
 * init call, or the idle screen. When idle, the screen is either the message thread with a
 * composer and pending attachments, or, with no details yet, a subject picker whose choice creates
 * the thread. Photo capture state lives in a separate TakePictureViewModel, whose bottom sheet
 * feeds picked URIs back into the chat view model's attachment list.
 */
package com.elsavia.ui.account.marketplace.chat

import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.lazy.LazyListScope
import com.elsavia.data.utils.isSameDay
import com.elsavia.data.models.mkp.chat.MkpChatMessage
import com.elsavia.core.utils.toAnnotatedString
import coil.request.ImageRequest
import androidx.compose.ui.graphics.Brush
import android.text.Html
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import com.elsavia.core.ui.configureStatusBar
import com.elsavia.core.ui.takepicture.TakePictureViewModel
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.threeten.bp.format.DateTimeFormatter
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.CircularLoader
import com.elsavia.core.ui.compose.ErrorView
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.core.ui.takepicture.TakePictureBottomSheet
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.BLGFonts
import fr.elsavia.designsystem.theme.dsColorsV2
import fr.elsavia.designsystem.toaster.DSToast
import fr.elsavia.designsystem.toaster.ToastData
import fr.elsavia.designsystem.toaster.ToastDuration
import fr.elsavia.designsystem.toaster.ToastType
import org.threeten.bp.LocalDateTime
import androidx.compose.foundation.border
import androidx.compose.ui.draw.clip
import com.elsavia.core.ui.compose.RadioButton
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.data.models.mkp.chat.MkpChatSubject
import fr.elsavia.designsystem.size.Stroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import com.elsavia.data.models.mkp.chat.WritingAttachment

// Used to configure files list item size.
private const val BOX_ATTACHMENT_SIZE = 100

// Used to configure clean/cross icon size.
private const val BOX_ATTACHMENT_CLEAN_ATTACHMENT_ICON_SIZE = 24

/**
 * Fragment whose view is a single ComposeView. All chat data comes from MkpChatViewModel state and
 * all photo-picking state from TakePictureViewModel. The composables below read that state and
 * send user actions back to these two view models.
 */
class MkpChatFragment : Fragment(), KoinComponent {

    /**
     * Both view models use the androidx viewModels() delegate, so they are scoped to this fragment
     * and outlive configuration changes. Bottom sheet state is kept apart from chat state.
     */
    private val viewModel: MkpChatViewModel by viewModels()
    private val takePictureViewModel: TakePictureViewModel by viewModels()

    companion object {
        // Locale.FRANCE makes MMMM print French month names. This pattern gives day, full month
        // and year and labels separators for messages older than the six-month cutoff.
        val OLD_DATES_FORMATTER = DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.FRANCE)
        // Day, month and time with a literal h between hours and minutes, used for separators
        // within the last six months that are not today.
        val RECENT_DATES_FORMATTER = DateTimeFormatter.ofPattern("dd MMMM HH'h'mm", Locale.FRANCE)
        // Time only, such as 14h05. It is appended to the today label for separators of messages
        // sent today.
        val TODAY_DATES_FORMATTER = DateTimeFormatter.ofPattern("HH'h'mm", Locale.FRANCE)
        // Colon-separated time, such as 09:30, printed under every message bubble.
        val MESSAGE_DATES_FORMATTER = DateTimeFormatter.ofPattern("HH':'mm", Locale.FRANCE)
    }

    /**
     * Calls init only when arguments exist, so a fragment opened without a bundle never reaches
     * the view model from here. getString returns null for a missing key, so each identifier may
     * reach init as null.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        arguments?.run {
            viewModel.init(
                getString("MK_THREAD"),
                getString("PRODUCT_ID"),
                getString("PURCHASE_ID"),
            )
        }
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the destruction of the view tree's lifecycle
            // owner, that is, the fragment's view, rather than to window detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                configureStatusBar()
                ElsaviaDSTheme {
                    MkpChatScreen()
                }
            }
        }
    }

	@Composable
	private fun MkpChatScreen() {
		// collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED.
		// Reading value here makes each new state recompose the whole screen.
		val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
		val takePictureUiState = takePictureViewModel.uiState.collectAsStateWithLifecycle().value

		// The top bar title falls back to the generic new-chat string while product is null.
		BLGScaffold(
			topBar = {
				DSTopBar.Main(
					title = uiState.product?.name
						?: stringResource(id = R.string.mkp_chat_title_new),
					titleColor = MaterialTheme.dsColorsV2.textPrimary,
					backgroundColor = MaterialTheme.dsColorsV2.white,
					navigationIcon = {
						Back(MaterialTheme.dsColorsV2.textPrimary, onClick = {
							activity?.onBackPressedDispatcher?.onBackPressed()
						})
					},
				)
			},
		) { paddingValues ->
			Box(
				modifier = Modifier
					.fillMaxSize()
					.background(MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand),
				contentAlignment = Alignment.TopStart,
			) {
				// imePadding lifts the whole column above the soft keyboard, so the composer at
				// its bottom stays visible while typing.
				Column(
					modifier = Modifier
						.fillMaxSize()
						.padding(top = paddingValues.calculateTopPadding())
						.imePadding(),
					verticalArrangement = Arrangement.Top,
					horizontalAlignment = Alignment.Start,
				) {
					// The cutoff is taken once per recomposition of this column and passed down,
					// so every message in one pass is compared against the same instant.
					val sixMonthsAgo = LocalDateTime.now().minusMonths(6)

					// Only LOADING, ERROR and IDLE draw anything. The idle branch further splits
					// on whether thread details or only subjects are present.
					when (uiState.apiState) {
						ApiState.LOADING -> {
							Box(
								modifier = Modifier
									.fillMaxSize()
									.background(MaterialTheme.dsColorsV2.gray.gray200),
								contentAlignment = Alignment.Center
							) {
								CircularLoader()
							}
						}

						ApiState.ERROR -> {
							// Retry reuses the identifiers stored in uiState instead of the
							// fragment arguments. It repeats the same init call made in
							// onCreateView.
							ErrorView(
								onRetry = {
									viewModel.init(
										uiState.mkpThread,
										uiState.productId,
										uiState.purchaseId
									)
								},
							)
						}

						ApiState.IDLE -> {
							// A toast appears only in the idle state. Closing it sets toastContent
							// to null, and the next state emission removes it.
							if (uiState.toastContent != null) {
								DSToast(
									modifier = Modifier
										.statusBarsPadding()
										.zIndex(1.0f),
									toastData = ToastData(
										type = ToastType.Error,
										duration = ToastDuration.Short,
										message = uiState.toastContent!!.message,
									),
									onClose = {
										viewModel.changeToastContent(null)
									}
								)
							}
							// Non-null details mean an existing thread, so messages and the
							// composer are shown. Otherwise the subject picker below is used.
							if (uiState.details != null) {
								// The bottom sheet sits over the chat only while showBottomSheet
								// is true. Every add callback forwards the picked URIs, dropping
								// nulls, to the chat view model and then hides the sheet.
								// getAvailablePhotos tells the sheet how many more attachments are
								// allowed.
								if (takePictureUiState.showBottomSheet) {
									TakePictureBottomSheet(
										photoFile = takePictureUiState.photoFile,
										tempPhotoUri = takePictureUiState.tempUri,
										getAvailablePhotos = viewModel.getAvailableWritingAttachment(),
										createPhotoFile = takePictureViewModel::createPhotoFile,
										addImage = {
											viewModel.addWritingAttachmentOnResult(listOf(it))
											takePictureViewModel.hideBottomSheet()
										},
										addImageFromGallery = {
											viewModel.addWritingAttachmentOnResult(listOfNotNull(it))
											takePictureViewModel.hideBottomSheet()
										},
										addImagesFromGallery = {
											viewModel.addWritingAttachmentOnResult(it.filterNotNull())
											takePictureViewModel.hideBottomSheet()
										},
										onClose = takePictureViewModel::hideBottomSheet,
									)
								}
								// Remembered at this level so the scroll position survives
								// recomposition and the auto-scroll effect below can drive the
								// list.
								val lazyListState: LazyListState = rememberLazyListState()

								// True while the view model reports at least one free attachment
								// slot. It decides whether the camera and paperclip icons are
								// tinted dark blue or gray.
								val canAddAttachment = viewModel.getAvailableWritingAttachment() > 0

								Column(
									modifier = Modifier
										.fillMaxSize(),
									verticalArrangement = Arrangement.Top,
									horizontalAlignment = Alignment.Start,
								) {
									// A thread with no message list is treated as empty.
									val messages =
										uiState.details?.messages ?: listOf()

									// Oldest first, so the newest message is at the bottom. The
									// separator logic in mkpChatScreenMessages compares each
									// message with the one before it and depends on this order.
									val messagesChronological =
										messages.sortedBy { it.date }

									// With no messages the list is skipped. The divider and
									// composer then sit at the top of the column, since nothing
									// else takes the free height.
									if (messagesChronological.isNotEmpty()) {
										// weight(1f) gives the list all height left after the
										// divider, attachment row and composer, which pins those
										// to the bottom.
										LazyColumn(
											modifier = Modifier
												.fillMaxWidth()
												.weight(1.0f)
												.padding(
													horizontal = Spacing.XL,
													vertical = 0.dp,
												),
											state = lazyListState,
										) {
											mkpChatScreenMessages(
												messagesChronological,
												uiState,
												sixMonthsAgo,
											)
										}
										// Keys are compared by equality, so although sortedBy
										// builds a new list on each recomposition, the effect
										// restarts only when the message contents change. It then
										// animates toward the end of the thread.
										LaunchedEffect(messagesChronological) {
											lazyListState.animateScrollToItem(messagesChronological.size)
										}
									}

									HorizontalDivider(
										color = MaterialTheme.dsColorsV2.purple.purple200,
									)

									// Pending attachments of the message being written. The outer
									// spacers add edge margins, because spacedBy inserts space
									// only between children.
									if (uiState.attachments.isNotEmpty()) {
										Row(
											modifier = Modifier.horizontalScroll(
												rememberScrollState()
											),
											horizontalArrangement =
												Arrangement.spacedBy(Spacing.XL),
											verticalAlignment = Alignment.CenterVertically,
										) {
											Spacer(modifier = Modifier.size(Spacing.XL))
											// Each remove lambda captures its own attachment, so
											// the cross icon removes exactly that item from the
											// view model.
											uiState.attachments.forEach { attachment ->
												BoxAttachment(
													attachment = attachment,
													removeAttachment = {
														viewModel.removeAttachment(
															attachment
														)
													}
												)
											}
											Spacer(modifier = Modifier.size(Spacing.XL))
										}
									}

									// Composer row: camera icon, paperclip icon, then the text
									// field with the send icon taking the remaining width.
									Row(
										modifier = Modifier
											.padding(Spacing.XL),
										horizontalArrangement =
											Arrangement.spacedBy(Spacing.XL),
										verticalAlignment = Alignment.CenterVertically,
									) {
										// GetContent yields null when the user backs out of the
										// picker, and that case is ignored. A picked URI is passed
										// as a one-item list together with the flag true.
										val galleryLauncher = rememberLauncherForActivityResult(
											contract =
												ActivityResultContracts.GetContent(),
											onResult = { uri ->
												if (uri != null) {
													// Unlike the bottom sheet callbacks, this call
													// passes the second argument true.
													viewModel.addWritingAttachmentOnResult(
														listOf(
															uri,
														), true
													)
												}
											},
										)

										// Opens the take-picture bottom sheet by flipping its
										// visibility in TakePictureViewModel. The sheet itself is
										// drawn in the idle branch above.
										Icon(
											painter = painterResource(id = R.drawable.ic_open_camera),
											contentDescription = "",
											modifier = Modifier
												.size(24.dp)
												.clickable {
													takePictureViewModel.showBottomSheet()
												},
											tint = if (canAddAttachment) {
												MaterialTheme.dsColorsV2.deepBlue.deepBlue800
											} else {
												MaterialTheme.dsColorsV2.gray.gray200
											}
										)

										// Paperclip icon that opens the system content picker for
										// documents.
										Icon(
											painter = painterResource(id = R.drawable.ic_attachment_paperclip),
											contentDescription = "",
											modifier = Modifier
												.size(24.dp)
												.clickable {
													// The MIME type handed to GetContent limits the
													// picker to PDF files.
													val type = "application/pdf"
													galleryLauncher.launch(type)
												},
											tint = if (canAddAttachment) {
												MaterialTheme.dsColorsV2.deepBlue.deepBlue800
											} else {
												MaterialTheme.dsColorsV2.gray.gray200
											}
										)

										// One interaction source is shared by the text field, its
										// decoration box and its container, so focus and press
										// state seen by the field also drive the decoration.
										val interactionSource = remember { MutableInteractionSource() }
										// Radius.FULL gives the input a pill shape.
										val commentShape = RoundedCornerShape(Radius.FULL)

										// Grey rounded capsule holding the text field and the send
										// icon.
										Row(
											modifier = Modifier
												.weight(1.0f)
												.background(
													color = MaterialTheme.dsColorsV2.gray.gray500,
													shape = commentShape
												)
												.padding(
													horizontal = Spacing.XL,
													vertical = Spacing.XS
												),
											horizontalArrangement =
												Arrangement.spacedBy(Spacing.MD),
											verticalAlignment = Alignment.CenterVertically,
										) {
											// The field is controlled: it shows uiState.message,
											// and each edit goes through updateMessage, so the
											// text only changes once the view model emits it back.
											// With singleLine false and maxLines 3, the field
											// grows to three lines and then scrolls.
											BasicTextField(
												value = uiState.message,
												onValueChange = { viewModel.updateMessage(it) },
												modifier = Modifier.weight(1.0f),
												singleLine = false,
												textStyle = TextStyle(
													fontSize = FontSize.TEXT_SM,
													fontWeight = FontWeight.Medium,
													fontFamily = BLGFonts.poppins,
													lineHeight = FontSize.TEXT_XL
												),
												interactionSource = interactionSource,
												maxLines = 3,
												decorationBox = { innerTextField ->
													OutlinedTextFieldDefaults.DecorationBox(
														value = uiState.message,
														innerTextField = innerTextField,
														enabled = true,
														singleLine = true,
														visualTransformation =
															VisualTransformation.None,
														interactionSource = interactionSource,
														placeholder = {
															Text(
																text = getString(
																	R.string.mkp_chat_writing_hint
																),
																color = MaterialTheme.dsColorsV2.deepBlue.deepBlue300,
															)
														},
														container = {
															TextFieldDefaults.Container(
																enabled = true,
																isError = false,
																interactionSource = interactionSource,
																colors = OutlinedTextFieldDefaults.colors(
																	unfocusedBorderColor = MaterialTheme.dsColorsV2.transparent,
																	focusedBorderColor = MaterialTheme.dsColorsV2.transparent,
																	focusedContainerColor = MaterialTheme.dsColorsV2.transparent,
																),
																shape = TextFieldDefaults.shape,
															)
														},
													)
												},
											)

											// Send icon at the right end of the capsule.
											Icon(
												painter = painterResource(
													id = R.drawable.ic_send
												),
												contentDescription = "",
												modifier = Modifier
													.size(24.dp)
													.clickable {
														// Sends only when there is typed text and a chat
														// thread object exists. Pending attachments with an
														// empty message are not sent from here. sellerId
														// becomes null when the product or its vendor is
														// missing.
														if (uiState.message.length > 0 && uiState.mkpChatThread != null) {
															viewModel.sendMessage(
																mkThread = uiState.mkpThread,
																sellerId = uiState.product?.mkpVendor?.vendorId,
																thread = uiState.mkpChatThread,
																text = uiState.message,
																attachments = uiState.attachments,
															)
														}
													},
											)
										}
									}
								}
							} else if (!uiState.subjects.isNullOrEmpty()) {
								// The subject picker appears only once the product is known.
								// Without a product this branch draws nothing.
								if (uiState.product != null) {
									Box(
										modifier = Modifier
											.fillMaxSize(),
										contentAlignment = Alignment.TopStart,
									) {
										// Aligned to the bottom centre of the full-size box, so
										// the picker card sits at the bottom of the screen.
										HeaderChat(
											modifier = Modifier.align(alignment = Alignment.BottomCenter),
											reasonCode = uiState.reasonCode,
											subjects = uiState.subjects,
											onSubjectChange = viewModel::updateReasonCode,
											onClickCreate = {
												val subject = uiState.subjects.firstOrNull {
													// Looks up the subject whose code equals the current
													// selection. With no selection or no match nothing
													// is created. Otherwise the subject's label is sent
													// as the thread's opening text.
													it.reasonCode == uiState.reasonCode
												}
												if (subject != null) {
													viewModel.createThread(
														mkThread = uiState.mkpThread,
														sellerId = uiState.product?.mkpVendor?.vendorId,
														reasonCode = subject.reasonCode,
														text = subject.label,
													)
												}
											}
										)
									}
								}
							}
						}
					}
				}
			}
		}
	}

    // Chat header: the prompt, the list of selectable subjects and the create button.
    @Composable
    fun HeaderChat(modifier: Modifier, reasonCode: String?, subjects: List<MkpChatSubject>, onSubjectChange: (String) -> Unit, onClickCreate: () -> Unit) {
        // Modifier order matters here. The first XL_3 padding acts as an outer margin around the
        // card, the background is drawn inside it, and the second XL_3 padding insets the content
        // within that background.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(Spacing.XL_3)
                .background(
                    MaterialTheme.dsColorsV2.backgroundTertiary,
                    RoundedCornerShape(Spacing.XL_3)
                )
                .padding(Spacing.XL_3),
            verticalArrangement = Arrangement.spacedBy(Spacing.XL),
            horizontalAlignment = Alignment.CenterHorizontally) {

            Text(
                text = stringResource(R.string.mkp_chat_thread_header_objects_prompt),
                fontSize = FontSize.TEXT_LG,
                fontWeight = FontWeight.Bold
            )

            // Subject rows stacked with MD spacing, one per entry in subjects.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(Spacing.MD),
                horizontalAlignment = Alignment.Start,
            ) {
                // Subjects
                for (subject in subjects) {
                    // clip comes before clickable, so the ripple stays inside the rounded corners.
                    // The final padding is applied after clickable, so the padded area is part of
                    // the tap target.
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(Radius.MD))
                        .border(Stroke.SMALL, MaterialTheme.dsColorsV2.deepBlue.deepBlue100, RoundedCornerShape(Radius.MD))
                        .background(MaterialTheme.dsColorsV2.white, RoundedCornerShape(Radius.MD))
                        .clickable(
                            onClick = {onSubjectChange(subject.reasonCode)}
                        )
                        .padding(
                            horizontal = Spacing.XL,
                            vertical = Spacing.XL_2
                        ),
                        horizontalArrangement = Arrangement.spacedBy(Spacing.MD),
                        verticalAlignment = Alignment.CenterVertically) {
                        // Exactly the subject whose code matches reasonCode shows as selected.
                        // When reasonCode is null, none does and the create button stays disabled.
                        RadioButton(
                            selected = subject.reasonCode == reasonCode
                        )
                        Text(
                            text = subject.label,
                            color = MaterialTheme.dsColorsV2.textPrimary,
                            fontSize = FontSize.TEXT_SM,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }
            }

            // Create Chat Button
            ButtonPrimary(
                modifier = Modifier.fillMaxWidth(),
                size = CTASize.LG,
                enabled = reasonCode != null,
                onClick = {
                    onClickCreate()
                },
                text = stringResource(R.string.mkp_chat_thread_header_start)
            )
        }
    }

    /**
     * Draws one pending attachment as a 100 dp tile. The framed preview is inset by MD, and the
     * round cross button overlaps its top-right corner. The inset leaves room for the cross so it
     * does not cover the whole preview border.
     */
    @Composable
    fun BoxAttachment(attachment: WritingAttachment, removeAttachment: () -> Unit) {
        Box(
            modifier =
            Modifier.size(BOX_ATTACHMENT_SIZE.dp)
        ) {
            // Border comes before clip, so the border is drawn on the rounded outline and the
            // preview content is then clipped to the same shape.
            Box(
                modifier =
                Modifier
                    .padding(Spacing.MD)
                    .border(
                        BorderStroke(1.dp, MaterialTheme.dsColorsV2.gray.gray800),
                        RoundedCornerShape(Radius.MD)
                    )
                    .clip(RoundedCornerShape(Radius.MD))

            ) {
                // Images load straight from their local URI, cropped to fill the frame.
                if (attachment.isImage) {
                    AsyncImage(
                        model = attachment.uri,
                        contentDescription = null,
                        contentScale = ContentScale.Crop
                    )
                } else if (attachment.isPdf) {
                    // PDFs show a fixed icon instead of a preview. An attachment that is neither
                    // an image nor a PDF leaves the frame empty.
                    Image(
                        painterResource(
                            id =
                            R.drawable.pdf_icon
                        ),
                        "",
                        modifier =
                        Modifier.size(
                            BOX_ATTACHMENT_SIZE.dp
                        )
                    )
                }
            }
            // The cross circle is 24 dp. Because padding comes before clickable, the tap area is
            // the circle minus XS on each side, and the icon is inset by the same amount.
            Box(
                modifier =
                Modifier
                    .size(BOX_ATTACHMENT_CLEAN_ATTACHMENT_ICON_SIZE.dp)
                    .background(MaterialTheme.dsColorsV2.gray.gray600, CircleShape)
                    .align(Alignment.TopEnd)
                    .padding(Spacing.XS)
                    .clickable { removeAttachment() }
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.cross_grey),
                    contentDescription = null,
                    tint = MaterialTheme.dsColorsV2.white
                )
            }
        }
    }

    // Message rows of the thread: a date separator when the day changes, then each message's
    // attachments and text in a bubble on its author's side. Messages older than six months show
    // the long date.
    private fun LazyListScope.mkpChatScreenMessages(
        messages: List<MkpChatMessage>,
        uiState: MkpChatUiState,
        sixMonthsAgo: LocalDateTime,
    ) {
        // Items are produced by index, so each row can look at the previous message to decide
        // whether a date separator is needed.
        items(messages.size) { index ->
            // day of the previous message in the list
            val fragmentDate: LocalDateTime? = messages.getOrNull(index - 1)?.date
            // A non-null message is needed before anything in this row is drawn.
            val message = messages.getOrNull(index)
            if (message != null) {
                // Decides which side the bubble sits on, its style and the alignment of its time
                // label.
                val isCustomer =
                    message.author == MkpChatMessage.Author.CUSTOMER
                // Vendor messages use the product's vendor name when known, otherwise a default
                // seller string.
                val authorName =
                    when (message.author) {
                        MkpChatMessage.Author.CUSTOMER -> getString(R.string.mkp_chat_message_author_user)
                        MkpChatMessage.Author.VENDOR -> uiState.product?.mkpVendor?.vendorName
                            ?: getString(R.string.mkp_chat_default_seller_name)

                        MkpChatMessage.Author.ELSAVIA -> getString(R.string.elsavia)
                    }

                // The first message always gets a separator. Later messages get one when
                // the calendar day changes from the previous message.
                if (fragmentDate == null || !message.date.isSameDay(date = fragmentDate)) {
                    // Today is checked first, so a message from earlier today shows the
                    // today label plus its time, for example 14h05. A day older than six
                    // months shows the date with its year; any other day the date and time.
                    val formatter = when {
                        message.date.isSameDay(LocalDateTime.now()) ->
                            "${stringResource(R.string.mkp_chat_message_today)} ${
                                TODAY_DATES_FORMATTER.format(
                                    message.date
                                )
                            }"

                        // isBefore is strict, so a message exactly at the cutoff still uses the
                        // recent format.
                        message.date.isBefore(sixMonthsAgo) ->
                            OLD_DATES_FORMATTER.format(message.date)

                        else ->
                            RECENT_DATES_FORMATTER.format(message.date)
                    }

                    // The separator reads as the author name, a dash, then the date label, centred
                    // across the list width.
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.dsColorsV2.textSecondary,
                        fontSize = FontSize.TEXT_XS,
                        textAlign = TextAlign.Center,
                        text = "$authorName - $formatter"
                    )
                }

                // Column holding this message's attachment row and text bubble. Both are aligned
                // through the shared boxModifier.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // One modifier chain is reused for the attachment row and the text bubble so
                    // both get the same side and shape. The outer MD vertical padding spaces
                    // bubbles apart, and the final LG vertical padding insets content inside the
                    // bubble.
                    val boxModifier = Modifier
                        .padding(vertical = Spacing.MD)
                        .align(if (isCustomer) Alignment.End else Alignment.Start)
                        .then(
                            if (isCustomer) {
                                // Customer bubbles align to the end, keep an XL_3 gap on the start
                                // side and have a translucent gradient fill. The small top-end
                                // corner marks the author's side.
                                Modifier
                                    .padding(start = Spacing.XL_3, end = 0.dp)
                                    .background(
                                        brush = Brush.linearGradient(
                                            colors = listOf(
                                                Color(0xFFF36C02).copy(alpha = 0.16f),
                                                Color(0xFFAA62EA).copy(alpha = 0.16f)
                                            )
                                        ),
                                        shape = RoundedCornerShape(
                                            topStart = Spacing.XL_4,
                                            bottomStart = Spacing.XL_4,
                                            bottomEnd = Spacing.XL,
                                            topEnd = Spacing.XS
                                        )
                                    )
                            } else {
                                // Other authors' bubbles align to the start, keep an XL_3 gap on
                                // the end side and use an outline instead of a fill. The small
                                // corner sits at top start.
                                Modifier
                                    .padding(start = 0.dp, end = Spacing.XL_3)
                                    .border(
                                        width = Stroke.SMALL,
                                        color = MaterialTheme.dsColorsV2.purple.purple200,
                                        shape = RoundedCornerShape(
                                            topStart = Spacing.XS,
                                            bottomStart = Spacing.XL,
                                            bottomEnd = Spacing.XL_4,
                                            topEnd = Spacing.XL_4
                                        )
                                    )
                            }
                        )
                        .padding(vertical = Spacing.LG)

                    // Whether this row appears depends on attachments, while its contents come
                    // from the images and pdfs lists.
                    if (message.attachments.isNotEmpty()) {
                        Row(
                            modifier = boxModifier
                                .horizontalScroll(rememberScrollState()),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Spacers at both ends give edge margins inside the scrolling row.
                            Spacer(modifier = Modifier.size(Spacing.XL))
                            message.images.forEach {
                                // Every thumbnail request carries viewModel.getHeaders().
                                AsyncImage(
                                    model = ImageRequest
                                        .Builder(LocalContext.current)
                                        .headers(viewModel.getHeaders())
                                        .data(it.url)
                                        .crossfade(true)
                                        .build(),
                                    contentDescription = null,
                                    modifier = Modifier.size(72.dp),
                                )
                            }
                            // Each PDF shows a tappable icon that asks the view model to open it
                            // by URL and name.
                            message.pdfs.forEach {
                                // The click lambda is remembered with the fragment and the PDF
                                // entry as keys. The same instance is reused across recompositions
                                // until either key changes.
                                Image(
                                    painter = painterResource(id = R.drawable.pdf_icon),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .size(72.dp)
                                        .clickable(
                                            onClick = remember(
                                                this@MkpChatFragment,
                                                it
                                            ) {
                                                { viewModel.openPdf(it.url, it.name) }
                                            }
                                        )
                                )
                            }
                            Spacer(modifier = Modifier.size(Spacing.XL))
                        }
                    }

                    // Adds horizontal padding on top of the shared bubble modifier so the text
                    // does not touch the bubble edge.
                    Column(
                        modifier = boxModifier
                            .padding(horizontal = Spacing.XL),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The body is parsed as HTML in legacy mode and turned into an
                        // AnnotatedString, so markup in the message shows as styled text rather
                        // than raw tags.
                        Text(
                            text = Html
                                .fromHtml(
                                    message.body,
                                    Html.FROM_HTML_MODE_LEGACY
                                )
                                .toAnnotatedString(),
                            color = MaterialTheme.dsColorsV2.textPrimary,
                            fontSize = FontSize.TEXT_MD,
                            fontWeight = FontWeight.Medium,
                        )
                        // Time under each message, aligned to the author's side: end for customer
                        // messages and start for the rest.
                        Text(
                            color = MaterialTheme.dsColorsV2.textSecondary,
                            fontSize = FontSize.TEXT_XXS,
                            textAlign = if (isCustomer) TextAlign.End else TextAlign.Start,
                            text = message.date.format(MESSAGE_DATES_FORMATTER)
                        )
                    }
                }
            }
        }
    }
}
