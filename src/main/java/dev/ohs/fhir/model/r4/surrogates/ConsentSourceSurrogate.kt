/*
 * Carries the Consent source choice, either an attachment or a reference, as two nullable fields
 * with their own serializers.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Attachment
import dev.ohs.fhir.model.r4.Consent
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ConsentSourceSurrogate(
  @Serializable(with = AttachmentSerializer::class)
  var sourceAttachment: Attachment? = null,
  @Serializable(with = ReferenceSerializer::class)
  var sourceReference: Reference? = null,
) {
  /**
   * Consent.Source.from picks from the two candidates, and a null result makes the !! throw a
   * NullPointerException.
   */
  fun toModel(): Consent.Source =
    Consent.Source.from(
      sourceAttachment,
      sourceReference,
    )!!

  companion object {
    /**
     * Only the alternative the model holds comes back non-null from its accessor.
     */
    fun fromModel(model: Consent.Source): ConsentSourceSurrogate =
      ConsentSourceSurrogate(
        sourceAttachment = model.asAttachment()?.value,
        sourceReference = model.asReference()?.value,
      )
  }
}
