/*
 * Maps Observation.Value to its surrogate for encoding and back for decoding. The surrogate's
 * generated serializer does all the format work.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Observation
import dev.ohs.fhir.model.r4.surrogates.ObservationValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ObservationValueSerializer : KSerializer<Observation.Value> {
  /**
   * Built once, on first access.
   */
  internal val surrogateSerializer: KSerializer<ObservationValueSurrogate> by lazy {
    ObservationValueSurrogate.serializer()
  }

  /**
   * Serial name "Value", with the surrogate's elements.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Value", surrogateSerializer.descriptor)
  }

  /**
   * Any decoder is accepted, and failures are not caught.
   */
  override fun deserialize(decoder: Decoder): Observation.Value {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * fromModel runs first, so a failed conversion writes nothing.
   */
  override fun serialize(encoder: Encoder, value: Observation.Value) {
    val surrogate = ObservationValueSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
