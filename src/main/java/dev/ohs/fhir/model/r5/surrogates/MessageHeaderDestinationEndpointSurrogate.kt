package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.MessageHeader
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Url
import kotlinx.serialization.Serializable

@Serializable
internal data class MessageHeaderDestinationEndpointSurrogate(
  /**
   * The URL for the actual message destination endpoint. The local part of the url identifies the element-id of the actual intended destination application within the set of applications identified by the endpoint. For example, if a message was intended for the laboratory application within application "mllp://example.org", the endpoint element would be present and the URI would be "mllp://example.org#lab".
   */
  var endpointUrl: String? = null,
  var _endpointUrl: Element? = null,
  /**
   * A reference to the actual message destination endpoint; this element will be present if a specific endpoint was known when the message was sent, for example, when a response from a healthcare application is sent to a queue for a "well-known" sender to collect. If a specific endpoint is not known, the destination still defined using elements earlier in the destination element.
   */
  var endpointReference: Reference? = null,
) {
  /**
   * The !! turns a null result from from() into a NullPointerException, so decoding fails instead
   * of yielding a missing endpoint.
   */
  fun toModel(): MessageHeader.Destination.Endpoint =
    MessageHeader.Destination.Endpoint.from(
      Url.of(endpointUrl, _endpointUrl),
      endpointReference,
    )!!

  companion object {
    fun fromModel(model: MessageHeader.Destination.Endpoint): MessageHeaderDestinationEndpointSurrogate =
      with(model) {
        // The URL is split in two: the plain string goes to endpointUrl and its element data to
        // _endpointUrl, following the FHIR JSON layout for primitives. If an accessor returns
        // null, its fields stay null.
        MessageHeaderDestinationEndpointSurrogate(
          endpointUrl = this.asUrl()?.value?.value,
          _endpointUrl = this.asUrl()?.value?.toElement(),
          endpointReference = this.asReference()?.value,
        )
      }
  }
}
