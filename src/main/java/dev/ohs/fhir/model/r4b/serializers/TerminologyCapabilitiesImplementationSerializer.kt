/*
 * Handles TerminologyCapabilities.Implementation by translating it to
 * TerminologyCapabilitiesImplementationSurrogate. serialize goes from model to surrogate to
 * encoder, and deserialize goes from decoder to surrogate to model. Both directions share the one
 * lazily created surrogate serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.TerminologyCapabilities
import dev.ohs.fhir.model.r4b.surrogates.TerminologyCapabilitiesImplementationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TerminologyCapabilitiesImplementationSerializer : KSerializer<TerminologyCapabilities.Implementation> {
  internal val surrogateSerializer: KSerializer<TerminologyCapabilitiesImplementationSurrogate> by lazy { TerminologyCapabilitiesImplementationSurrogate.serializer() }

  /**
   * Has the same elements and kind as the surrogate's descriptor, renamed to "Implementation", and
   * accessing it first initializes surrogateSerializer.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Implementation", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TerminologyCapabilities.Implementation = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TerminologyCapabilities.Implementation) {
    surrogateSerializer.serialize(encoder, TerminologyCapabilitiesImplementationSurrogate.fromModel(value))
  }
}
