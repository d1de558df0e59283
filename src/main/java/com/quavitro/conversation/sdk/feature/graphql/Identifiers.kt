package com.quavitro.conversation.sdk.feature.graphql

/** Id of the integrator's project on the conversation platform. */
internal typealias ProjectId = Int

/** Id the platform gives the visitor; kept across sessions. */
internal typealias VUID = String

/** Encrypted credentials of a secured visitor, handed over by the integrating app. */
typealias JWE = String

/** Id of a conversation on the platform. */
internal typealias ConversationId = String
