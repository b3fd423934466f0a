/*
 * Holds the choice value of a CommunicationRequest payload's content as three optional properties,
 * one per allowed type. fromModel sets the property that matches the model's type through the as*
 * accessors. toModel hands all three to Content.from to pick the case.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Attachment
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CommunicationRequest
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class CommunicationRequestPayloadContentSurrogate(
  @Serializable(with = AttachmentSerializer::class) var contentAttachment: Attachment? = null,
  @Serializable(with = ReferenceSerializer::class) var contentReference: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class) var contentCodeableConcept: CodeableConcept? = null,
) {
  /**
   * The !! turns a null result from Content.from into a NullPointerException, so decoding fails at
   * this point whenever from returns null for the decoded properties.
   */
  fun toModel(): CommunicationRequest.Payload.Content =
    CommunicationRequest.Payload.Content.from(
      contentAttachment,
      contentReference,
      contentCodeableConcept,
    )!!

  companion object {
    fun fromModel(model: CommunicationRequest.Payload.Content): CommunicationRequestPayloadContentSurrogate =
      CommunicationRequestPayloadContentSurrogate(
        contentAttachment = model.asAttachment()?.value,
        contentReference = model.asReference()?.value,
        contentCodeableConcept = model.asCodeableConcept()?.value,
      )
  }
}
