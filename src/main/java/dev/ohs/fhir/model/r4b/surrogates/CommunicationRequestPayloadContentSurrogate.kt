/*
 * Converts the payload content of a communication request, which holds one of several value types,
 * to and from a flat serializable form with one nullable field for each type. fromModel spreads
 * the model out into these fields, and toModel builds the model back from them.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Attachment
import dev.ohs.fhir.model.r4b.CommunicationRequest
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class CommunicationRequestPayloadContentSurrogate(
    var contentString: String? = null,
    var _contentString: Element? = null,
    @Serializable(AttachmentSerializer::class) var contentAttachment: Attachment? =
        null,
    @Serializable(ReferenceSerializer::class) var contentReference: Reference? =
        null,
) {


  /**
   * The string value and its companion element are joined back into one string, then Content.from
   * picks the content type. The !! makes a null result throw NullPointerException.
   */
  fun toModel(): CommunicationRequest.Payload.Content {
    return CommunicationRequest.Payload.Content.from(
        dev.ohs.fhir.model.r4b.String.of(
            contentString,
            _contentString,
        ),
        contentAttachment,
        contentReference,
    )!!}

  companion object {
    /**
     * The safe calls leave every field null except the ones for the content type the model holds.
     */
    fun fromModel(model: CommunicationRequest.Payload.Content) =
            CommunicationRequestPayloadContentSurrogate(
        contentString=model.asString()?.value?.value,
        _contentString=model.asString()?.value?.toElement(),
        contentAttachment=model.asAttachment()?.value,
        contentReference=model.asReference()?.value,
    )
  }
}
