/*
 * Serializes RequestGroup through RequestGroupSurrogate. fromModel runs before encoding and
 * toModel after decoding, with no format restriction.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.RequestGroup
import dev.ohs.fhir.model.r4b.surrogates.RequestGroupSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RequestGroupSerializer : KSerializer<RequestGroup> {
  internal val surrogateSerializer: KSerializer<RequestGroupSurrogate> by lazy { RequestGroupSurrogate.serializer() }

  /**
   * Serial name "RequestGroup" over the surrogate descriptor, created on first access.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("RequestGroup", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): RequestGroup = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: RequestGroup) {
    surrogateSerializer.serialize(encoder, RequestGroupSurrogate.fromModel(value))
  }
}
