/*
 * Reads and writes the TerminologyCapabilities resource through TerminologyCapabilitiesSurrogate.
 * fromModel and toModel do the translation, and the surrogate's generated serializer does the
 * encoding for any Encoder or Decoder.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.TerminologyCapabilities
import dev.ohs.fhir.model.r4.surrogates.TerminologyCapabilitiesSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TerminologyCapabilitiesSerializer : KSerializer<TerminologyCapabilities> {
  internal val surrogateSerializer: KSerializer<TerminologyCapabilitiesSurrogate> by lazy {
    TerminologyCapabilitiesSurrogate.serializer()
  }

  /**
   * Exposes the surrogate's element layout under the serial name TerminologyCapabilities.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("TerminologyCapabilities", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): TerminologyCapabilities {
    // The result is whatever toModel builds from the fully decoded surrogate.
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: TerminologyCapabilities) {
    val surrogate = TerminologyCapabilitiesSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
