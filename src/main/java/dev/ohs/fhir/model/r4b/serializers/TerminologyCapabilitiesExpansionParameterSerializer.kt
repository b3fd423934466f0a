/*
 * Serializes TerminologyCapabilities.Expansion.Parameter through a surrogate rather than field by
 * field. fromModel and toModel translate between the model and
 * TerminologyCapabilitiesExpansionParameterSurrogate, and that surrogate's serializer does the
 * actual encoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.TerminologyCapabilities
import dev.ohs.fhir.model.r4b.surrogates.TerminologyCapabilitiesExpansionParameterSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TerminologyCapabilitiesExpansionParameterSerializer : KSerializer<TerminologyCapabilities.Expansion.Parameter> {
  /**
   * Created on first use through lazy, so the surrogate's serializer() is not called when this
   * object is loaded.
   */
  internal val surrogateSerializer: KSerializer<TerminologyCapabilitiesExpansionParameterSurrogate> by lazy { TerminologyCapabilitiesExpansionParameterSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Parameter", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TerminologyCapabilities.Expansion.Parameter = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TerminologyCapabilities.Expansion.Parameter) {
    surrogateSerializer.serialize(encoder, TerminologyCapabilitiesExpansionParameterSurrogate.fromModel(value))
  }
}
