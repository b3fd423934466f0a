/*
 * Converts TerminologyCapabilities.CodeSystem to and from
 * TerminologyCapabilitiesCodeSystemSurrogate. The reading and writing of fields is left to the
 * surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.TerminologyCapabilities
import dev.ohs.fhir.model.r4b.surrogates.TerminologyCapabilitiesCodeSystemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TerminologyCapabilitiesCodeSystemSerializer : KSerializer<TerminologyCapabilities.CodeSystem> {
  internal val surrogateSerializer: KSerializer<TerminologyCapabilitiesCodeSystemSurrogate> by lazy { TerminologyCapabilitiesCodeSystemSurrogate.serializer() }

  /**
   * The serial name CodeSystem is given the surrogate descriptor's elements. It is lazy because it
   * reads surrogateSerializer.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("CodeSystem", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TerminologyCapabilities.CodeSystem = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TerminologyCapabilities.CodeSystem) {
    // Exceptions from fromModel or from the surrogate encode reach the caller.
    surrogateSerializer.serialize(encoder, TerminologyCapabilitiesCodeSystemSurrogate.fromModel(value))
  }
}
