/*
 * Converts a Communication payload content choice to and from a flat serializable form, with one
 * nullable field per variant plus a separate Element field for the string variant.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Attachment
import dev.ohs.fhir.model.r4.Communication
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Reference
import kotlinx.serialization.Serializable

@Serializable
data class CommunicationPayloadContentSurrogate(
  var contentString: String? = null,
  var _contentString: Element? = null,
  var contentAttachment: Attachment? = null,
  var contentReference: Reference? = null
) {
  /**
   * String.of combines the string value with its Element, and the !! makes this throw if from
   * returns null for the given fields.
   */
  fun toModel(): Communication.Payload.Content =
    dev.ohs.fhir.model.r4.String.of(contentString, _contentString).let { contentString ->
      Communication.Payload.Content.from(
        contentString = contentString,
        contentAttachment = contentAttachment,
        contentReference = contentReference
      )!!
    }

  companion object {
    /**
     * Each field is read through a null-safe as call, so any variant whose call returns null
     * leaves its fields null.
     */
    fun fromModel(model: Communication.Payload.Content) =
      CommunicationPayloadContentSurrogate(
        contentString = model.asString()?.value?.value,
        _contentString = model.asString()?.value?.toElement(),
        contentAttachment = model.asAttachment()?.value,
        contentReference = model.asReference()?.value
      )
  }
}
