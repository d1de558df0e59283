/*
 * Declares an empty object, so no variable adapters are defined here.
 */
package com.quavitro.conversation.sdk.adapter

object AuthenticateAnonymousVisitorMutation_VariablesAdapter {

}
