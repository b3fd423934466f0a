/*
 * Converts TerminologyCapabilities.VersionAlgorithm to and from its surrogate for serialization.
 * Both directions use the same lazily created surrogate serializer, and the descriptor is derived
 * from it.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.TerminologyCapabilities
import dev.ohs.fhir.model.r5.surrogates.TerminologyCapabilitiesVersionAlgorithmSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TerminologyCapabilitiesVersionAlgorithmSerializer : KSerializer<TerminologyCapabilities.VersionAlgorithm> {
  internal val surrogateSerializer by lazy { TerminologyCapabilitiesVersionAlgorithmSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("VersionAlgorithm", surrogateSerializer.descriptor) }

  /**
   * Whatever shape the surrogate accepts is what this reads. The surrogate is decoded first, and
   * toModel then produces the VersionAlgorithm value.
   */
  override fun deserialize(decoder: Decoder): TerminologyCapabilities.VersionAlgorithm =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: TerminologyCapabilities.VersionAlgorithm) {
    surrogateSerializer.serialize(encoder, TerminologyCapabilitiesVersionAlgorithmSurrogate.fromModel(value))
  }
}
