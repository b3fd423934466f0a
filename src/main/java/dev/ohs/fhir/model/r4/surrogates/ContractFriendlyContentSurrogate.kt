/*
 * Carries the content choice of Contract.Friendly, either an attachment or a reference, as two
 * nullable fields.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Attachment
import dev.ohs.fhir.model.r4.Contract
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ContractFriendlyContentSurrogate(
  @Serializable(with = AttachmentSerializer::class)
  var contentAttachment: Attachment? = null,
  @Serializable(with = ReferenceSerializer::class)
  var contentReference: Reference? = null,
) {
  /**
   * Contract.Friendly.Content.from chooses between the two candidates, and if it returns null, the
   * !! throws a NullPointerException.
   */
  fun toModel(): Contract.Friendly.Content =
    Contract.Friendly.Content.from(
      contentAttachment,
      contentReference,
    )!!

  companion object {
    /**
     * Each accessor yields a value only for the alternative the model holds, which leaves the
     * other field null.
     */
    fun fromModel(model: Contract.Friendly.Content): ContractFriendlyContentSurrogate =
      ContractFriendlyContentSurrogate(
        contentAttachment = model.asAttachment()?.value,
        contentReference = model.asReference()?.value,
      )
  }
}
