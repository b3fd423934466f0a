/*
 * Maps Coding onto CodingSurrogate for encoding and back again for decoding, with the surrogate's
 * generated serializer doing all the field-level work.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Coding
import dev.ohs.fhir.model.r4.surrogates.CodingSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CodingSerializer : KSerializer<Coding> {
  internal val surrogateSerializer: KSerializer<CodingSurrogate> by lazy {
    CodingSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Coding", surrogateSerializer.descriptor)
  }

  /**
   * There is no format check here, so unlike the JSON-only serializers in this package it runs
   * with whatever decoder the caller passes.
   */
  override fun deserialize(decoder: Decoder): Coding {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Coding) {
    val surrogate = CodingSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
