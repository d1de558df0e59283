package com.elsavia.data.repo.chatbotRepo

import elsavia.network.adapters.BLGOffsetDateTime
import elsavia.network.models.chatbot.BLGChatbotAdditionalDataAppointment
import elsavia.network.models.chatbot.BLGChatbotAdditionalDataQuaviTro
import elsavia.network.models.chatbot.BLGChatbotAppointmentMetadataInput
import elsavia.network.models.chatbot.BLGChatbotAppointmentMode
import elsavia.network.models.chatbot.BLGChatbotAppointmentPeriod
import elsavia.network.models.chatbot.BLGChatbotAppointmentSlotInput
import elsavia.network.models.chatbot.BLGChatbotAppointmentSlotType
import elsavia.network.models.chatbot.BLGChatbotAppointmentTimeSlot
import elsavia.network.models.chatbot.BLGChatbotAppointmentType
import elsavia.network.models.chatbot.BLGChatbotAssistant
import elsavia.network.models.chatbot.BLGChatbotAssistantMetadata
import elsavia.network.models.chatbot.BLGChatbotAssistantType
import elsavia.network.models.chatbot.BLGChatbotContext
import elsavia.network.models.chatbot.BLGChatbotCurrentPageInput
import elsavia.network.models.chatbot.BLGChatbotCurrentPageType
import elsavia.network.models.chatbot.BLGChatbotCustomerAppointmentInput
import elsavia.network.models.chatbot.BLGChatbotDevice
import elsavia.network.models.chatbot.BLGChatbotMessage
import elsavia.network.models.chatbot.BLGChatbotOrigin
import elsavia.network.models.chatbot.BLGChatbotRole
import elsavia.network.models.chatbot.BLGChatbotSupportedContentType
import elsavia.network.models.chatbot.BLGChatbotThreadStatus
import elsavia.network.models.chatbot.BLGChatbotVideo
import elsavia.network.models.chatbot.BLGMessageStatusKind
import elsavia.network.models.chatbot.content.BLGChatbotAppointmentContent
import elsavia.network.models.chatbot.content.BLGChatbotCall3011Content
import elsavia.network.models.chatbot.content.BLGChatbotContent
import elsavia.network.models.chatbot.content.BLGChatbotQuaviTroContent
import elsavia.network.models.chatbot.content.BLGChatbotLinkContent
import elsavia.network.models.chatbot.content.BLGChatbotProductContent
import elsavia.network.models.chatbot.content.BLGChatbotShortAnswerContent
import elsavia.network.models.chatbot.content.BLGChatbotTextContent
import elsavia.network.models.chatbot.content.BLGChatbotVideoContent
import elsavia.network.models.chatbot.request.BLGAddAppointmentChatbotThreadInput
import elsavia.network.models.chatbot.request.BLGChatbotAppointmentSlotFilter
import elsavia.network.models.chatbot.request.BLGChatbotBookAppointmentInput
import elsavia.network.models.chatbot.request.BLGChatbotPostMessage
import elsavia.network.models.chatbot.request.BLGChatbotRatingMessage
import elsavia.network.models.chatbot.request.BLGCreateChatbotThreadInput
import elsavia.network.models.chatbot.request.BLGUpdateUserConsentsChatbotThreadInput
import elsavia.network.models.chatbot.response.BLGAddAppointmentChatbotResponse
import elsavia.network.models.chatbot.response.BLGAppointmentDay
import elsavia.network.models.chatbot.response.BLGChatbotBookAppointmentResponse
import elsavia.network.models.chatbot.response.BLGChatbotMessageResponse
import elsavia.network.models.chatbot.response.BLGChatbotThreadCreationResponse
import elsavia.network.models.chatbot.response.BLGChatbotThreadResumeResponse

import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset

/**
 * Converts [ChatbotThreadCreationResponse] into [BLGChatbotThreadCreationResponse].
 *
 * The creation date is sent with its offset.
 *
 * @receiver ChatbotThreadCreationResponse used by the app.
 * @return BLGChatbotThreadCreationResponse for the network layer.
 */
fun ChatbotThreadCreationResponse.toBLG(): BLGChatbotThreadCreationResponse {
    // messages keep their order, and each one is sent with the assistant role.
    return BLGChatbotThreadCreationResponse(
        assistantId = this.assistantId,
        threadId = this.threadId,
        userId = this.userId,
        createdAt = this.createdAt?.let { BLGOffsetDateTime(it.toString()) },
        messages = this.messages.map { it.toBLGMessage() }
    )
}

/**
 * Converts [ChatbotMessage] into [BLGChatbotMessage].
 *
 * The role is always set to [BLGChatbotRole.ASSISTANT].
 *
 * @receiver ChatbotMessage used by the app.
 * @return BLGChatbotMessage for the network layer.
 */
fun ChatbotMessage.toBLGMessage(): BLGChatbotMessage {
    // The messageId is copied unchanged.
    return BLGChatbotMessage(
        role = BLGChatbotRole.ASSISTANT,
        createdAt = this.createdAt?.let { BLGOffsetDateTime(it.toString()) },
        content = this.content.toBLGContent(),
        messageId = this.messageId
    )
}

/**
 * Converts app chatbot content ([ChatbotContent]) into network content ([BLGChatbotContent]).
 *
 * - [ChatbotShortAnswerContent], [ChatbotVideoContent], [ChatbotCallContent], [ChatbotAppointmentContent]
 *   and [ChatbotQuaviTroContent] use a fixed content type.
 * - [ChatbotLinkContent]: each link is reduced to its `redirectUrl`.
 *
 * @receiver ChatbotContent used by the app.
 * @return BLGChatbotContent for the network layer.
 */
fun ChatbotContent.toBLGContent(): BLGChatbotContent {
    // Every branch sets the content type explicitly, either fixed or by name.
    return when (this) {
        is ChatbotTextContent -> {
            // allowRating and text are copied unchanged.
            BLGChatbotTextContent(
                text = this.text,
                allowRating = this.allowRating,
                contentType = BLGChatbotSupportedContentType.valueOf(this.contentType.name),
            )
        }

        is ChatbotShortAnswerContent -> {
            // The type is fixed, and this.contentType is not read.
            BLGChatbotShortAnswerContent(
                answers = this.answers,
                contentType = BLGChatbotSupportedContentType.SHORT_ANSWER,
                allowRating = this.allowRating,
            )
        }

        is ChatbotProductContent -> {
            // Products are copied unchanged, and the content type converts by name.
            BLGChatbotProductContent(
                allowRating = this.allowRating,
                products = this.products,
                contentType = BLGChatbotSupportedContentType.valueOf(this.contentType.name),
            )
        }

        is ChatbotLinkContent -> {
            BLGChatbotLinkContent(
                allowRating = this.allowRating,
                links = this.links.map { it.redirectUrl.toString() },
                contentType = BLGChatbotSupportedContentType.valueOf(this.contentType.name),
            )
        }

        is ChatbotVideoContent -> {
            BLGChatbotVideoContent(
                allowRating = this.allowRating,
                videos = this.videos.map { it.toBLGVideo() },
                contentType = BLGChatbotSupportedContentType.VIDEO,
            )
        }

        is ChatbotCallContent -> {
            BLGChatbotCall3011Content(
                contentType = BLGChatbotSupportedContentType.CALL_3011,
                allowRating = this.allowRating,
            )
        }

        is ChatbotAppointmentContent -> {
            // The additional data converts through its own by-name mapper.
            BLGChatbotAppointmentContent(
                contentType = BLGChatbotSupportedContentType.APPOINTMENT,
                allowRating = this.allowRating,
                additionalData = this.additionalData.toBLGAppointmentAdditionalData(),
            )
        }

        is ChatbotQuaviTroContent -> {
            // No allowRating is passed for this content type, in either direction.
            BLGChatbotQuaviTroContent(
                contentType = BLGChatbotSupportedContentType.QUAVITRO,
                additionalData = this.additionalData.toBLGIAdvizeAdditionalData(),
            )
        }
    }
}

/**
 * Converts [ChatbotQuavitroAdditionalData] into [BLGChatbotAdditionalDataQuaviTro].
 *
 * @receiver ChatbotQuavitroAdditionalData used by the app.
 * @return BLGChatbotAdditionalDataQuaviTro for the network layer.
 */
fun ChatbotQuavitroAdditionalData.toBLGIAdvizeAdditionalData(): BLGChatbotAdditionalDataQuaviTro {
    // The values are copied unchanged.
    return BLGChatbotAdditionalDataQuaviTro(
        aiSummary = this.aiSummary,
        quaviTroGroupId = this.quaviTroGroupId,
        userId = this.userId
    )
}

/**
 * Converts [ChatbotAppointmentAdditionalData] into [BLGChatbotAdditionalDataAppointment].
 *
 * @receiver ChatbotAppointmentAdditionalData used by the app.
 * @return BLGChatbotAdditionalDataAppointment for the network layer.
 */
fun ChatbotAppointmentAdditionalData.toBLGAppointmentAdditionalData(): BLGChatbotAdditionalDataAppointment {
    // Type and mode convert by name, and the remaining fields are copied unchanged.
    return BLGChatbotAdditionalDataAppointment(
        externalFolderId = this.externalFolderId,
        phoneNumber = this.phoneNumber,
        appointmentType = BLGChatbotAppointmentType.valueOf(this.type.name),
        mode = BLGChatbotAppointmentMode.valueOf(this.mode.name),
        productId = this.productId,
    )
}

/**
 * Converts [ChatbotVideo] into [BLGChatbotVideo].
 *
 * @receiver ChatbotVideo used by the app.
 * @return BLGChatbotVideo for the network layer.
 */
fun ChatbotVideo.toBLGVideo(): BLGChatbotVideo {
    // Only the link is carried, unchanged.
    return BLGChatbotVideo(link = this.link)
}

/**
 * Converts [ChatbotCreateThreadInput] into [BLGCreateChatbotThreadInput].
 *
 * @receiver ChatbotCreateThreadInput from app layer.
 * @return BLGCreateChatbotThreadInput for the network request.
 */
fun ChatbotCreateThreadInput.toBLGCreateThreadInput(): BLGCreateChatbotThreadInput {
    // allowQuaviTro is copied unchanged.
    return BLGCreateChatbotThreadInput(
        context = this.context.toBLGContext(),
        currentPage = this.currentPage.toBLGCurrentPageInput(),
        allowQuaviTro = this.allowQuaviTro
    )
}

/**
 * Converts [ChatbotContext] into [BLGChatbotContext].
 *
 * The device is always [BLGChatbotDevice.MOBILE] and the locale is always `fr_FR`.
 *
 * @receiver ChatbotContext from app layer.
 * @return BLGChatbotContext for the network request.
 */
fun ChatbotContext.toBLGContext(): BLGChatbotContext {
    // An origin name with no network counterpart throws before the context is built.
    val origin = BLGChatbotOrigin.valueOf(this.origin.name)
    // Arguments here are positional, so their order must follow the constructor's parameter order.
    // If two neighbouring parameters share a type and are reordered, values would shift without a
    // compile error.
    return BLGChatbotContext(
        this.assistant.toBLGChatbotAssistant(),
        BLGChatbotDevice.MOBILE,
        null,
        origin,
        "fr_FR"
    )
}

/**
 * Converts [ChatbotAssistant] into [BLGChatbotAssistant].
 *
 * @receiver ChatbotAssistant from app layer.
 * @return BLGChatbotAssistant for the network request.
 */
fun ChatbotAssistant.toBLGChatbotAssistant(): BLGChatbotAssistant {
    // assistantType converts by name, so an unmatched type throws here.
    return BLGChatbotAssistant(
        assistantType = BLGChatbotAssistantType.valueOf(this.assistantType.name),
        supportedContentType = this.supportedContentType?.map { BLGChatbotSupportedContentType.valueOf(it.name) },
        metadata = this.metadata?.toBLGChatbotAssistantMetadata()
    )
}

/**
 * Converts [ChatbotAssistantMetadata] into [BLGChatbotAssistantMetadata].
 *
 * The item buying date is sent with a UTC offset.
 *
 * @receiver ChatbotAssistantMetadata from app layer.
 * @return BLGChatbotAssistantMetadata for the network request.
 */
fun ChatbotAssistantMetadata.toBLGChatbotAssistantMetadata(): BLGChatbotAssistantMetadata {
    // All fields other than the buying date are copied unchanged.
    return BLGChatbotAssistantMetadata(
        pimId = this.pimId,
        saleId = this.saleId,
        lineItemId = this.lineItemId,
        itemBuyingDate = this.itemBuyingDate?.let { BLGOffsetDateTime(it.atOffset(ZoneOffset.UTC).toString()) },
        itemName = this.itemName,
        itemBrand = this.itemBrand
    )
}

/**
 * Converts [ChatbotPostMessage] into [BLGChatbotPostMessage].
 *
 * @receiver ChatbotPostMessage from app layer.
 * @return BLGChatbotPostMessage for the network request.
 */
fun ChatbotPostMessage.toBLGPostMessage(): BLGChatbotPostMessage {
    // assistantId, message and threadId are copied unchanged.
    return BLGChatbotPostMessage(
        assistantId = this.assistantId,
        message = this.message,
        threadId = this.threadId,
        currentPage = this.currentPage.toBLGCurrentPageInput(),
        allowQuaviTro = this.allowQuaviTro
    )
}

/**
 * Converts [ChatbotCurrentPageInput] into [BLGChatbotCurrentPageInput].
 *
 * @receiver ChatbotCurrentPageInput from app layer.
 * @return BLGChatbotCurrentPageInput for the network request.
 */
fun ChatbotCurrentPageInput.toBLGCurrentPageInput(): BLGChatbotCurrentPageInput {
    // The page type converts by name.
    return BLGChatbotCurrentPageInput(
        type = BLGChatbotCurrentPageType.valueOf(this.type.name),
        pimIds = this.pimIds
    )
}

/**
 * Converts [BLGChatbotThreadCreationResponse] into [ChatbotThreadCreationResponse].
 *
 * @receiver BLGChatbotThreadCreationResponse from the network layer.
 * @return ChatbotThreadCreationResponse used by the app.
 */
fun BLGChatbotThreadCreationResponse.toLocal(): ChatbotThreadCreationResponse {
    // messages keep their order and convert one by one, so any single failing message fails the
    // whole thread.
    return ChatbotThreadCreationResponse(
        assistantId = this.assistantId,
        threadId = this.threadId,
        userId = this.userId,
        createdAt = this.createdAt?.let { OffsetDateTime.parse(it.raw) },
        messages = this.messages.map { it.toLocalMessage() }
    )
}

/**
 * Converts [BLGChatbotMessage] into [ChatbotMessage].
 *
 * @receiver BLGChatbotMessage from the network layer.
 * @return ChatbotMessage used by the app.
 */
fun BLGChatbotMessage.toLocalMessage(): ChatbotMessage {
    // A network role name with no app counterpart throws, which fails the whole message list.
    return ChatbotMessage(
        role = ChatbotRole.valueOf(this.role.name),
        createdAt = this.createdAt?.let { OffsetDateTime.parse(it.raw) },
        content = this.content.toLocalContent(),
        messageId = this.messageId
    )
}

/**
 * Converts chatbot content from network ([BLGChatbotContent]) into an app-supported [ChatbotContent].
 *
 * - Content types are converted by name into [ChatbotSupportedContentType].
 * - [BLGChatbotShortAnswerContent]: keeps the default content type of [ChatbotShortAnswerContent].
 * - [BLGChatbotLinkContent]: each url is resolved into a [ChatbotLink] via [toLocalLink].
 * - [BLGChatbotVideoContent]: map nested videos.
 * - [BLGChatbotCall3011Content]: map to [ChatbotCallContent].
 * - [BLGChatbotAppointmentContent] / [BLGChatbotQuaviTroContent]: map nested additional data.
 *
 * @receiver BLGChatbotContent from the network response.
 * @return ChatbotContent suitable for UI/domain usage.
 * @throws IllegalStateException for any other content type.
 */
fun BLGChatbotContent.toLocalContent(): ChatbotContent {
    // Branch order does not matter here because each branch checks a distinct type.
    return when (this) {
        is BLGChatbotTextContent -> {
            // The text content type converts by name.
            ChatbotTextContent(
                contentType = ChatbotSupportedContentType.valueOf(this.contentType.name),
                allowRating = this.allowRating,
                text = text,
            )
        }

        is BLGChatbotShortAnswerContent -> {
            // contentType is not copied, so the default of ChatbotShortAnswerContent applies
            // whatever the network sent.
            ChatbotShortAnswerContent(
                allowRating = this.allowRating,
                answers = this.answers,
            )
        }

        is BLGChatbotProductContent -> {
            // Products are copied unchanged, and the content type converts by name.
            ChatbotProductContent(
                contentType = ChatbotSupportedContentType.valueOf(this.contentType.name),
                allowRating = this.allowRating,
                products = this.products,
            )
        }

        is BLGChatbotLinkContent -> {
            // The content type converts by name before any link is fetched.
            ChatbotLinkContent(
                contentType = ChatbotSupportedContentType.valueOf(this.contentType.name),
                allowRating = this.allowRating,
                links = this.links.map { toLocalLink(it) },
            )
        }

        is BLGChatbotVideoContent -> {
            // The video content type converts by name.
            ChatbotVideoContent(
                contentType = ChatbotSupportedContentType.valueOf(this.contentType.name),
                allowRating = this.allowRating,
                videos = this.videos.map { video ->
                    video.toLocalVideo()
                },
            )
        }

        is BLGChatbotAppointmentContent -> {
            // The appointment content type converts by name.
            ChatbotAppointmentContent(
                contentType = ChatbotSupportedContentType.valueOf(this.contentType.name),
                allowRating = this.allowRating,
                additionalData = this.additionalData.toLocalAppointmentAdditionalData(),
            )
        }

        is BLGChatbotCall3011Content -> {
            // The call content type converts by name.
            ChatbotCallContent(
                contentType = ChatbotSupportedContentType.valueOf(this.contentType.name),
                allowRating = this.allowRating,
            )
        }

        is BLGChatbotQuaviTroContent -> {
            // The QuaviTro content type converts by name.
            ChatbotQuaviTroContent(
                contentType = ChatbotSupportedContentType.valueOf(this.contentType.name),
                additionalData = this.additionalData.toLocalQuaviTroAdditionalData(),
            )
        }

        else -> error("Unhandled content type: ${this::class.simpleName}")
    }
}

/**
 * Converts [BLGChatbotAdditionalDataQuaviTro] into [ChatbotQuavitroAdditionalData].
 *
 * @receiver BLGChatbotAdditionalDataQuaviTro from the network layer.
 * @return ChatbotQuavitroAdditionalData for app usage.
 */
fun BLGChatbotAdditionalDataQuaviTro.toLocalQuaviTroAdditionalData(): ChatbotQuavitroAdditionalData {
    // The values are copied unchanged.
    return ChatbotQuavitroAdditionalData(
        userId = this.userId,
        aiSummary = this.aiSummary,
        quaviTroGroupId = this.quaviTroGroupId
    )
}

/**
 * Converts [BLGChatbotAdditionalDataAppointment] into [ChatbotAppointmentAdditionalData].
 *
 * @receiver BLGChatbotAdditionalDataAppointment from the network layer.
 * @return ChatbotAppointmentAdditionalData for app usage.
 */
fun BLGChatbotAdditionalDataAppointment.toLocalAppointmentAdditionalData(): ChatbotAppointmentAdditionalData {
    // Type and mode convert by name, and the remaining fields are copied unchanged.
    return ChatbotAppointmentAdditionalData(
        productId = this.productId,
        phoneNumber = this.phoneNumber,
        type = ChatbotAppointmentType.valueOf(this.appointmentType.name),
        mode = ChatbotAppointmentMode.valueOf(this.mode.name),
        externalFolderId = this.externalFolderId,
    )
}

/**
 * Converts a URL string into [ChatbotLink] using OpenGraph metadata from the target page.
 *
 * If fetching/parsing fails, returns a [ChatbotLink] holding only the url.
 * @param link Link URL string from the network response.
 * @return ChatbotLink containing UI-friendly link metadata.
 */
fun toLocalLink(link: String): ChatbotLink {
    return try {
        // Blocking call: the page is downloaded and parsed on the calling thread before anything
        // is returned. Jsoup throws on an unreachable host, an HTTP error status, a non-HTML
        // response or a malformed url, and all of these land in the catch below.
        val doc = Jsoup.connect(link).get()

        // Title order is og:title, then the HTML <title>. Jsoup's title() gives an empty string
        // when the page has no <title>, so orEmpty only narrows the type here.
        val title = getMetaTagContent(doc, "og:title", null, doc.title()).orEmpty()
        // Description order is og:description, then meta "description", then the page title. On a
        // page with no description at all, the description equals the title.
        val description = getMetaTagContent(doc, "og:description", "description", doc.title()).orEmpty()
        // There is no fallback for the image. Without a non-blank og:image, the link carries no
        // image.
        val imageUrl = getMetaTagContent(doc, "og:image", null, null)?.let { ChatbotImage(link = it) }

        ChatbotLink(
            description = description,
            image = imageUrl,
            redirectUrl = link,
            title = title,
        )
    } catch (_: Exception) {
        // Catching every Exception keeps one broken link from failing the whole message. That link
        // then has only its url, and the title, description and image keep the defaults of
        // ChatbotLink.
        ChatbotLink(redirectUrl = link)
    }
}

/**
 * Converts [BLGChatbotVideo] into [ChatbotVideo].
 *
 * @receiver BLGChatbotVideo from the network layer.
 * @return ChatbotVideo for app usage.
 */
fun BLGChatbotVideo.toLocalVideo(): ChatbotVideo {
    // Only the link is carried, unchanged.
    return ChatbotVideo(link = this.link)
}

/**
 * Converts [BLGChatbotMessageResponse] into [ChatbotMessageResponse].
 *
 * Mappings:
 * - [threadId], [assistantId], [userId]
 * - [createdAt] parsed and moved to the system default time zone, when available
 * - [messages] list converted via [BLGChatbotMessage.toLocalMessage]
 * - [status] converted via [BLGChatbotThreadStatus.toLocal]
 *
 * @receiver BLGChatbotMessageResponse from the network layer.
 * @return ChatbotMessageResponse used by the app/domain.
 */
fun BLGChatbotMessageResponse.toLocalMessageResponse(): ChatbotMessageResponse {
    // threadId, assistantId and userId are copied unchanged.
    return ChatbotMessageResponse(
        threadId = this.threadId,
        assistantId = this.assistantId,
        userId = this.userId,
        createdAt = this.createdAt?.let { date ->
            OffsetDateTime.parse(date.raw).atZoneSameInstant(ZoneId.systemDefault()).toOffsetDateTime()
        },
        messages = this.messages.map { message -> message.toLocalMessage() },
        status = this.status.toLocal(),
    )
}

/**
 * Converts [BLGChatbotThreadStatus] into [ChatbotThreadStatus].
 *
 * @receiver BLGChatbotThreadStatus from the network layer.
 * @return ChatbotThreadStatus for app usage.
 */
fun BLGChatbotThreadStatus.toLocal(): ChatbotThreadStatus {
    // reasonCode is copied unchanged.
    return ChatbotThreadStatus(
        kind = when (this.kind) {
            BLGMessageStatusKind.OPEN -> ChatbotMessageStatusKind.OPEN
            BLGMessageStatusKind.PAUSE -> ChatbotMessageStatusKind.PAUSE
            BLGMessageStatusKind.CLOSED -> ChatbotMessageStatusKind.CLOSED
        },
        reason = this.reasonCode,
    )
}

/**
 * Converts [BLGChatbotThreadResumeResponse] into [ChatbotThreadResumeResponse].
 *
 * Mappings:
 * - [threadId], [assistantId], [summary]
 * - optional stream dates parsed into [OffsetDateTime]
 *
 * @receiver BLGChatbotThreadResumeResponse from the network layer.
 * @return ChatbotThreadResumeResponse for app usage.
 */
fun BLGChatbotThreadResumeResponse.toLocalThreadResumeResponse(): ChatbotThreadResumeResponse {
    // The summary is copied unchanged.
    return ChatbotThreadResumeResponse(
        this.assistantId,
        this.threadId,
        this.summary,
        this.beginStreamDate?.let { od ->
            OffsetDateTime.parse(od.raw)
        },
        this.endStreamDate?.let { od ->
            OffsetDateTime.parse(od.raw)
        },
    )
}

/**
 * Converts [ChatbotAppointmentSlotFilter] into [BLGChatbotAppointmentSlotFilter].
 *
 * @receiver ChatbotAppointmentSlotFilter from app layer.
 * @return BLGChatbotAppointmentSlotFilter for the network request.
 */
fun ChatbotAppointmentSlotFilter.toBLG(): BLGChatbotAppointmentSlotFilter {
    // The type converts through the exhaustive toBLG mapping.
    return BLGChatbotAppointmentSlotFilter(
        startDate = BLGOffsetDateTime(this.startDate.toString()),
        type = this.type.toBLG(),
        modes = this.modes?.map { it.toBLG() }
    )
}

/**
 * Converts [ChatbotAppointmentMode] into [BLGChatbotAppointmentMode].
 *
 * @receiver ChatbotAppointmentMode from app layer.
 * @return BLGChatbotAppointmentMode for the network layer.
 */
fun ChatbotAppointmentMode.toBLG(): BLGChatbotAppointmentMode {
    // Explicit branches instead of valueOf. A constant added to ChatbotAppointmentMode must get a
    // branch here before this compiles, instead of failing at run time.
    return when (this) {
        ChatbotAppointmentMode.UNKNOWN__ -> BLGChatbotAppointmentMode.UNKNOWN__
        ChatbotAppointmentMode.PHONE_CALL -> BLGChatbotAppointmentMode.PHONE_CALL
        ChatbotAppointmentMode.VIDEO_CALL -> BLGChatbotAppointmentMode.VIDEO_CALL
    }
}

/**
 * Converts [ChatbotAppointmentSlotType] into [BLGChatbotAppointmentSlotType].
 *
 * @receiver ChatbotAppointmentSlotType from app layer.
 * @return BLGChatbotAppointmentSlotType for the network layer.
 */
fun ChatbotAppointmentSlotType.toBLG(): BLGChatbotAppointmentSlotType {
    // Same as the mode conversion: a new slot type must be mapped here before this compiles.
    return when (this) {
        ChatbotAppointmentSlotType.CUSTOMER_COACH -> BLGChatbotAppointmentSlotType.CUSTOMER_COACH
        ChatbotAppointmentSlotType.TECHNO_COACH -> BLGChatbotAppointmentSlotType.TECHNO_COACH
        ChatbotAppointmentSlotType.UNKNOWN__ -> BLGChatbotAppointmentSlotType.UNKNOWN__
    }
}

/**
 * Converts [BLGAppointmentDay] into [AppointmentDay].
 *
 * @receiver BLGAppointmentDay from the network layer.
 * @return AppointmentDay usable by the app domain/UI.
 */
fun BLGAppointmentDay.toLocal(): AppointmentDay {
    // The availability flag is copied unchanged.
    return AppointmentDay(
        date = LocalDate.parse(this.date.localDate.toString()),
        isAvailable = this.isAvailable,
        periods = this.periods.map { it.toLocal() },
    )
}

/**
 * Converts [BLGChatbotAppointmentPeriod] into [ChatbotAppointmentPeriod].
 *
 * @receiver BLGChatbotAppointmentPeriod from the network layer.
 * @return ChatbotAppointmentPeriod usable by the app domain/UI.
 */
fun BLGChatbotAppointmentPeriod.toLocal(): ChatbotAppointmentPeriod {
    // Slots keep their order, and the title is copied unchanged.
    return ChatbotAppointmentPeriod(
        slots = this.slots.map { it.toLocal() },
        title = this.title,
    )
}

/**
 * Converts [BLGChatbotAppointmentTimeSlot] into [ChatbotAppointmentTimeSlot].
 *
 * @receiver BLGChatbotAppointmentTimeSlot from the network layer.
 * @return ChatbotAppointmentTimeSlot usable by the app domain/UI.
 */
fun BLGChatbotAppointmentTimeSlot.toLocal(): ChatbotAppointmentTimeSlot {
    // The slot id and availability flag are copied unchanged.
    return ChatbotAppointmentTimeSlot(
        startTime = LocalTime.parse(this.startTime.localTime.toString()),
        endTime = LocalTime.parse(this.endTime.localTime.toString()),
        isAvailable = this.isAvailable,
        modes = this.modes.map { mode -> ChatbotAppointmentMode.valueOf(mode.toString()) },
        id = this.id,
        type = ChatbotAppointmentSlotType.valueOf(this.type.name)
    )
}

/**
 * Converts [ChatbotBookAppointmentInput] into [BLGChatbotBookAppointmentInput].
 *
 * @receiver ChatbotBookAppointmentInput from app layer.
 * @return BLGChatbotBookAppointmentInput for the network request.
 */
fun ChatbotBookAppointmentInput.toBLG(): BLGChatbotBookAppointmentInput {
    // All three parts are required inputs here.
    return BLGChatbotBookAppointmentInput(
        customer = this.customer.toBLG(),
        metadata = this.metadata.toBLG(),
        slot = this.slot.toBLG()
    )
}

/**
 * Converts [BLGChatbotCustomerAppointmentInput] into [ChatbotCustomerAppointmentInput].
 *
 * @receiver BLGChatbotCustomerAppointmentInput from the network layer.
 * @return ChatbotCustomerAppointmentInput used by the app layer.
 */
fun BLGChatbotCustomerAppointmentInput.toLocal(): ChatbotCustomerAppointmentInput {
    // Only the phone number exists on either side of this conversion.
    return ChatbotCustomerAppointmentInput(
        phoneNumber = this.phoneNumber
    )
}

/**
 * Converts [ChatbotCustomerAppointmentInput] into [BLGChatbotCustomerAppointmentInput].
 *
 * @receiver ChatbotCustomerAppointmentInput from app layer.
 * @return BLGChatbotCustomerAppointmentInput for the network request.
 */
fun ChatbotCustomerAppointmentInput.toBLG(): BLGChatbotCustomerAppointmentInput {
    // Only the phone number is carried, unchanged.
    return BLGChatbotCustomerAppointmentInput(
        phoneNumber = this.phoneNumber
    )
}

/**
 * Converts [ChatbotAppointmentMetadataInput] into [BLGChatbotAppointmentMetadataInput].
 *
 * @receiver ChatbotAppointmentMetadataInput from app layer.
 * @return BLGChatbotAppointmentMetadataInput for the network request.
 */
fun ChatbotAppointmentMetadataInput.toBLG(): BLGChatbotAppointmentMetadataInput {
    // The values are copied unchanged.
    return BLGChatbotAppointmentMetadataInput(
        externalFolderId = this.externalFolderId,
        orderId = this.orderId,
        productId = this.productId,
        appointmentReason = this.appointmentReason
    )
}

/**
 * Converts [ChatbotAppointmentSlotInput] into [BLGChatbotAppointmentSlotInput].
 *
 * @receiver ChatbotAppointmentSlotInput from app layer.
 * @return BLGChatbotAppointmentSlotInput for the network request.
 */
fun ChatbotAppointmentSlotInput.toBLG(): BLGChatbotAppointmentSlotInput {
    // The slot id is copied unchanged.
    return BLGChatbotAppointmentSlotInput(
        mode = BLGChatbotAppointmentMode.valueOf(this.mode.name),
        slotId = this.slotId,
        type = BLGChatbotAppointmentSlotType.valueOf(this.type.name)
    )
}

/**
 * Converts [BLGChatbotBookAppointmentResponse] into [ChatbotBookAppointmentResponse].
 *
 * Mappings:
 * - [isSuccess] forwarded as-is
 * - [errors] forwarded as-is
 *
 * @receiver BLGChatbotBookAppointmentResponse from the network layer.
 * @return ChatbotBookAppointmentResponse used by the app/domain.
 */
fun BLGChatbotBookAppointmentResponse.toLocal(): ChatbotBookAppointmentResponse {
    // Both fields are copied unchanged.
    return ChatbotBookAppointmentResponse(
        errors = errors,
        isSuccess = isSuccess
    )
}

/**
 * Converts [AddAppointmentChatbotThreadInput] into [BLGAddAppointmentChatbotThreadInput].
 *
 * 1:1 mapping for available fields:
 * - [appointmentDescription]
 * - [phoneNumber]
 * - [productName]
 * - [externalFolderId]
 *
 * @receiver AddAppointmentChatbotThreadInput from app layer.
 * @return BLGAddAppointmentChatbotThreadInput for the network request.
 */
fun AddAppointmentChatbotThreadInput.toBLG(): BLGAddAppointmentChatbotThreadInput {
    // All fields are copied unchanged.
    return BLGAddAppointmentChatbotThreadInput(
        appointmentDescription = appointmentDescription,
        phoneNumber = phoneNumber,
        productName = productName,
        externalFolderId = externalFolderId,
    )
}

/**
 * Converts [BLGAddAppointmentChatbotResponse] into [AddAppointmentChatbotResponse].
 *
 * Mapping:
 * - [appointmentSumup] is forwarded as-is
 *
 * @receiver BLGAddAppointmentChatbotResponse from the network layer.
 * @return AddAppointmentChatbotResponse used by the app/domain.
 */
fun BLGAddAppointmentChatbotResponse.toLocal(): AddAppointmentChatbotResponse {
    // appointmentSumup is copied unchanged, including when it is null or empty.
    return AddAppointmentChatbotResponse(
        appointmentSumup = appointmentSumup,
    )
}

/**
 * Converts [UpdateUserConsentsChatbotThreadInput] into [BLGUpdateUserConsentsChatbotThreadInput].
 *
 * 1:1 mapping:
 * - [userConsent] is forwarded as-is
 *
 * @receiver UpdateUserConsentsChatbotThreadInput from app layer.
 * @return BLGUpdateUserConsentsChatbotThreadInput for the network request.
 */
fun UpdateUserConsentsChatbotThreadInput.toBLG(): BLGUpdateUserConsentsChatbotThreadInput {
    // The consent value is copied unchanged.
    return BLGUpdateUserConsentsChatbotThreadInput(
        userConsent = userConsent,
    )
}

/**
 * Converts [ChatbotRatingMessage] into [BLGChatbotRatingMessage].
 *
 * @receiver ChatbotRatingMessage from app layer.
 * @return BLGChatbotRatingMessage for the network request.
 */
fun ChatbotRatingMessage.toBLG(): BLGChatbotRatingMessage {
    // All three fields are copied unchanged.
    return BLGChatbotRatingMessage(
        threadId = threadId,
        messageId = messageId,
        rating = rating
    )
}

/**
 * Fetches a `<meta>` content from a [Document].
 *
 * The lookup order is:
 * 1) the first `<meta>` whose `property` or `name` equals [primaryKey]
 * 2) the first `<meta>` whose `property` or `name` equals [fallbackKey], if given
 *
 * A blank `content` counts as not found. If none are found, [fallbackValue] is returned.
 *
 * @param doc The parsed HTML [Document] containing `<meta>` tags.
 * @param primaryKey Primary meta key (e.g. `"og:title"`).
 * @param fallbackKey Fallback meta key (e.g. `"description"`), or null to skip.
 * @param fallbackValue Value to return when no meta tag is found.
 * @return The meta `content` value, or [fallbackValue].
 */
fun getMetaTagContent(
    doc: Document,
    primaryKey: String,
    fallbackKey: String?,
    fallbackValue: String?
): String? {
    // The return inside let leaves getContent, since let is inline. The line after the block is
    // reached only when no tag matches at all.
    fun getContent(key: String): String? {
        // Matches the key against either the property or the name attribute, and the first match
        // in document order wins. The key goes into the selector unquoted.
        doc.selectFirst("meta[property=$key], meta[name=$key]")?.let {
            // A blank content counts as missing. Only the first tag matching the key is inspected,
            // so a later tag with the same key and a non-blank content is never reached.
            return if (it.attr("content").isNotBlank()) it.attr("content") else null
        }
        // Reached only when no tag matches.
        return null
    }

    // Stops at the first non-null result: the primary key, then the fallback key when one is
    // given, then fallbackValue. A null fallbackValue makes the whole result null.
    return getContent(primaryKey)
        ?: fallbackKey?.let { getContent(it) }
        ?: fallbackValue
}
