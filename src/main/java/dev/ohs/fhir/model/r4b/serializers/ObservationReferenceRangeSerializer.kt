/*
 * Serializes Observation.ReferenceRange through ObservationReferenceRangeSurrogate, leaving the
 * element layout to the surrogate's serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Observation
import dev.ohs.fhir.model.r4b.surrogates.ObservationReferenceRangeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ObservationReferenceRangeSerializer : KSerializer<Observation.ReferenceRange> {
  internal val surrogateSerializer: KSerializer<ObservationReferenceRangeSurrogate> by lazy { ObservationReferenceRangeSurrogate.serializer() }

  /**
   * Reuses the surrogate's descriptor renamed to "ReferenceRange". Because it is lazy,
   * surrogateSerializer is resolved only when a descriptor or a conversion is first needed.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("ReferenceRange", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Observation.ReferenceRange = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Observation.ReferenceRange) {
    surrogateSerializer.serialize(encoder, ObservationReferenceRangeSurrogate.fromModel(value))
  }
}
