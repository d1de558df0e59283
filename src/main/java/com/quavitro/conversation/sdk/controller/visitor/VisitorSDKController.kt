/*
 * Defines an SDK-level controller type that adds no members to VisitorController.
 */
package com.quavitro.conversation.sdk.controller.visitor

import com.quavitro.conversation.sdk.feature.visitor.VisitorController

interface VisitorSDKController : VisitorController
