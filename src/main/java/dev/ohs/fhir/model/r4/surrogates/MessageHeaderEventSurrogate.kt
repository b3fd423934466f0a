/*
 * Maps the MessageHeader event choice, a Coding or a uri, to a surrogate. The uri is split into a
 * raw string and its Element.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Coding
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.MessageHeader
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.CodingSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class MessageHeaderEventSurrogate(
  @Serializable(with = CodingSerializer::class)
  var eventCoding: Coding? = null,
  var eventUri: String? = null,
  var _eventUri: Element? = null,
) {
  /**
   * Rebuilds the Uri from its two halves and passes both candidates to from. The !! turns a null
   * result into a NullPointerException.
   */
  fun toModel(): MessageHeader.Event =
    MessageHeader.Event.from(
      eventCoding,
      Uri.of(eventUri, _eventUri),
    )!!

  companion object {
    fun fromModel(model: MessageHeader.Event): MessageHeaderEventSurrogate =
      MessageHeaderEventSurrogate(
        eventCoding = model.asCoding()?.value,
        eventUri = model.asUri()?.value?.value,
        _eventUri = model.asUri()?.value?.toElement(),
      )
  }
}
