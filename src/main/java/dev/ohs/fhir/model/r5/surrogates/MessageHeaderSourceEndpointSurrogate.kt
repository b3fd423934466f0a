/*
 * Converts the either-URL-or-Reference MessageHeader.Source.Endpoint to and from a flat
 * serializable form with one nullable field per alternative, splitting a URL into its string and
 * an Element under an underscore name.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.MessageHeader
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Url
import kotlinx.serialization.Serializable

@Serializable
internal data class MessageHeaderSourceEndpointSurrogate(
  var endpointUrl: String? = null,
  var _endpointUrl: Element? = null,
  var endpointReference: Reference? = null,
) {
  companion object {
    /**
     * Only the alternative the model holds is filled; the other fields stay null.
     */
    fun fromModel(
      model: MessageHeader.Source.Endpoint,
    ): MessageHeaderSourceEndpointSurrogate = MessageHeaderSourceEndpointSurrogate(
      endpointUrl = model.asUrl()?.let { it.value?.value },
      _endpointUrl = model.asUrl()?.let { it.value?.toElement() },
      endpointReference = model.asReference()?.value,
    )
  }

  /**
   * The !! throws if from returns null.
   */
  fun toModel(): MessageHeader.Source.Endpoint = MessageHeader.Source.Endpoint.from(
    Url.of(endpointUrl, _endpointUrl),
    endpointReference,
  )!!
}
