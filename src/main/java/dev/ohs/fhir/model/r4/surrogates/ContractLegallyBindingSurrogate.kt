/*
 * Converts a Contract.LegallyBinding to and from a serializable form with one nullable attachment
 * field and one nullable reference field, each written by its own serializer; fromModel goes from
 * model to surrogate and toModel goes back.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Attachment
import dev.ohs.fhir.model.r4.Contract
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class ContractLegallyBindingSurrogate(
  @Serializable(with = AttachmentSerializer::class)
  var legallyBindingAttachment: Attachment? = null,
  @Serializable(with = ReferenceSerializer::class)
  var legallyBindingReference: Reference? = null,
) {
  /**
   * Rebuilds the model by passing both fields to from; if from returns null, the !! throws
   * NullPointerException.
   */
  public fun toModel(): Contract.LegallyBinding =
    Contract.LegallyBinding.from(legallyBindingAttachment, legallyBindingReference)!!
  public companion object {
    /**
     * Each field takes the value of the matching accessor, or null when that accessor returns
     * null.
     */
    public fun fromModel(model: Contract.LegallyBinding): ContractLegallyBindingSurrogate =
      ContractLegallyBindingSurrogate(
        model.asAttachment()?.value,
        model.asReference()?.value,
      )
  }
}
