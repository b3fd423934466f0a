/*
 * Serializes CommunicationRequest.Payload.Content by converting to and from its surrogate with
 * fromModel and toModel, with no JSON-specific handling.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.CommunicationRequest
import dev.ohs.fhir.model.r5.surrogates.CommunicationRequestPayloadContentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CommunicationRequestPayloadContentSerializer : KSerializer<CommunicationRequest.Payload.Content> {
  /**
   * Created once, on first use.
   */
  internal val surrogateSerializer by lazy { CommunicationRequestPayloadContentSurrogate.serializer() }

  /**
   * Serial name Content with the surrogate's element descriptors.
   */
  override val descriptor by lazy { SerialDescriptor("Content", surrogateSerializer.descriptor) }

  /**
   * Input passes to the surrogate serializer unchanged, so its keys must match the surrogate's
   * fields.
   */
  override fun deserialize(decoder: Decoder): CommunicationRequest.Payload.Content =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CommunicationRequest.Payload.Content) {
    surrogateSerializer.serialize(encoder, CommunicationRequestPayloadContentSurrogate.fromModel(value))
  }
}
