/*
 * Converts Specimen.Processing.Time to and from SpecimenProcessingTimeSurrogate, leaving the
 * field-level encoding and decoding to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Specimen
import dev.ohs.fhir.model.r4.surrogates.SpecimenProcessingTimeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SpecimenProcessingTimeSerializer : KSerializer<Specimen.Processing.Time> {
  internal val surrogateSerializer: KSerializer<SpecimenProcessingTimeSurrogate> by lazy {
    // Initialized once on first use and shared by the descriptor and both methods.
    SpecimenProcessingTimeSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // The serial name is Time, while the elements come from the surrogate descriptor.
    SerialDescriptor("Time", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Specimen.Processing.Time {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Specimen.Processing.Time) {
    val surrogate = SpecimenProcessingTimeSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
