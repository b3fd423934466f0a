/*
 * Converts Immunization.Performer to ImmunizationPerformerSurrogate with fromModel before writing
 * and back with toModel after reading. The surrogate's generated serializer handles the fields for
 * any format.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Immunization
import dev.ohs.fhir.model.r4.surrogates.ImmunizationPerformerSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImmunizationPerformerSerializer : KSerializer<Immunization.Performer> {
  internal val surrogateSerializer: KSerializer<ImmunizationPerformerSurrogate> by lazy {
    ImmunizationPerformerSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // "Performer" is also the serial name in ImagingStudySeriesPerformerSerializer, so code that
    // keys on serialName alone cannot tell these two apart.
    SerialDescriptor("Performer", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Immunization.Performer {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Immunization.Performer) {
    val surrogate = ImmunizationPerformerSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
