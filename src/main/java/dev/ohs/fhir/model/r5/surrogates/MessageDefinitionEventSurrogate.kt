/*
 * Converts MessageDefinition.Event, a choice between a Coding and a Uri, to and from a flat
 * serializable shape with one property per alternative, as FHIR JSON names choice elements. The
 * Uri alternative is split into its text and an underscore twin holding its Element.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.MessageDefinition
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class MessageDefinitionEventSurrogate(
  @Serializable(with = CodingSerializer::class) var eventCoding: Coding? = null,
  var eventUri: String? = null,
  var _eventUri: Element? = null,
) {
  /**
   * Both alternatives go to Event.from. The !! makes any null result throw NullPointerException
   * rather than return a missing event.
   */
  fun toModel(): MessageDefinition.Event =
    MessageDefinition.Event.from(
      eventCoding,
      Uri.of(eventUri, _eventUri),
    )!!

  companion object {
    /**
     * Each as-accessor is read separately. One that returns null leaves its fields null, so only
     * the alternative the model holds is filled.
     */
    fun fromModel(model: MessageDefinition.Event): MessageDefinitionEventSurrogate =
      MessageDefinitionEventSurrogate(
        eventCoding = model.asCoding()?.value,
        eventUri = model.asUri()?.value?.value,
        _eventUri = model.asUri()?.value?.toElement(),
      )
  }
}
