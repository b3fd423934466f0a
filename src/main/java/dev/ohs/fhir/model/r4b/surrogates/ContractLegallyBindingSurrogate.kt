/*
 * Holds a contract's legally binding choice as two nullable fields, attachment and reference, so
 * kotlinx.serialization can encode it with the named serializers; fromModel fills them from the
 * model and toModel rebuilds the model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Attachment
import dev.ohs.fhir.model.r4b.Contract
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ContractLegallyBindingSurrogate(
  @Serializable(with = AttachmentSerializer::class) var legallyBindingAttachment: Attachment? = null,
  @Serializable(with = ReferenceSerializer::class) var legallyBindingReference: Reference? = null,
) {
  /**
   * The !! turns a null result from from into a thrown NullPointerException rather than a null
   * return.
   */
  fun toModel(): Contract.LegallyBinding =
      Contract.LegallyBinding.from(legallyBindingAttachment, legallyBindingReference)!!

  companion object {
    fun fromModel(model: Contract.LegallyBinding) =
        ContractLegallyBindingSurrogate(
            legallyBindingAttachment = model.asAttachment()?.value,
            legallyBindingReference = model.asReference()?.value,
        )
  }
}
