/*
 * Converts a MessageHeader event choice to and from a flat serializable shape, with one field for
 * a coding and a value/element pair for a canonical.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.MessageHeader
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class MessageHeaderEventSurrogate(
  @Serializable(CodingSerializer::class) var eventCoding: Coding? = null,
  var eventCanonical: String? = null,
  var _eventCanonical: Element? = null,
) {
  fun toModel(): MessageHeader.Event {
    // The `!!` throws a NullPointerException whenever `from` returns null for the given fields.
    return MessageHeader.Event.from(eventCoding, Canonical.of(eventCanonical, _eventCanonical))!!
  }

  companion object {
    /**
     * The canonical is split into its string value and its element data, matching the field pair
     * that toModel joins again.
     */
    fun fromModel(model: MessageHeader.Event): MessageHeaderEventSurrogate {
      return MessageHeaderEventSurrogate(
        model.asCoding()?.value,
        model.asCanonical()?.value?.value,
        model.asCanonical()?.value?.toElement(),
      )
    }
  }
}
