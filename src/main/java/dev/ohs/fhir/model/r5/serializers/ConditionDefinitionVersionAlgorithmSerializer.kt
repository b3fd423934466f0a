/*
 * Translates ConditionDefinition.VersionAlgorithm to and from its surrogate, so the surrogate's
 * generated serializer defines the encoded layout.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ConditionDefinition
import dev.ohs.fhir.model.r5.surrogates.ConditionDefinitionVersionAlgorithmSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConditionDefinitionVersionAlgorithmSerializer : KSerializer<ConditionDefinition.VersionAlgorithm> {
  internal val surrogateSerializer by lazy { ConditionDefinitionVersionAlgorithmSurrogate.serializer() }

  /**
   * Named "VersionAlgorithm" but otherwise identical to the surrogate's descriptor, and resolved
   * lazily along with surrogateSerializer.
   */
  override val descriptor by lazy { SerialDescriptor("VersionAlgorithm", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ConditionDefinition.VersionAlgorithm =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel runs before any output is written, so a conversion failure leaves the encoder
   * untouched.
   */
  override fun serialize(encoder: Encoder, value: ConditionDefinition.VersionAlgorithm) {
    surrogateSerializer.serialize(encoder, ConditionDefinitionVersionAlgorithmSurrogate.fromModel(value))
  }
}
