/*
 * Round-trips Immunization.ProtocolApplied.DoseNumber through its surrogate. Every encode and
 * decode step is delegated to the surrogate's generated serializer, with fromModel and toModel
 * doing the conversion.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Immunization
import dev.ohs.fhir.model.r4b.surrogates.ImmunizationProtocolAppliedDoseNumberSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImmunizationProtocolAppliedDoseNumberSerializer : KSerializer<Immunization.ProtocolApplied.DoseNumber> {
  internal val surrogateSerializer: KSerializer<ImmunizationProtocolAppliedDoseNumberSurrogate> by lazy { ImmunizationProtocolAppliedDoseNumberSurrogate.serializer() }

  /**
   * Wraps the surrogate's descriptor under the name DoseNumber, so schema consumers see the
   * surrogate's elements under this type's name. The wrapper is built only once, on first read.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("DoseNumber", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Immunization.ProtocolApplied.DoseNumber = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Immunization.ProtocolApplied.DoseNumber) {
    surrogateSerializer.serialize(encoder, ImmunizationProtocolAppliedDoseNumberSurrogate.fromModel(value))
  }
}
