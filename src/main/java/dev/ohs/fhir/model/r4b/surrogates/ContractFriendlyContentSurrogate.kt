/*
 * Bridges the choice-typed friendly content and a flat serializable form with one nullable field
 * per alternative, attachment or reference. fromModel fills the field for whichever alternative
 * the model holds and leaves the other null; toModel hands both fields back to Content.from.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Attachment
import dev.ohs.fhir.model.r4b.Contract
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ContractFriendlyContentSurrogate(
  @Serializable(with = AttachmentSerializer::class)
  var contentAttachment: Attachment? = null,
  @Serializable(with = ReferenceSerializer::class) var contentReference: Reference? = null,
) {
  /**
   * The !! throws NullPointerException whenever Content.from returns null.
   */
  fun toModel(): Contract.Friendly.Content {
    return Contract.Friendly.Content.from(
      attachment = contentAttachment,
      reference = contentReference,
    )!!
  }

  companion object {
    fun fromModel(model: Contract.Friendly.Content): ContractFriendlyContentSurrogate {
      return ContractFriendlyContentSurrogate(
        contentAttachment = model.asAttachment()?.value,
        contentReference = model.asReference()?.value,
      )
    }
  }
}
