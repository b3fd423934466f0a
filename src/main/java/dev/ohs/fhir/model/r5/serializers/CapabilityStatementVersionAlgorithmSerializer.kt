/*
 * Handles CapabilityStatement.VersionAlgorithm through its surrogate. The surrogate's generated
 * serializer reads and writes the fields, while toModel and fromModel translate between surrogate
 * and model.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.CapabilityStatement
import dev.ohs.fhir.model.r5.surrogates.CapabilityStatementVersionAlgorithmSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CapabilityStatementVersionAlgorithmSerializer : KSerializer<CapabilityStatement.VersionAlgorithm> {
  internal val surrogateSerializer by lazy { CapabilityStatementVersionAlgorithmSurrogate.serializer() }

  /**
   * The serial name "VersionAlgorithm" is also used by
   * ChargeItemDefinitionVersionAlgorithmSerializer; each descriptor takes its layout from its own
   * surrogate.
   */
  override val descriptor by lazy { SerialDescriptor("VersionAlgorithm", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): CapabilityStatement.VersionAlgorithm =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CapabilityStatement.VersionAlgorithm) {
    surrogateSerializer.serialize(encoder, CapabilityStatementVersionAlgorithmSurrogate.fromModel(value))
  }
}
