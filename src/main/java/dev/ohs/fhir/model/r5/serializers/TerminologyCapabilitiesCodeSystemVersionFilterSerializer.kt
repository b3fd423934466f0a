/*
 * Converts TerminologyCapabilities.CodeSystem.Version.Filter to and from any format by going
 * through its surrogate. deserialize reads a surrogate and calls toModel on it, and serialize
 * builds a surrogate with fromModel and writes that instead.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.TerminologyCapabilities
import dev.ohs.fhir.model.r5.surrogates.TerminologyCapabilitiesCodeSystemVersionFilterSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TerminologyCapabilitiesCodeSystemVersionFilterSerializer : KSerializer<TerminologyCapabilities.CodeSystem.Version.Filter> {
  internal val surrogateSerializer by lazy { TerminologyCapabilitiesCodeSystemVersionFilterSurrogate.serializer() }

  /**
   * Lazily wraps the surrogate's descriptor under the serial name "Filter". The element layout
   * therefore stays the surrogate's, and the surrogate serializer is not resolved until this
   * descriptor or one of the methods is first used.
   */
  override val descriptor by lazy { SerialDescriptor("Filter", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TerminologyCapabilities.CodeSystem.Version.Filter =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TerminologyCapabilities.CodeSystem.Version.Filter) {
    surrogateSerializer.serialize(encoder, TerminologyCapabilitiesCodeSystemVersionFilterSurrogate.fromModel(value))
  }
}
