package com.quavitro.conversation.sdk.controller.visitor

/**
 * Public visitor API; it adds no members to VisitorController.
 */
interface VisitorSDKController : VisitorController
