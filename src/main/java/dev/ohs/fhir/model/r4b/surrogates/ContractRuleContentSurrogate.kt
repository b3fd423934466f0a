/*
 * Flattens a contract rule's content choice into nullable attachment and reference fields for
 * kotlinx.serialization, with fromModel and toModel converting to and from the model type.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Attachment
import dev.ohs.fhir.model.r4b.Contract
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ContractRuleContentSurrogate(
  @Serializable(with = AttachmentSerializer::class) var contentAttachment: Attachment? = null,
  @Serializable(with = ReferenceSerializer::class) var contentReference: Reference? = null,
) {
  fun toModel(): Contract.Rule.Content =
      Contract.Rule.Content.from(contentAttachment, contentReference)!!

  companion object {
    /**
     * Each field takes its accessor's value, or null when that accessor returns null.
     */
    fun fromModel(model: Contract.Rule.Content) =
        ContractRuleContentSurrogate(
            contentAttachment = model.asAttachment()?.value,
            contentReference = model.asReference()?.value,
        )
  }
}
