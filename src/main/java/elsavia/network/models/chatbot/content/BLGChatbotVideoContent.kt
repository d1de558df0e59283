/*
 * Converts a video content fragment into a chatbot content model that holds the rating flag and a
 * list of videos, tagged as VIDEO.
 */
package elsavia.network.models.chatbot.content

import elsavia.network.models.chatbot.BLGChatbotSupportedContentType
import elsavia.network.models.chatbot.BLGChatbotVideo

import com.elsavia.apollo.queries.fragment.ChatbotVideoContentFragment

data class BLGChatbotVideoContent(
    val allowRating: Boolean,
    val videos: List<BLGChatbotVideo>,
    val contentType: BLGChatbotSupportedContentType = BLGChatbotSupportedContentType.VIDEO
) : BLGChatbotContent() {
    companion object {
        fun from(response: ChatbotVideoContentFragment): BLGChatbotVideoContent {
            return BLGChatbotVideoContent(
                allowRating = response.allowRating,
                videos = response.videos.map {
                    BLGChatbotVideo(it.chatbotVideoFragment.link)
                },
                contentType = BLGChatbotSupportedContentType.VIDEO
            )
        }
    }
}
