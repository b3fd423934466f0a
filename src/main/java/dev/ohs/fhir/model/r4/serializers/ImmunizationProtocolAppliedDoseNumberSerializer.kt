/*
 * Converts Immunization.ProtocolApplied.DoseNumber to
 * ImmunizationProtocolAppliedDoseNumberSurrogate and back, with the surrogate's generated
 * serializer doing the actual encoding and decoding. The "doseNumber" key is reshaped one level up
 * by ImmunizationProtocolAppliedSerializer, which passes that name to FhirJsonTransformer; this
 * object leaves keys alone.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Immunization
import dev.ohs.fhir.model.r4.surrogates.ImmunizationProtocolAppliedDoseNumberSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImmunizationProtocolAppliedDoseNumberSerializer : KSerializer<Immunization.ProtocolApplied.DoseNumber> {
  internal val surrogateSerializer: KSerializer<ImmunizationProtocolAppliedDoseNumberSurrogate> by lazy {
    ImmunizationProtocolAppliedDoseNumberSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("DoseNumber", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Immunization.ProtocolApplied.DoseNumber {
    val surrogate = surrogateSerializer.deserialize(decoder)
    // toModel runs only after the surrogate decoder returns, so a decoding failure never reaches
    // it.
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Immunization.ProtocolApplied.DoseNumber) {
    val surrogate = ImmunizationProtocolAppliedDoseNumberSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
