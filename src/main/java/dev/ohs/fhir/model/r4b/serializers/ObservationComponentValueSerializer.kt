/*
 * Serializes Observation.Component.Value by converting it to and from
 * ObservationComponentValueSurrogate, then letting the surrogate's own serializer do all reading
 * and writing, with no format-specific handling.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Observation
import dev.ohs.fhir.model.r4b.surrogates.ObservationComponentValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ObservationComponentValueSerializer : KSerializer<Observation.Component.Value> {
  /**
   * Built on first access rather than when the object initializes. The descriptor and both
   * conversion methods all use this one instance.
   */
  internal val surrogateSerializer: KSerializer<ObservationComponentValueSurrogate> by lazy { ObservationComponentValueSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Observation.Component.Value = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Observation.Component.Value) {
    surrogateSerializer.serialize(encoder, ObservationComponentValueSurrogate.fromModel(value))
  }
}
