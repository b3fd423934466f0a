/*
 * Lets TerminologyCapabilities.Expansion.Parameter be serialized through
 * TerminologyCapabilitiesExpansionParameterSurrogate. fromModel and toModel do the translation,
 * and the surrogate's generated serializer handles the format directly on the caller's encoder and
 * decoder.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.TerminologyCapabilities
import dev.ohs.fhir.model.r4.surrogates.TerminologyCapabilitiesExpansionParameterSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TerminologyCapabilitiesExpansionParameterSerializer : KSerializer<TerminologyCapabilities.Expansion.Parameter> {
  internal val surrogateSerializer: KSerializer<TerminologyCapabilitiesExpansionParameterSurrogate> by lazy {
    TerminologyCapabilitiesExpansionParameterSurrogate.serializer()
  }

  /**
   * Uses the serial name Parameter with the surrogate's element layout; no JSON reshaping is
   * applied to this type here.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Parameter", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): TerminologyCapabilities.Expansion.Parameter {
    // Any decoding failure surfaces from the surrogate serializer before toModel is reached.
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: TerminologyCapabilities.Expansion.Parameter) {
    val surrogate = TerminologyCapabilitiesExpansionParameterSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
