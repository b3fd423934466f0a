/*
 * Serializes Specimen.Processing.Time through SpecimenProcessingTimeSurrogate. The surrogate's
 * generated serializer does all encoding and decoding, with fromModel and toModel on either side.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Specimen
import dev.ohs.fhir.model.r5.surrogates.SpecimenProcessingTimeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SpecimenProcessingTimeSerializer : KSerializer<Specimen.Processing.Time> {
  internal val surrogateSerializer by lazy { SpecimenProcessingTimeSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Time", surrogateSerializer.descriptor) }

  /**
   * There is no JSON cast here, so this serializer runs under any kotlinx format the surrogate
   * supports.
   */
  override fun deserialize(decoder: Decoder): Specimen.Processing.Time =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Specimen.Processing.Time) {
    surrogateSerializer.serialize(encoder, SpecimenProcessingTimeSurrogate.fromModel(value))
  }
}
