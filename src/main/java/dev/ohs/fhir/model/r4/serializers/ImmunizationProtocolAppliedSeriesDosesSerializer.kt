/*
 * Maps Immunization.ProtocolApplied.SeriesDoses to ImmunizationProtocolAppliedSeriesDosesSurrogate
 * and back, letting the surrogate's generated serializer encode and decode it. The "seriesDoses"
 * key is reshaped by ImmunizationProtocolAppliedSerializer over the whole ProtocolApplied object,
 * not here, so this object accepts any Encoder or Decoder.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Immunization
import dev.ohs.fhir.model.r4.surrogates.ImmunizationProtocolAppliedSeriesDosesSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImmunizationProtocolAppliedSeriesDosesSerializer : KSerializer<Immunization.ProtocolApplied.SeriesDoses> {
  internal val surrogateSerializer: KSerializer<ImmunizationProtocolAppliedSeriesDosesSurrogate> by lazy {
    ImmunizationProtocolAppliedSeriesDosesSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Pairs the serial name "SeriesDoses" with the surrogate's elements, built lazily on first
    // access.
    SerialDescriptor("SeriesDoses", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Immunization.ProtocolApplied.SeriesDoses {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Immunization.ProtocolApplied.SeriesDoses) {
    val surrogate = ImmunizationProtocolAppliedSeriesDosesSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
