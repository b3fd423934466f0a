/*
 * Serializable mirror of a contract legal content choice, holding its attachment and its reference
 * alternatives as two nullable fields; toModel rebuilds the choice from them, and fromModel
 * flattens a choice back into them.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Attachment
import dev.ohs.fhir.model.r4b.Contract
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ContractLegalContentSurrogate(
  @Serializable(with = AttachmentSerializer::class)
  var contentAttachment: Attachment? = null,
  @Serializable(with = ReferenceSerializer::class)
  var contentReference: Reference? = null,
) {
  /**
   * The !! turns any null result from from into a NullPointerException.
   */
  fun toModel() = Contract.Legal.Content.from(contentAttachment, contentReference)!!

  companion object {
    fun fromModel(model: Contract.Legal.Content) =
      with(model) {
        ContractLegalContentSurrogate(
          asAttachment()?.value,
          asReference()?.value,
        )
      }
  }
}
