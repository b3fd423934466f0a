/*
 * Serializes TerminologyCapabilities.CodeSystem.Version.Filter by way of
 * TerminologyCapabilitiesCodeSystemVersionFilterSurrogate. The model is turned into the surrogate
 * with fromModel before encoding, and the decoded surrogate becomes the model again through
 * toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.TerminologyCapabilities
import dev.ohs.fhir.model.r4b.surrogates.TerminologyCapabilitiesCodeSystemVersionFilterSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TerminologyCapabilitiesCodeSystemVersionFilterSerializer : KSerializer<TerminologyCapabilities.CodeSystem.Version.Filter> {
  /**
   * Held lazily and shared by the descriptor and both methods.
   */
  internal val surrogateSerializer: KSerializer<TerminologyCapabilitiesCodeSystemVersionFilterSurrogate> by lazy { TerminologyCapabilitiesCodeSystemVersionFilterSurrogate.serializer() }

  /**
   * Only the last name, Filter, becomes the serial name. The elements come from the surrogate
   * descriptor.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Filter", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TerminologyCapabilities.CodeSystem.Version.Filter = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TerminologyCapabilities.CodeSystem.Version.Filter) {
    surrogateSerializer.serialize(encoder, TerminologyCapabilitiesCodeSystemVersionFilterSurrogate.fromModel(value))
  }
}
