/*
 * Reads and writes TerminologyCapabilities.CodeSystem through a surrogate, converting with
 * fromModel on output and toModel on input; the surrogate's generated serializer handles the
 * format.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.TerminologyCapabilities
import dev.ohs.fhir.model.r5.surrogates.TerminologyCapabilitiesCodeSystemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TerminologyCapabilitiesCodeSystemSerializer : KSerializer<TerminologyCapabilities.CodeSystem> {
  /**
   * Resolved lazily, so the generated serializer is looked up once, on first use.
   */
  internal val surrogateSerializer by lazy { TerminologyCapabilitiesCodeSystemSurrogate.serializer() }

  /**
   * Names the surrogate's structure "CodeSystem".
   */
  override val descriptor by lazy { SerialDescriptor("CodeSystem", surrogateSerializer.descriptor) }

  /**
   * Any Decoder is accepted; no JSON cast is made.
   */
  override fun deserialize(decoder: Decoder): TerminologyCapabilities.CodeSystem =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TerminologyCapabilities.CodeSystem) {
    surrogateSerializer.serialize(encoder, TerminologyCapabilitiesCodeSystemSurrogate.fromModel(value))
  }
}
