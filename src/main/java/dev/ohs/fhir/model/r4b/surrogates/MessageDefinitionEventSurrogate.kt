/*
 * Converts a message definition event between the model and a flat serializable form that holds
 * either a Coding or a URI, with the URI split into its string and element parts.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Coding
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.MessageDefinition
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.CodingSerializer
import kotlinx.serialization.Serializable

@Serializable
data class MessageDefinitionEventSurrogate(
  @Serializable(with = CodingSerializer::class) var eventCoding: Coding? = null,
  var eventUri: String? = null,
  var _eventUri: Element? = null,
) {
  /**
   * The !! turns a null result from Event.from into a NullPointerException.
   */
  fun toModel(): MessageDefinition.Event =
    MessageDefinition.Event.from(
      eventCoding,
      Uri.of(eventUri, _eventUri),
    )!!

  companion object {
    /**
     * When asUri() returns null, eventUri and _eventUri both stay null.
     */
    fun fromModel(model: MessageDefinition.Event) =
      MessageDefinitionEventSurrogate(
        eventCoding = model.asCoding()?.value,
        eventUri = model.asUri()?.value?.value,
        _eventUri = model.asUri()?.value?.toElement(),
      )
  }
}
