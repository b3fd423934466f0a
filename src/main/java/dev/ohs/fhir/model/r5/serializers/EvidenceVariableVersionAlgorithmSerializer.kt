/*
 * Converts EvidenceVariable.VersionAlgorithm through EvidenceVariableVersionAlgorithmSurrogate.
 * serialize calls fromModel and then the surrogate serializer. deserialize decodes the surrogate
 * and calls toModel. Any format is accepted.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.EvidenceVariable
import dev.ohs.fhir.model.r5.surrogates.EvidenceVariableVersionAlgorithmSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EvidenceVariableVersionAlgorithmSerializer : KSerializer<EvidenceVariable.VersionAlgorithm> {
  internal val surrogateSerializer by lazy { EvidenceVariableVersionAlgorithmSurrogate.serializer() }

  /**
   * Reuses the surrogate's layout under the serial name "VersionAlgorithm".
   */
  override val descriptor by lazy { SerialDescriptor("VersionAlgorithm", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): EvidenceVariable.VersionAlgorithm =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: EvidenceVariable.VersionAlgorithm) {
    surrogateSerializer.serialize(encoder, EvidenceVariableVersionAlgorithmSurrogate.fromModel(value))
  }
}
