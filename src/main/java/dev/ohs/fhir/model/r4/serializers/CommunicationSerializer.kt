/*
 * Serializes Communication by converting it to CommunicationSurrogate with fromModel and back with
 * toModel, leaving field encoding to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Communication
import dev.ohs.fhir.model.r4.surrogates.CommunicationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CommunicationSerializer : KSerializer<Communication> {
  internal val surrogateSerializer: KSerializer<CommunicationSurrogate> by lazy {
    CommunicationSurrogate.serializer()
  }

  /**
   * The descriptor is lazy because it reads the lazy surrogate serializer's descriptor, and it is
   * named Communication.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Communication", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Communication {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Communication) {
    val surrogate = CommunicationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
