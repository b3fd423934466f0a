/*
 * Converts a Communication payload content choice to and from a flat serializable form with one
 * nullable property per variant. toModel rebuilds the choice from the set properties, and
 * fromModel fills only those of the variant the model holds.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Attachment
import dev.ohs.fhir.model.r4b.Communication
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class CommunicationPayloadContentSurrogate(
  // Choice of type: String, Attachment or Reference
  var contentString: String? = null,
  var _contentString: Element? = null,
  var contentAttachment: @Serializable(with = AttachmentSerializer::class) Attachment? = null,
  var contentReference: @Serializable(with = ReferenceSerializer::class) Reference? = null,
) {
  /**
   * The raw string and its _contentString element merge into one String value, and the !! throws
   * if from returns null.
   */
  fun toModel(): Communication.Payload.Content =
    Communication.Payload.Content.from(
      string = dev.ohs.fhir.model.r4b.String.of(contentString, _contentString),
      attachment = contentAttachment,
      reference = contentReference,
    )!!

  companion object {
    /**
     * The String variant splits back into its raw value and its element part.
     */
    fun fromModel(model: Communication.Payload.Content) =
      CommunicationPayloadContentSurrogate(
        contentString = model.asString()?.value?.value,
        _contentString = model.asString()?.value?.toElement(),
        contentAttachment = model.asAttachment()?.value,
        contentReference = model.asReference()?.value,
      )
  }
}
