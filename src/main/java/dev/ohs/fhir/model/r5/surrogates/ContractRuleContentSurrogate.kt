/*
 * Carries a Contract.Rule.Content choice as separate attachment and reference fields for
 * kotlinx.serialization; fromModel copies whichever accessor yields a value, and toModel hands
 * both fields back to Content.from.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Attachment
import dev.ohs.fhir.model.r5.Contract
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ContractRuleContentSurrogate(
  @Serializable(with = AttachmentSerializer::class) var contentAttachment: Attachment? = null,
  @Serializable(with = ReferenceSerializer::class) var contentReference: Reference? = null,
) {
  /**
   * Decoding fails with NullPointerException if Content.from returns null for these fields.
   */
  fun toModel(): Contract.Rule.Content =
    Contract.Rule.Content.from(contentAttachment, contentReference)!!

  companion object {
    fun fromModel(model: Contract.Rule.Content) =
      ContractRuleContentSurrogate(model.asAttachment()?.value, model.asReference()?.value)
  }
}
