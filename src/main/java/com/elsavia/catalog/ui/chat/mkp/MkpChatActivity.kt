/*
 * Runs the marketplace chat for one purchase: it shows an existing thread, or a subject-picking
 * creation form when no thread exists yet. Text and attachments are sent to the presenter.
 * Attachments are either documents from a file picker or camera photos re-encoded as JPEG. The
 * presenter answers through the overridden display* callbacks. These callbacks store state in the
 * fields thread, subjects, details and attachments, then call the update* methods, which rebuild
 * the toolbar, chat list, attachment strips, error text and send button from those fields. On
 * finish, the possibly new thread is returned to the caller as the activity result.
 */
package com.elsavia.catalog.ui.chat.mkp

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.invisible
import androidx.appcompat.widget.isVisible
import androidx.appcompat.widget.show
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elsavia.catalog.AppContextHolder
import com.elsavia.catalog.R
import com.elsavia.core.managers.PermissionsCallback
import com.elsavia.core.managers.PermissionsRequestMode
import com.elsavia.core.managers.PermissionsManager
import com.elsavia.data.models.bff.sales.Purchase
import com.elsavia.data.models.mkp.chat.MkpChatMessage
import com.elsavia.data.models.mkp.chat.MkpChatDetails
import com.elsavia.data.models.mkp.chat.MkpChatSubject
import com.elsavia.data.models.mkp.chat.MkpChatThread
import com.elsavia.catalog.provider.mkp.chat.MkpChatFileProvider
import com.elsavia.catalog.ui.IconAndTextArrayAdapter
import com.elsavia.catalog.ui.Images
import com.elsavia.catalog.ui.nullableParcelableArgOrState
import com.elsavia.catalog.ui.nullableParcelableState
import com.elsavia.catalog.ui.parcelableArg
import com.elsavia.catalog.ui.setOkButton
import com.elsavia.catalog.ui.activities.ElsaviaBaseActivity
import com.elsavia.catalog.ui.download.AbstractDownloadAndDisplayPdfWithAuthPermissionCallback
import com.elsavia.catalog.ui.gallery.MediaItem
import com.elsavia.catalog.ui.gallery.MediasGalleryActivity
import com.elsavia.catalog.ui.views.ErrorView
import com.elsavia.catalog.ui.views.addTextChangedListenerWithThrottle
import com.elsavia.catalog.ui.views.setOnIntervalClickListener
import com.elsavia.catalog.ui.views.img.CircleImageView
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import java.io.File
import java.util.UUID

import kotlinx.android.parcel.Parcelize

import timber.log.Timber

internal class MkpChatActivity : ElsaviaBaseActivity<MkpChatView, MkpChatPresenter>(), MkpChatView {

	companion object {
		private const val EXTRA_PURCHASE = "PURCHASE"
		private const val EXTRA_THREAD = "THREAD"

		/**
		 * A null thread makes the screen load the creation form instead of an existing chat.
		 */
		fun intent(context: Context, purchase: Purchase, thread: MkpChatThread?) =
			Intent(context, MkpChatActivity::class.java)
				.apply {
					putExtra(EXTRA_PURCHASE, purchase)
					putExtra(EXTRA_THREAD, thread)
				}
	}

	/**
	 * The caller gets back the thread that finish() puts into the result, or null when the result
	 * has no intent or no thread extra.
	 */
	class Contract : ActivityResultContract<Pair<Purchase, MkpChatThread?>, MkpChatThread?>() {
		override fun createIntent(context: Context, params: Pair<Purchase, MkpChatThread?>) =
			intent(context, params.first, params.second)

		override fun parseResult(resultCode: Int, intent: Intent?) =
			intent?.getParcelableExtra<MkpChatThread>(EXTRA_THREAD)
	}

	/**
	 * Parcelable so it can be kept in saved state while the camera app is in the foreground, and
	 * found again in the result callback.
	 */
	@Parcelize
	data class PendingPhoto(
		val name: String,
		val file: File,
		val uri: Uri
	) : Parcelable

	val purchase by parcelableArg<Purchase>(EXTRA_PURCHASE)
	/**
	 * Taken from the launch extra or from saved state under "thread". It is replaced once a thread
	 * is created and whenever a message is sent.
	 */
	var thread by nullableParcelableArgOrState<MkpChatThread>(EXTRA_THREAD, "thread")
	/**
	 * subjects and details never both hold values after a load: displayCreationForm sets subjects
	 * and clears details, and displayChat does the reverse.
	 */
	var subjects: List<MkpChatSubject>? = null
	var details: MkpChatDetails? = null
	lateinit var chatAdapter: MkpChatAdapter
	/**
	 * Chosen in the creation form. Its reasonCode is required to create a thread.
	 */
	var subject: MkpChatSubject? = null
	/**
	 * Immutable list replaced on every change. It holds images and PDFs together, and
	 * updateAttachmentsDisplay splits them into the two strips.
	 */
	var attachments = emptyList<WritingAttachment>()
	/**
	 * Configures the horizontal strip on first access. That first access happens in onCreate
	 * through updateAttachmentsDisplay, after setContentView, so the view already exists.
	 */
	val attachmentsImagesAdapter by lazy {
		findViewById<RecyclerView>(R.id.message_attachments_images)
			.apply {
				layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
				adapter = WritingAttachmentsAdapter(this@MkpChatActivity::onAttachmentRemoveButtonClicked)
			}.adapter as WritingAttachmentsAdapter
	}
	val attachmentsPdfsAdapter by lazy {
		findViewById<RecyclerView>(R.id.message_attachments_pdfs)
			.apply {
				layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
				adapter = WritingAttachmentsAdapter(this@MkpChatActivity::onAttachmentRemoveButtonClicked)
			}.adapter as WritingAttachmentsAdapter
	}
	/**
	 * Null when the directory neither exists nor can be created; taking a photo then only shows an
	 * error.
	 */
	val photosDir: File? by lazy {
		File(filesDir, "mkp/chat")
			.takeIf { it.exists() || it.mkdirs() }
	}
	private var pendingPhoto by nullableParcelableState<PendingPhoto>("photo")
	/**
	 * After a photo is taken, the pending file is scaled down, written as JPEG at quality 90 to
	 * "<name>-resized" in the same directory, and added as an attachment. The send loader stays up
	 * during the resize.
	 */
	val takePhotoLauncher = registerForActivityResult(PhotoTaking.Contract()) { photo: PhotoTaking.Photo? ->
		if (photo != null) {
			Timber.i("photo has been taken")
			val pendingPhoto = pendingPhoto
			if (pendingPhoto != null) {
				showSendingLoader(true)
				val resizedFile = File(pendingPhoto.file.parentFile, "${pendingPhoto.file.name}-resized")
				// Held in a field so the target stays referenced while Images.scaleDown runs; each
				// callback clears it.
				resizeTarget = object : Target {
					override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
						resizeTarget = null
						resizedFile.outputStream().use { os ->
							bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os)
						}
						// Every photo gets the same display name "Photo.jpeg". Its size is the
						// length of the resized file.
						attachments = attachments + WritingAttachment(
							"Photo.jpeg",
							"image/jpeg",
							resizedFile.length(),
							MkpChatFileProvider.fileToUri(resizedFile)
						)
						// Only the resized copy remains. Its name "<purchaseId>-<uuid>-resized"
						// still starts with the purchase prefix, so purgePhotosFiles removes it
						// after sending.
						pendingPhoto.file.delete()
						this@MkpChatActivity.pendingPhoto = null
						showSendingLoader(false)
						updateAttachmentsDisplay()
						scrollToLastAttachments()
						updateSendMessageButton()
					}

					// On failure, pendingPhoto and its original file are kept and no attachment is
					// added.
					override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
						resizeTarget = null
						Timber.e(e, "error resizing photo")
						showSendingLoader(false)
						snackError()
					}

					override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
				}
				Images.scaleDown(pendingPhoto.file, resizeTarget!!)
			}
		}
	}
	private var resizeTarget: Target? = null
	/**
	 * URIs already attached are skipped, and so are documents without a name or MIME type or with
	 * size 0. For example, picking [a, b] where a is already attached and b is empty adds nothing,
	 * but the display is still refreshed.
	 */
	val addDocumentLauncher = registerForActivityResult(FilePicker.Contract()) { uris ->
		if (!uris.isNullOrEmpty()) {
			// Snapshot of the previous list, so the duplicate check ignores URIs added in this
			// same pick.
			val attachments = attachments
			this.attachments = attachments + uris
				.filter { uri -> attachments.none { attachment -> attachment.uri == uri } }
				.mapNotNull { uri ->
					DocumentFile
						.fromSingleUri(AppContextHolder.context, uri)
						?.let { file ->
							val name = file.name ?: return@let null
							val type = file.type ?: return@let null
							val size = file.length()
							WritingAttachment(name, type, size, uri)
								.takeIf { size > 0 }
						}
				}
			updateAttachmentsDisplay()
			scrollToLastAttachments()
			updateSendMessageButton()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout._rootChat10)

		// When the bottom inset grows, for example when the keyboard opens, the list jumps to the
		// last message. The layout's bottom padding then follows the inset, and the insets are
		// consumed so children don't apply them again.
		findViewById<LinearLayout>(R.id.main_layout)
			.setOnApplyWindowInsetsListener { _, windowInsets ->
				val bottomInset = windowInsets.systemWindowInsetBottom
				if (bottomInset > 0) {
					scrollToLastMessage()
				}
				findViewById<LinearLayout>(R.id.main_layout).let { bottomInsetViews ->
					bottomInsetViews.setPadding(bottomInsetViews.paddingLeft,
						bottomInsetViews.paddingTop,
						bottomInsetViews.paddingRight,
						bottomInset)
				}
				return@setOnApplyWindowInsetsListener windowInsets.consumeSystemWindowInsets()
			}

		findViewById<Toolbar>(R.id.toolbar).addCloseButton()
		updateToolbarTitle()

		// First call, which also creates both lazy attachment adapters.
		updateAttachmentsDisplay()

		findViewById<EditText>(R.id.writing_message_text)
			.addTextChangedListenerWithThrottle { updateSendMessageButton() }

		findViewById<ImageView>(R.id.send_message)
			.setOnIntervalClickListener {
				sendMessage()
			}

		updateSendMessageButton()

		// subjects and details are usually still null here; updateChatDisplay pushes whatever the
		// fields hold afterwards.
		chatAdapter = findViewById<RecyclerView>(R.id.messageList10)
			.apply {
				layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
				adapter = MkpChatAdapter(
					purchase,
					subjects,
					details,
					this@MkpChatActivity::onSubjectSelected,
					this@MkpChatActivity::onMessageImageClicked,
					this@MkpChatActivity::onMessagePdfClicked,
					this@MkpChatActivity::onMessageMoreImagesButtonClicked
				)
			}.adapter as MkpChatAdapter

		updateChatDisplay()

		// The loader stays until one of displayChat, displayCreationForm or their error callbacks
		// hides it. Only one of the two loads is started, depending on whether a thread is known.
		showLoadingLoader(true)
		thread?.also { thread ->
			presenter.loadChat(thread)
		}
		if (thread == null) {
			presenter.loadCreationForm(purchase)
		}
	}

	fun scrollToLastAttachments() {
		findViewById<RecyclerView>(R.id.message_attachments_images)
			.scrollToPosition(attachmentsImagesAdapter.itemCount - 1)
		findViewById<RecyclerView>(R.id.message_attachments_pdfs)
			.scrollToPosition(attachmentsPdfsAdapter.itemCount - 1)
	}

	fun scrollToLastMessage() {
		findViewById<RecyclerView>(R.id.messageList10)
			.scrollToPosition(chatAdapter.itemCount - 1)
	}

	/**
	 * Text shorter than 3 characters is ignored. Without a thread, a selected subject is required,
	 * otherwise nothing happens and no loader is shown.
	 */
	fun sendMessage() {
		val content = findViewById<EditText>(R.id.writing_message_text)
			.text
			?.toString()
			?.takeIf { it.length >= 3 } ?: return
		thread?.also { thread ->
			showSendingLoader(true)
			presenter.sendMessage(purchase, thread, content, attachments)
		} ?: run {
			val subject = subject?.reasonCode ?: return
			showSendingLoader(true)
			presenter.createThread(purchase, subject, content, attachments)
		}
	}

	/**
	 * Hides both loaders and shows the error view; its retry repeats the same load for the given
	 * purchase.
	 */
	override fun displayErrorLoadingCreationForm(
		purchase: Purchase,
		error: Throwable,
		fatal: Boolean
	) {
		showLoadingLoader(false)
		showSendingLoader(false)
		displayError(fatal = fatal) {
			presenter.loadCreationForm(purchase)
		}
	}

	/**
	 * Same handling as the creation-form error, but the retry reloads the given thread.
	 */
	override fun displayErrorLoadingChat(
		thread: MkpChatThread,
		error: Throwable,
		fatal: Boolean
	) {
		showLoadingLoader(false)
		showSendingLoader(false)
		displayError(fatal = fatal) {
			presenter.loadChat(thread)
		}
	}

	override fun displayCreationForm(
		subjects: List<MkpChatSubject>
	) {
		this.subjects = subjects
		details = null

		showLoadingLoader(false)
		showSendingLoader(false)

		updateChatDisplay()
		updateSendMessageButton()
	}

	override fun displayChat(
		details: MkpChatDetails
	) {
		subjects = null
		this.details = details

		showLoadingLoader(false)
		showSendingLoader(false)

		updateChatDisplay()
		updateSendMessageButton()
	}

	/**
	 * The retry resends the text and attachments the presenter passed back, not the current input.
	 * The retry does not show the sending loader again.
	 */
	override fun displayErrorSendingMessage(
		thread: MkpChatThread,
		text: String,
		attachments: List<WritingAttachment>,
		error: Throwable,
		fatal: Boolean
	) {
		showSendingLoader(false)
		AlertDialog.Builder(this)
			.setTitle(R.string.error)
			.setMessage(R.string.error_try_again)
			.setPositiveButton(R.string.retry) { _, _ ->
				presenter.sendMessage(purchase, thread, text, attachments)
			}
			.setNegativeButton(R.string.ok) { dialog, _ ->
				dialog.dismiss()
			}
			.show()
	}

	/**
	 * The retry recreates the thread with the reason code and content given by the presenter.
	 */
	override fun displayErrorCreatingThread(
		reasonCode: String,
		text: String,
		attachments: List<WritingAttachment>,
		error: Throwable,
		fatal: Boolean
	) {
		showSendingLoader(false)
		showLoadingLoader(false)

		AlertDialog.Builder(this)
			.setTitle(R.string.error)
			.setMessage(R.string.error_try_again)
			.setPositiveButton(R.string.retry) { _, _ ->
				presenter.createThread(purchase, reasonCode, text, attachments)
			}
			.setNegativeButton(R.string.ok) { dialog, _ ->
				dialog.dismiss()
			}
			.show()
	}

	/**
	 * Runs after a message is sent, and also after a thread is created. It deletes this purchase's
	 * photo files, empties the input and attachments, marks the thread as having no user answer,
	 * and shows the returned details.
	 */
	override fun displayNewMessageSent(
		details: MkpChatDetails
	) {

		purgePhotosFiles()

		showSendingLoader(false)
		findViewById<EditText>(R.id.writing_message_text).setText(null)
		this.attachments = emptyList()
		updateAttachmentsDisplay()
		updateSendMessageButton()

		var customerInitiatedThread = thread
		// A null thread stays null; otherwise a copy with userHasAnswer = false replaces it.
		customerInitiatedThread = customerInitiatedThread?.copy(userHasAnswer = false)
		thread = customerInitiatedThread

		displayChat(details)
	}

	override fun displayThreadCreated(
		details: MkpChatDetails
	) {
		showSendingLoader(false)
		showLoadingLoader(false)
		// The created thread is kept, so follow-up messages go to it. The title depends on whether
		// thread is null.
		thread = MkpChatThread(details.id, details.externalSaleId, userHasAnswer = false)
		updateToolbarTitle()
		// Runs after thread is set, so the userHasAnswer reset there applies to the new thread.
		displayNewMessageSent(details)

		AlertDialog.Builder(this)
			.setTitle(R.string.chat_creating_thread_success_title)
			.setMessage(getString(R.string.chat_creating_thread_success_desc, purchase.mkpVendorName))
			.setCancelable(true)
			.setOkButton()
			.show()
	}

	/**
	 * With fatal set, or with no retry, the button reads close and finishes the activity;
	 * otherwise it reads retry, hides the error view and runs retry.
	 */
	fun displayError(
		title: String,
		desc: String? = null,
		fatal: Boolean = true,
		retry: (() -> Unit)?
	) {
		// Without a retry action, the error can only close the screen
		val finalFatal = fatal || retry == null
		findViewById<ErrorView>(R.id.errorView10).also { errorView ->
			showLoadingLoader(false)
			errorView.setMainTextView(title)
			errorView.setSecTextView(desc)
			errorView.showButton()
			errorView.setBtnLabel(if (finalFatal) R.string.close else R.string.retry)
			errorView.setOnButtonClickListener {
				if (finalFatal) {
					finish()
				} else {
					findViewById<ErrorView>(R.id.errorView10).show(false)
					// retry is never null here, because finalFatal is true whenever retry is null.
					retry!!()
				}
			}
			errorView.show(true)
		}
	}

	/**
	 * Resolves the string resources; a null desc leaves the secondary text empty.
	 */
	fun displayError(
		@StringRes title: Int = R.string.error_occurred,
		@StringRes desc: Int? = R.string.an_error_occurred_please_try_again,
		fatal: Boolean = true,
		retry: (() -> Unit)?
	) = displayError(getString(title), desc?.let { getString(it) }, fatal, retry)

	/**
	 * Parcelable so the permissions manager can keep it across the permission request. Sources
	 * other than MkpChatActivity are ignored.
	 */
	@Parcelize
	class CameraPermissionCallback : PermissionsCallback.OnGranted() {
		override fun onGranted(source: Any, permissions: Array<out String>, asked: Boolean) {
			(source as? MkpChatActivity)
				?.also { activity ->
					val photosDir = activity.photosDir
					if (photosDir == null) {
						activity.snackError()
					} else {
						// The file name is "<purchase.id>-<random UUID>", so purgePhotosFiles can
						// match photos of this purchase by prefix.
						val name = UUID.randomUUID().toString()
							.let { "${activity.purchase.id}-${it}" }
						val file = File(photosDir, name)
						val uri = MkpChatFileProvider.fileToUri(file)
						activity.pendingPhoto = PendingPhoto(name, file, uri)
						activity.takePhotoLauncher.launch(PhotoTaking.Config(uri))
					}
				}
		}
	}

	/**
	 * Plugs this activity into the shared PDF download flow: the loading loader shows progress and
	 * a snackbar reports failure.
	 */
	@Parcelize
	class DownloadPdfCallback(
		override val url: String,
		override val filename: String
	) : AbstractDownloadAndDisplayPdfWithAuthPermissionCallback<MkpChatActivity>(url, filename) {
		override fun getActivity(source: MkpChatActivity): MkpChatActivity =
			source

		override fun displayLoader(source: MkpChatActivity, loading: Boolean) =
			source.showLoadingLoader(loading)

		override fun displayLoadingError(source: MkpChatActivity, error: Throwable) =
			source.displayPdfLoadingFailure()
	}

	/**
	 * position indexes message.pdfs. The download runs in the callback once write-storage
	 * permission is handled.
	 */
	fun onMessagePdfClicked(message: MkpChatMessage, position: Int) {
		val attachment = message.pdfs[position]
		DownloadPdfCallback(
			attachment.url,
			attachment.name
		).also { callback ->
			permissionsManager.withPermissions(
				this,
				PermissionsRequestMode.ASK,
				callback,
				Manifest.permission.WRITE_EXTERNAL_STORAGE
			)
		}
	}

	fun onMessageMoreImagesButtonClicked(message: MkpChatMessage, position: Int) {
		onMessageImageClicked(message, position)
	}

	/**
	 * Opens the gallery on all images of the message, starting at the tapped one.
	 */
	fun onMessageImageClicked(message: MkpChatMessage, position: Int) {
		val images = message.images
		val medias = images.map { MediaItem.Image(it.url) }
		val intent = MediasGalleryActivity.intent(this, medias, position, true)
		startActivity(intent)
	}

	fun onSubjectSelected(subject: MkpChatSubject?) {
		this.subject = subject
		updateSendMessageButton()
	}

	/**
	 * Removal is ignored while the sending progress bar is visible. Otherwise the first attachment
	 * equal to the given one is removed.
	 */
	fun onAttachmentRemoveButtonClicked(attachment: WritingAttachment, position: Int) {
		if (findViewById<ProgressBar>(R.id.sending_progress_bar).isVisible) {
			return
		}
		attachments -= attachment
		updateAttachmentsDisplay()
		updateSendMessageButton()
	}

	/**
	 * Deletes every file in photosDir whose name starts with "<purchase.id>-", both originals and
	 * resized copies.
	 */
	fun purgePhotosFiles() {
		photosDir
			?.listFiles()
			?.filter { it.name.startsWith("${purchase.id}-") }
		?.forEach { file ->
			file.delete()
		}
	}

	fun snackError() {
		snack(R.string.error)
	}

	fun displayPdfLoadingFailure() {
		showLoadingLoader(false)
		snackError()
	}

	/**
	 * Without any camera, the file picker opens directly. Otherwise a dialog offers both options:
	 * index 0 imports a document, and any other index takes a photo.
	 */
	fun onClickOnAddAttachment() {
		if (!packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
			onClickOnAddDocument()
		} else {
			AlertDialog.Builder(this)
				.setTitle(R.string.add_document)
				.also { builder ->
					val items = listOf(
						R.drawable.ic_attach_file to R.string.importer_a_document,
						R.drawable.ic_add_a_photo to R.string.prendre_une_photo
					)
					val onClickListener = DialogInterface.OnClickListener { _, which ->
						when (which) {
							0 -> onClickOnAddDocument()
							else -> onClickOnTakePicture()
						}
					}
					items
						.map { Pair(it.first, builder.context.getString(it.second)) }
						.also { items ->
							builder.setAdapter(
								IconAndTextArrayAdapter(builder.context, R.layout.item_icon_and_text, R.id.text, items),
								onClickListener
							).show()
						}
				}
		}
	}

	fun onClickOnAddDocument() {
		val prompt = getString(R.string.mkp_chat_attachments_add_doc_prompt)
		// Restricted to images and PDFs. The second argument is passed as true.
		val config = FilePicker.Config.forImagesAndPdfs(prompt, true)
		addDocumentLauncher.launch(config)
	}

	fun onClickOnTakePicture() {
		CameraPermissionCallback().also { callback ->
			permissionsManager.withPermissions(this, PermissionsRequestMode.ASK, callback, Manifest.permission.CAMERA)
		}
	}

	/**
	 * The result is always RESULT_OK with the purchase and the thread, which is null if none was
	 * created. When the customer wrote the last message, the returned thread is marked
	 * userHasAnswer = false.
	 */
	override fun finish() {
		val lastMessageAuthor = details
			?.messages
			?.lastOrNull()
			?.author
		if (lastMessageAuthor == MkpChatMessage.Author.CUSTOMER) {
			thread = thread?.copy(userHasAnswer = false)
		}
		setResult(
			Activity.RESULT_OK,
			Intent()
				.putExtra(EXTRA_PURCHASE, purchase)
				.putExtra(EXTRA_THREAD, thread)

		)
		super.finish()
	}

	/**
	 * Attachments that are neither images nor PDFs appear in neither strip. The outer attachments
	 * container shows only when at least one strip is visible.
	 */
	fun updateAttachmentsDisplay() {
		val imagesAttachments = attachments.filter { it.isImage }
		attachmentsImagesAdapter.items = imagesAttachments
		(imagesAttachments.isNotEmpty())
			.also { visible ->
				findViewById<RecyclerView>(R.id.message_attachments_images).show(visible)
			}
		val pdfs = attachments.filter { it.isPdf }
		attachmentsPdfsAdapter.items = pdfs
		(pdfs.isNotEmpty())
			.also { visible ->
				findViewById<RecyclerView>(R.id.message_attachments_pdfs).show(visible)
			}
		(findViewById<RecyclerView>(R.id.message_attachments_images).isVisible || findViewById<RecyclerView>(R.id.message_attachments_pdfs).isVisible).also { visible ->
			findViewById<View>(R.id.attachments10).show(visible)
		}
		findViewById<CircleImageView>(R.id.message_writing_add_attachment)
			.apply {
				setOnIntervalClickListener {
					onClickOnAddAttachment()
				}
			}
		// Previous attachments come from details and count toward the limit of 50. For example, 45
		// in the thread plus 5 new gives 50, which shows the first error.
		val totalAttachmentsCount = (details?.attachments ?: 0) + attachments.size
		val errorMessage = when {
			// Checked in order, so only the first matching error shows. The total-count check
			// needs at least one new attachment. The size check compares the summed bytes to
			// 10_485_760, which is 10 × 1024 × 1024. The last check allows at most 20 attachments
			// per message.
			attachments.isNotEmpty() && totalAttachmentsCount >= 50 -> {
				getString(R.string.too_much_attachments, totalAttachmentsCount, 50)
			}
			attachments.sumOf { it.size } >= 10_485_760L -> {
				getString(R.string.attachments_too_big, 10)
			}
			attachments.size > 20 -> {
				getString(R.string.too_much_chat_attachments_at_once, attachments.size, 20)
			}
			else -> null
		}
		errorMessage
			.also { errorViewText ->
				findViewById<TextView>(R.id.writing_message_error)
					.apply {
						if (errorViewText.isNullOrBlank()) {
							text = null
							visibility = View.GONE
						} else {
							text = errorViewText
							visibility = View.VISIBLE
						}
					}
			}
		// The input box takes its selected state from the error text, which makes the error
		// visible on the box itself.
		findViewById<ConstraintLayout>(R.id.inputBox10).isSelected = findViewById<TextView>(R.id.writing_message_error).isVisible
	}

	private fun updateToolbarTitle() {
		findViewById<Toolbar>(R.id.toolbar).setTitle(
			if (thread == null) {
				R.string.contact_mkp_chat_title
			} else {
				R.string.mkp_chat_title
			}
		)
	}

	/**
	 * Needs more than 3 characters after trimming, so "abc" keeps the button disabled. It also
	 * needs a thread or a selected subject. The check reads the error text visibility set by
	 * updateAttachmentsDisplay, so that method must run first.
	 */
	fun updateSendMessageButton() {
		val text = findViewById<EditText>(R.id.writing_message_text).text
		val textLength = text.trim().length
		val enabled = when {
			textLength <= 3 -> false
			thread != null -> true
			subject != null -> true
			else -> false
		}
		findViewById<ImageView>(R.id.send_message).apply {
			isEnabled = enabled && !findViewById<TextView>(R.id.writing_message_error).isVisible
		}
	}

	/**
	 * Locks input and swaps the send icon for the progress bar. invisible keeps the icon's space,
	 * so the layout does not shift.
	 */
	fun showSendingLoader(locked: Boolean) {
		lock(locked)
		findViewById<ImageView>(R.id.send_message).apply {
			invisible = locked
		}
		findViewById<ProgressBar>(R.id.sending_progress_bar).show(locked)
	}

	/**
	 * Locks the same inputs as the sending loader and shows the full loading overlay.
	 */
	fun showLoadingLoader(locked: Boolean) {
		lock(locked)
		findViewById<FrameLayout>(R.id.loadingBar10).show(locked)
	}

	/**
	 * Pushes the current subjects and details into the adapter, then scrolls to the newest entry.
	 */
	fun updateChatDisplay() {
		chatAdapter.subjects = subjects
		chatAdapter.details = details
		scrollToLastMessage()
	}

	/**
	 * Enables or disables the text field, the attach button and the send button together.
	 * updateSendMessageButton recomputes the send button wherever it is called afterwards.
	 */
	fun lock(locked: Boolean) {
		findViewById<EditText>(R.id.writing_message_text).isEnabled = !locked
		findViewById<CircleImageView>(R.id.message_writing_add_attachment).isEnabled = !locked
		findViewById<ImageView>(R.id.send_message).isEnabled = !locked
	}

	override fun createPresenter() =
		MkpChatPresenterImpl(skope)
}
