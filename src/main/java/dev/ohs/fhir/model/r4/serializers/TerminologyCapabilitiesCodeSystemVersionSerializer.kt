/*
 * Serializes TerminologyCapabilities.CodeSystem.Version by converting to
 * TerminologyCapabilitiesCodeSystemVersionSurrogate with fromModel and back with toModel. The
 * surrogate's generated serializer reads and writes the encoded form for any Encoder or Decoder.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.TerminologyCapabilities
import dev.ohs.fhir.model.r4.surrogates.TerminologyCapabilitiesCodeSystemVersionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TerminologyCapabilitiesCodeSystemVersionSerializer : KSerializer<TerminologyCapabilities.CodeSystem.Version> {
  internal val surrogateSerializer: KSerializer<TerminologyCapabilitiesCodeSystemVersionSurrogate> by lazy {
    TerminologyCapabilitiesCodeSystemVersionSurrogate.serializer()
  }

  /**
   * Renames the surrogate descriptor to Version. It is created lazily, so surrogateSerializer is
   * first built when this is first read.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Version", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): TerminologyCapabilities.CodeSystem.Version {
    // Reading completes in the surrogate serializer before toModel maps the result.
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: TerminologyCapabilities.CodeSystem.Version) {
    val surrogate = TerminologyCapabilitiesCodeSystemVersionSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
