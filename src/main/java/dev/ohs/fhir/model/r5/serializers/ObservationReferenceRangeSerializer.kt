/*
 * Converts Observation.ReferenceRange to and from ObservationReferenceRangeSurrogate and leaves
 * the wire format entirely to that surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Observation
import dev.ohs.fhir.model.r5.surrogates.ObservationReferenceRangeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ObservationReferenceRangeSerializer : KSerializer<Observation.ReferenceRange> {
  internal val surrogateSerializer by lazy { ObservationReferenceRangeSurrogate.serializer() }

  /**
   * Keeps the surrogate's element layout but reports the serial name ReferenceRange, so the
   * descriptor lists the surrogate's fields under the model's name.
   */
  override val descriptor by lazy { SerialDescriptor("ReferenceRange", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Observation.ReferenceRange =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Observation.ReferenceRange) {
    surrogateSerializer.serialize(encoder, ObservationReferenceRangeSurrogate.fromModel(value))
  }
}
