/*
 * Delegates Specimen.Processing.Time serialization to its surrogate, converting with fromModel on
 * the way out and toModel on the way in. The descriptor wraps the surrogate's descriptor under the
 * name "Time".
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Specimen
import dev.ohs.fhir.model.r4b.surrogates.SpecimenProcessingTimeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SpecimenProcessingTimeSerializer : KSerializer<Specimen.Processing.Time> {
  internal val surrogateSerializer: KSerializer<SpecimenProcessingTimeSurrogate> by lazy { SpecimenProcessingTimeSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Time", surrogateSerializer.descriptor) }

  /**
   * Whether decoding succeeds depends entirely on what the surrogate serializer accepts; no extra
   * validation happens here.
   */
  override fun deserialize(decoder: Decoder): Specimen.Processing.Time = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Specimen.Processing.Time) {
    surrogateSerializer.serialize(encoder, SpecimenProcessingTimeSurrogate.fromModel(value))
  }
}
