/*
 * Delegates Evidence.VersionAlgorithm to EvidenceVersionAlgorithmSurrogate's generated serializer.
 * fromModel runs before writing and toModel runs after reading, with no JSON-specific step.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Evidence
import dev.ohs.fhir.model.r5.surrogates.EvidenceVersionAlgorithmSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EvidenceVersionAlgorithmSerializer : KSerializer<Evidence.VersionAlgorithm> {
  internal val surrogateSerializer by lazy { EvidenceVersionAlgorithmSurrogate.serializer() }

  /**
   * The surrogate descriptor, renamed to "VersionAlgorithm" and built lazily.
   */
  override val descriptor by lazy { SerialDescriptor("VersionAlgorithm", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Evidence.VersionAlgorithm =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Evidence.VersionAlgorithm) {
    surrogateSerializer.serialize(encoder, EvidenceVersionAlgorithmSurrogate.fromModel(value))
  }
}
