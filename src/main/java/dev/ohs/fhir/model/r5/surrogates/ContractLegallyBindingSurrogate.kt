/*
 * Holds a Contract.LegallyBinding choice as two nullable fields, one per alternative, so
 * kotlinx.serialization can encode it; fromModel flattens a model and toModel rebuilds it after
 * decoding.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Attachment
import dev.ohs.fhir.model.r5.Contract
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ContractLegallyBindingSurrogate(
  @Serializable(with = AttachmentSerializer::class) var legallyBindingAttachment: Attachment? = null,
  @Serializable(with = ReferenceSerializer::class) var legallyBindingReference: Reference? = null,
) {
  /**
   * The !! throws NullPointerException when from returns null for the decoded pair of fields.
   */
  fun toModel(): Contract.LegallyBinding =
    Contract.LegallyBinding.from(legallyBindingAttachment, legallyBindingReference)!!

  companion object {
    fun fromModel(model: Contract.LegallyBinding) =
      ContractLegallyBindingSurrogate(model.asAttachment()?.value, model.asReference()?.value)
  }
}
