/*
 * Registers the parsers for the conversation protocol with Smack's ProviderManager, so incoming
 * stanzas carrying these elements become the typed extensions. The ProviderManager table is global
 * and keyed by element name plus namespace. Run this before any message that carries these
 * elements is parsed, or those elements will not become these types.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.provider.ProviderManager

/**
 * Registers the providers of every element of the conversation protocol, so Smack parses them in
 * the messages it receives.
 */
internal fun addConversationExtensionProviders() {
    // These helpers register their providers through their own add() methods. Only
    // CardVideoExtensionProvider's add() is shown, and it calls
    // ProviderManager.addExtensionProvider with that class's element and namespace.
    ActionExtensionProvider.add()
    ActionsExtensionProvider.add()
    ArchivedExtensionProvider.add()
    AutomaticMessageEventExtensionProvider.add()
    CardBundleSentEventExtensionProvider.add()
    CardExtensionProvider.add()
    CardImageExtensionProvider.add()
    CardSentEventExtensionProvider.add()
    LinkExtensionProvider.add()
    LinkSentEventExtensionProvider.add()
    OfferExtensionProvider.add()
    OfferSentEventExtensionProvider.add()
    // Every event kind here shares the element name "event", so the namespace alone decides which
    // provider runs. Two events registered with the same namespace would replace each other, and
    // the last one registered would win.
    ProviderManager.addExtensionProvider(EventExtension.ELEMENT, ConversationClosedEventExtension.NAMESPACE, ConversationClosedEventExtensionProvider())
    ProviderManager.addExtensionProvider(EventExtension.ELEMENT, EscalationAcceptedEventExtension.NAMESPACE, EscalationAcceptedEventExtensionProvider())
    ProviderManager.addExtensionProvider(EventExtension.ELEMENT, EscalationEndedEventExtension.NAMESPACE, EscalationEndedEventExtensionProvider())
    ProviderManager.addExtensionProvider(EventExtension.ELEMENT, EscalationInvitationSentEventExtension.NAMESPACE, EscalationInvitationSentEventExtensionProvider())
    ProviderManager.addExtensionProvider(EventExtension.ELEMENT, FileBundleSentEventExtension.NAMESPACE, FileBundleSentEventExtensionProvider())
    ProviderManager.addExtensionProvider(EventExtension.ELEMENT, FileSentEventExtension.NAMESPACE, FileSentEventExtensionProvider())
    ProviderManager.addExtensionProvider(EventExtension.ELEMENT, HungUpEventExtension.NAMESPACE, HungUpEventExtensionProvider())
    ProviderManager.addExtensionProvider(EventExtension.ELEMENT, PickedUpEventExtension.NAMESPACE, PickedUpEventExtensionProvider())
    ProviderManager.addExtensionProvider(EventExtension.ELEMENT, ProductOfferBundleSentEventExtension.NAMESPACE, ProductOfferBundleSentEventExtensionProvider())
    ProviderManager.addExtensionProvider(EventExtension.ELEMENT, ProductOfferSentEventExtension.NAMESPACE, ProductOfferSentEventExtensionProvider())
    ProviderManager.addExtensionProvider(EventExtension.ELEMENT, QuickRepliesSentEventExtension.NAMESPACE, QuickRepliesSentEventExtensionProvider())
    ProviderManager.addExtensionProvider(EventExtension.ELEMENT, VisitorBlockedEventExtension.NAMESPACE, VisitorBlockedEventExtensionProvider())
    ProviderManager.addExtensionProvider(EventExtension.ELEMENT, WaitingTimeEstimatedEventExtension.NAMESPACE, WaitingTimeEstimatedEventExtensionProvider())
    ProviderManager.addExtensionProvider(EventExtension.ELEMENT, WaitingTimeExceededEventExtension.NAMESPACE, WaitingTimeExceededEventExtensionProvider())
    // These keys are written as literal strings instead of constants. The lookup is an exact
    // string match, so the element and namespace must match the incoming XML character for
    // character.
    ProviderManager.addExtensionProvider(EventExtension.ELEMENT, "http://quavitro.com/protocol/events#suggested_replies", SuggestedRepliesSentEventExtensionProvider())
    ProviderManager.addExtensionProvider(EventExtension.ELEMENT, "http://quavitro.com/protocol/events#suggested_reply_sent", SuggestedReplySentEventExtensionProvider())
    ProviderManager.addExtensionProvider("suggested-replies", "http://quavitro.com/protocol/suggested_replies", SuggestedRepliesExtensionProvider())
    ProviderManager.addExtensionProvider("suggested-reply", "http://quavitro.com/protocol/suggested_reply", SuggestedReplyExtensionProvider())
    // A file element is parsed on its own by FileExtensionProvider. FileSentEventExtensionProvider
    // and FileBundleSentEventExtensionProvider depend on it, since they only collect the
    // FileExtension children that this provider produces.
    ProviderManager.addExtensionProvider("file", "http://quavitro.com/protocol/file", FileExtensionProvider())
    // ProductOfferExtensionProvider also runs for the product-offer children inside the
    // product-offer event elements. Without it, those bundles would find no ProductOfferExtension
    // to collect.
    ProviderManager.addExtensionProvider(ProductOfferExtension.ELEMENT, ProductOfferExtension.NAMESPACE, ProductOfferExtensionProvider())
    // This writes the same key and provider that CardVideoExtensionProvider.add() registers. If
    // both run, the second registration replaces the first under the same key.
    ProviderManager.addExtensionProvider(CardVideoExtension.ELEMENT, CardVideoExtension.NAMESPACE, CardVideoExtensionProvider())
}
