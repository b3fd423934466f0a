/*
 * Maps a communication request's choice-typed payload content to and from a flat serializable
 * form, with one nullable field per type and the string's value and element data kept apart.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Attachment
import dev.ohs.fhir.model.r4.CommunicationRequest
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Reference
import kotlinx.serialization.Serializable

@Serializable
internal data class CommunicationRequestPayloadContentSurrogate(
  var contentString: String? = null,
  var _contentString: Element? = null,
  var contentAttachment: Attachment? = null,
  var contentReference: Reference? = null,
) {
  /**
   * Rejoins the split string parts into one value, then the !! throws if from yields null.
   */
  fun toModel(): CommunicationRequest.Payload.Content =
    CommunicationRequest.Payload.Content.from(
      dev.ohs.fhir.model.r4.String.of(contentString, _contentString),
      contentAttachment,
      contentReference,
    )!!

  companion object {
    fun fromModel(
      model: CommunicationRequest.Payload.Content,
    ): CommunicationRequestPayloadContentSurrogate =
      with(model) {
        // Each field takes a null-safe accessor's result, so a null accessor leaves that field
        // null.
        CommunicationRequestPayloadContentSurrogate(
          contentString = this.asString()?.value?.value,
          _contentString = this.asString()?.value?.toElement(),
          contentAttachment = this.asAttachment()?.value,
          contentReference = this.asReference()?.value,
        )
      }
  }
}
