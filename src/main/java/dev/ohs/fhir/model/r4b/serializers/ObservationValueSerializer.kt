/*
 * Serializes Observation.Value by converting it to and from ObservationValueSurrogate and
 * delegating all encoding and decoding to that surrogate's serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Observation
import dev.ohs.fhir.model.r4b.surrogates.ObservationValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ObservationValueSerializer : KSerializer<Observation.Value> {
  internal val surrogateSerializer: KSerializer<ObservationValueSurrogate> by lazy { ObservationValueSurrogate.serializer() }

  /**
   * Same structure as the surrogate, exposed under the serial name "Value".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Observation.Value = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Observation.Value) {
    surrogateSerializer.serialize(encoder, ObservationValueSurrogate.fromModel(value))
  }
}
