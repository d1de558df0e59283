/*
 * Describes a file bundle as a required list of files. Each file is a FileAttachment fragment that
 * reuses FileAttachmentSelections.__root. __attachments is declared before __root so that it is
 * initialised when __root reads it.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.quavitro.conversation.sdk.type.FileAttachment
import com.quavitro.conversation.sdk.type.GraphQLString

object FileBundleAttachmentSelections {
  /**
   * Each item reports __typename; the file fields apply only when it is FileAttachment.
   */
  private val __attachments: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "FileAttachment", possibleTypes = listOf("FileAttachment")).selections(FileAttachmentSelections.__root).build(),
  )
  /**
   * The list may be empty, but neither it nor its items may be null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "attachments", type = FileAttachment.type.notNull().list().notNull()).selections(__attachments).build(),
  )
}
