/*
 * Serializes OperationDefinition.VersionAlgorithm by converting it to
 * OperationDefinitionVersionAlgorithmSurrogate and back. The wire format is left to the
 * surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.OperationDefinition
import dev.ohs.fhir.model.r5.surrogates.OperationDefinitionVersionAlgorithmSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OperationDefinitionVersionAlgorithmSerializer : KSerializer<OperationDefinition.VersionAlgorithm> {
  internal val surrogateSerializer by lazy { OperationDefinitionVersionAlgorithmSurrogate.serializer() }

  /**
   * Uses the serial name VersionAlgorithm, shared with
   * ObservationDefinitionVersionAlgorithmSerializer. The fields come from this object's own
   * surrogate descriptor.
   */
  override val descriptor by lazy { SerialDescriptor("VersionAlgorithm", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): OperationDefinition.VersionAlgorithm =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: OperationDefinition.VersionAlgorithm) {
    surrogateSerializer.serialize(encoder, OperationDefinitionVersionAlgorithmSurrogate.fromModel(value))
  }
}
