/*
 * Converts ChargeItemDefinition.VersionAlgorithm to and from serialized form through its
 * surrogate, whose generated serializer handles the fields.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ChargeItemDefinition
import dev.ohs.fhir.model.r5.surrogates.ChargeItemDefinitionVersionAlgorithmSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ChargeItemDefinitionVersionAlgorithmSerializer : KSerializer<ChargeItemDefinition.VersionAlgorithm> {
  internal val surrogateSerializer by lazy { ChargeItemDefinitionVersionAlgorithmSurrogate.serializer() }

  /**
   * Shares the serial name "VersionAlgorithm" with the descriptor in
   * CapabilityStatementVersionAlgorithmSerializer but takes its layout from this surrogate.
   */
  override val descriptor by lazy { SerialDescriptor("VersionAlgorithm", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ChargeItemDefinition.VersionAlgorithm =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ChargeItemDefinition.VersionAlgorithm) {
    surrogateSerializer.serialize(encoder, ChargeItemDefinitionVersionAlgorithmSurrogate.fromModel(value))
  }
}
