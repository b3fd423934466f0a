/*
 * Holds the choice-typed event of a MessageHeader as alternative fields: eventCoding, or eventUri
 * with its _eventUri Element. It rebuilds the model value from them through
 * MessageHeader.Event.from.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Coding
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.MessageHeader
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

@Serializable
data class MessageHeaderEventSurrogate(
  var eventCoding: Coding? = null,
  var eventUri: String? = null,
  var _eventUri: Element? = null,
) {
  /**
   * The !! throws NullPointerException when MessageHeader.Event.from returns null for the pair
   * given.
   */
  fun toModel(): MessageHeader.Event = MessageHeader.Event.from(
    eventCoding,
    Uri.of(eventUri, _eventUri),
  )!!

  companion object {
    /**
     * eventCoding comes from asCoding and both URI fields from asUri, so each field is null
     * whenever its accessor returns null.
     */
    fun fromModel(model: MessageHeader.Event): MessageHeaderEventSurrogate = MessageHeaderEventSurrogate(
      eventCoding = model.asCoding()?.value,
      eventUri = model.asUri()?.value?.value,
      _eventUri = model.asUri()?.value?.toElement(),
    )
  }
}
