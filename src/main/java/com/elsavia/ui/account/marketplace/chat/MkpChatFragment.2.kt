package com.elsavia.ui.account.marketplace.chat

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
import androidx.fragment.app.Fragment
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
import org.koin.core.component.KoinComponent
import org.threeten.bp.LocalDateTime

class MkpChatFragment : Fragment(), KoinComponent {

	@Composable
	private fun MkpChatScreen() {
		// The flow is collected only while the lifecycle is at least STARTED.
		val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
		val takePictureUiState = takePictureViewModel.uiState.collectAsStateWithLifecycle().value

		// The title falls back to the "new chat" string while no product is loaded.
		BLGScaffold(
			topBar = {
				DSTopBar.Main(
					title = uiState.product?.name
						?: stringResource(id = R.string.mkp_chat_title_new),
					titleColor = MaterialTheme.dsColorsV2.textPrimary,
					backgroundColor = MaterialTheme.dsColorsV2.white,
					actions = {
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
				Column(
					modifier = Modifier
						.fillMaxSize()
						.padding(top = paddingValues.calculateTopPadding())
						.imePadding(),
					verticalArrangement = Arrangement.Top,
					horizontalAlignment = Alignment.Start,
				) {
					// Recomputed on every recomposition of this column and handed to
					// mkpChatScreenMessages with the messages.
					val sixMonthsAgo = LocalDateTime.now().minusMonths(6)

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
							// Retry re-initialises with the identifiers already held in the
							// current state.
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
							// The toast stays until dismissed. Clearing toastContent on dismiss
							// keeps it from showing again on the next recomposition.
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
							// Details present means an existing conversation. Otherwise, non-empty
							// subjects with a known product show the thread creation header. Any
							// other IDLE state renders nothing below the top bar.
							if (uiState.details != null) {
								// Every result callback adds its pictures, then hides the sheet,
								// so the sheet closes only after the attachments are recorded.
								if (takePictureUiState.showBottomSheet) {
									TakePictureBottomSheet(
										photoFile = takePictureUiState.photoFile,
										tempPhotoUri = takePictureUiState.tempUri,
										getAvailablePhotos = viewModel.availableWritingAttachment,
										createPhotoFile = takePictureViewModel::createPhotoFile,
										onPictureReady = {
											viewModel.addWritingAttachmentOnResult(listOf(it))
											takePictureViewModel.hideBottomSheet()
										},
										onPictureSelected = {
											viewModel.addWritingAttachmentOnResult(listOf(it))
											takePictureViewModel.hideBottomSheet()
										},
										onPicturesReady = {
											viewModel.addWritingAttachmentOnResult(it)
											takePictureViewModel.hideBottomSheet()
										},
										onClose = takePictureViewModel::hideBottomSheet,
									)
								}
								// Remembered only inside the details branch, so the scroll
								// position resets if details become null and then return.
								val lazyListState: LazyListState = rememberLazyListState()

								// Only the icon tint reflects the remaining attachment slots; the
								// same count goes to the bottom sheet as its image limit.
								val canAddAttachment = viewModel.availableWritingAttachment > 0

								Column(
									modifier = Modifier
										.fillMaxSize(),
									verticalArrangement = Arrangement.Top,
									horizontalAlignment = Alignment.Start,
								) {
									val messages =
										uiState.details?.messages ?: listOf()

									// Oldest first, so the newest message sits at the bottom, next
									// to the composer.
									val messagesChronological =
										messages.sortedBy { it.createdAt }

									// With no messages, the list and its auto-scroll are skipped.
									// The divider and composer still show, without the weighted
									// list pushing them down.
									if (messagesChronological.isNotEmpty()) {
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
												this@MkpChatFragment,
												sixMonthsAgo,
												this,
											)
										}
										LaunchedEffect(messagesChronological) {
											// Keyed on the sorted list, so the scroll reruns
											// whenever the messages change. An index equal to the
											// size aims past the last message, so the view ends at
											// the bottom.
											lazyListState.animateScrollToItem(messagesChronological.size)
										}
									}

									HorizontalDivider(
										color = MaterialTheme.dsColorsV2.purple.purple200,
									)

									if (uiState.attachments.isNotEmpty()) {
										Row(
											modifier = Modifier.horizontalScroll(
												rememberScrollState()
											),
											horizontalArrangement =
												Arrangement.spacedBy(Spacing.XL),
											verticalAlignment = Alignment.CenterVertically,
										) {
											// spacedBy only adds gaps between items. These spacers
											// give the first and last attachment the same XL inset
											// from the edges.
											Spacer(modifier = Modifier.size(Spacing.XL))
											uiState.attachments.forEach { attachment ->
												BoxAttachment(
													attachment = attachment,
													onRemove = {
														viewModel.removeAttachment(
															attachment
														)
													}
												)
											}
											Spacer(modifier = Modifier.size(Spacing.XL))
										}
									}

									Row(
										modifier = Modifier
											.padding(Spacing.XL),
										horizontalArrangement =
											Arrangement.spacedBy(Spacing.XL),
										verticalAlignment = Alignment.CenterVertically,
									) {
										val galleryLauncher = rememberLauncherForActivityResult(
											contract =
												ActivityResultContracts.GetContent(),
											onResult = { uri ->
												if (uri != null) {
													// A null uri means the picker was cancelled, so
													// nothing is added. This path passes true, unlike
													// the camera and bottom sheet paths.
													viewModel.addWritingAttachmentOnResult(
														listOf(
															uri,
														), true
													)
												}
											},
										)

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

										Icon(
											painter = painterResource(id = R.drawable.ic_attachment_paperclip),
											contentDescription = "",
											modifier = Modifier
												.size(24.dp)
												.clickable {
													// GetContent with this MIME type limits the picker
													// to PDF documents.
													val type = "application/pdf"
													galleryLauncher.launch(type)
												},
											tint = if (canAddAttachment) {
												MaterialTheme.dsColorsV2.deepBlue.deepBlue800
											} else {
												MaterialTheme.dsColorsV2.gray.gray200
											}
										)

										val interactionSource = remember { MutableInteractionSource() }
										val commentShape = RoundedCornerShape(Radius.FULL)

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
											// The field grows up to three lines as the user types.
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

											Icon(
												painter = painterResource(
													id = R.drawable.ic_send
												),
												contentDescription = "",
												modifier = Modifier
													.size(24.dp)
													.clickable {
														// Sending needs non-empty text and a chat thread id;
														// attachments alone never trigger a send. The thread
														// comes from mkpThread, while the chat thread id
														// comes from mkpChatThread.
														if (uiState.message.length > 0 && uiState.mkpChatThread != null) {
															viewModel.sendMessage(
																thread = uiState.mkpThread,
																vendorId = uiState.product?.mkpVendor?.vendorId,
																chatThreadId = uiState.mkpChatThread,
																message = uiState.message,
																attachments = uiState.attachments,
															)
														}
													},
											)
										}
									}
								}
							} else if (!uiState.subjects.isNullOrEmpty()) {
								if (uiState.product != null) {
									Box(
										modifier = Modifier
											.fillMaxSize(),
										contentAlignment = Alignment.TopStart,
									) {
										HeaderChat(
											modifier = Modifier.align(alignment = Alignment.BottomCenter),
											reasonCode = uiState.reasonCode,
											subjects = uiState.subjects,
											onReasonChange = viewModel::updateReasonCode,
											onCreateThread = {
												val subject = uiState.subjects.firstOrNull {
													// Picks the subject whose reason code the user
													// selected. If nothing matches, for example when no
													// reason is chosen yet, no thread is created.
													it.reasonCode == uiState.reasonCode
												}
												if (subject != null) {
													viewModel.createThread(
														thread = uiState.mkpThread,
														vendorId = uiState.product?.mkpVendor?.vendorId,
														reasonCode = subject.reasonCode,
														subject = subject.label,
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

}
