/*
 * Flattens the Contract.Friendly.Content choice into two nullable fields, one per variant, so it
 * can be serialized, and rebuilds the choice from them.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Attachment
import dev.ohs.fhir.model.r5.Contract
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ContractFriendlyContentSurrogate(
  @Serializable(with = AttachmentSerializer::class) var contentAttachment: Attachment? = null,
  @Serializable(with = ReferenceSerializer::class) var contentReference: Reference? = null,
) {

  fun toModel(): Contract.Friendly.Content {
    // Content.from builds the variant from the two fields, and the !! throws NullPointerException
    // if it returns null.
    return Contract.Friendly.Content.from(contentAttachment, contentReference)!!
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
