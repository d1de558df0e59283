/*
 * Supplies two fixed chatbot values: a list of content types and a map of sample assistant
 * messages keyed by an action name such as send_video. Both are read-only to callers. The map has
 * eight entries whose keys match the eight types in the list one for one. Each entry pairs a role,
 * a parsed timestamp, a content object and a message id. The ids run msg_001, then msg_003 to
 * msg_009, so an id's number does not tell its position in the map; look entries up by key
 * instead.
 */
package com.elsavia.data.repo.chatbotRepo

import org.threeten.bp.OffsetDateTime

/**
 * As a Kotlin object it has a single instance, and its properties are initialised in declaration
 * order on first access, so the list exists before the map, though neither reads the other. Every
 * OffsetDateTime.parse call in the map runs during that initialisation. A timestamp string that
 * fails to parse would therefore throw on the first use of any member here, including the list.
 */
object ChatbotConstants {

    /**
     * Holds eight types with no repeats, kept by listOf in the order written. That order starts at
     * SHORT_ANSWER and ends at VIDEO, unlike the key order of MOCK_DATA, which starts at
     * send_text. For example, TEXT is sixth here but its sample is first there, and QUAVITRO is
     * second here but last there. So code that relates the two should match by type, never by
     * index. Adding a type here does not add a sample to the map, nor the other way round.
     */
    val LIST_SUPPORT_CONTENT_TYPE: List<ChatbotSupportedContentType> = listOf(
        ChatbotSupportedContentType.SHORT_ANSWER,
        ChatbotSupportedContentType.QUAVITRO,
        ChatbotSupportedContentType.APPOINTMENT,
        ChatbotSupportedContentType.CALL_3011,
        ChatbotSupportedContentType.LINK,
        ChatbotSupportedContentType.TEXT,
        ChatbotSupportedContentType.PRODUCT,
        ChatbotSupportedContentType.VIDEO
    )

    /**
     * Keys name the kind of message each entry sends. mapOf keeps insertion order, so iteration
     * returns messages by rising timestamp, from 14:03:00Z to 14:03:08Z. Every message has the
     * ASSISTANT role. The link entry mixes one link with only its URL set and two with every field
     * filled. Both video items use the same URL. Every entry except the QuaviTro one sets
     * hasBeenDisplayed to true.
     */
    val MOCK_DATA: Map<String, ChatbotMessage> = mapOf(
        "send_text" to ChatbotMessage(
            ChatbotRole.ASSISTANT,
            OffsetDateTime.parse("2025-08-07T14:03:00Z"),
            ChatbotTextContent(
                text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. " +
                        "Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. " +
                        "Duis aute irure dolor in reprehenderit in voluptate velit esse cillum dolore eu fugiat nulla pariatur. " +
                        "Excepteur sint occaecat cupidatat non proident, " +
                        "sunt in culpa qui officia deserunt mollit anim id est laborum.",
                allowRating = true,
                contentType = ChatbotSupportedContentType.TEXT
            ),
            "msg_001"
        ),
        "send_short_answer" to ChatbotMessage(
            ChatbotRole.ASSISTANT,
            OffsetDateTime.parse("2025-08-07T14:03:02Z"),
            ChatbotShortAnswerContent(
                answers = listOf("Oui", "Non", "p'tet ben oui", "p'tet ben non"),
                allowRating = true
            ),
            "msg_003"
        ),
        "send_product" to ChatbotMessage(
            ChatbotRole.ASSISTANT,
            OffsetDateTime.parse("2025-08-07T14:03:03Z"),
            ChatbotProductContent(
                allowRating = true,
                products = listOf("130308", "1501733"),
                contentType = ChatbotSupportedContentType.PRODUCT
            ),
            "msg_004"
        ),
        "send_link" to ChatbotMessage(
            ChatbotRole.ASSISTANT,
            OffsetDateTime.parse("2025-08-07T14:03:04Z"),
            ChatbotLinkContent(
                allowRating = true,
                links = listOf(
                    ChatbotLink(
                        null,
                        null,
                        "https://api.shop.example/documents/invoice-v1/invoice/F905AA84009-25-002",
                        null
                    ),
                    ChatbotLink(
                        "Ceci est une petite description",
                        ChatbotImage("https://images.shop.example/is/image/Shop/4905524466621_h_f_l_0?wid=508&hei=508"),
                        "https://www.w3schools.com/html/mov_bbb.mp4",
                        "Titre"
                    ),
                    ChatbotLink(
                        "Lorem ipsum dolor sit amet, consectetur adipiscing elit...",
                        ChatbotImage("https://images.shop.example/is/image/Shop/4905524466621_h_f_l_0?wid=508&hei=508"),
                        "https://example.com/doc2.pdf",
                        "CECI EST UN GRAND TITRE"
                    )
                ),
                contentType = ChatbotSupportedContentType.LINK
            ),
            "msg_005"
        ),
        "send_video" to ChatbotMessage(
            ChatbotRole.ASSISTANT,
            OffsetDateTime.parse("2025-08-07T14:03:05Z"),
            ChatbotVideoContent(
                allowRating = true,
                videos = listOf(
                    ChatbotVideo("https://www.w3schools.com/html/mov_bbb.mp4"),
                    ChatbotVideo("https://www.w3schools.com/html/mov_bbb.mp4")
                ),
                contentType = ChatbotSupportedContentType.VIDEO
            ),
            "msg_006"
        ),
        "send_appointment" to ChatbotMessage(
            ChatbotRole.ASSISTANT,
            OffsetDateTime.parse("2025-08-07T14:03:06Z"),
            ChatbotAppointmentContent(
                allowRating = true,
                additionalData = ChatbotAppointmentAdditionalData(
                    phoneNumber = "0123456789",
                    productId = "130308",
                    type = ChatbotAppointmentType.SELLER,
                    mode = ChatbotAppointmentMode.VIDEO_CALL,
                    externalFolderId = "",
                )
            ),
            "msg_007"
        ),
        "send_call_3011" to ChatbotMessage(
            ChatbotRole.ASSISTANT,
            OffsetDateTime.parse("2025-08-07T14:03:07Z"),
            ChatbotCallContent(allowRating = true),
            "msg_008"
        ),
        "send_quavitro" to ChatbotMessage(
            ChatbotRole.ASSISTANT,
            OffsetDateTime.parse("2025-08-07T14:03:08Z"),
            ChatbotQuaviTroContent(
                contentType = ChatbotSupportedContentType.QUAVITRO,
                additionalData = ChatbotQuavitroAdditionalData(
                    aiSummary = "Voici un résumé de la conversation jusqu'à présent...",
                    quaviTroGroupId = "GROUP_ID_MOCK",
                    userId = "USER_ID_MOCK",
                )
            ),
            "msg_009"
        )
    )
}
