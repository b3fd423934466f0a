/*
 * Serializes GraphDefinition.VersionAlgorithm via GraphDefinitionVersionAlgorithmSurrogate,
 * streaming the surrogate directly and converting with toModel and fromModel at either end.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.GraphDefinition
import dev.ohs.fhir.model.r5.surrogates.GraphDefinitionVersionAlgorithmSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object GraphDefinitionVersionAlgorithmSerializer : KSerializer<GraphDefinition.VersionAlgorithm> {
  internal val surrogateSerializer by lazy { GraphDefinitionVersionAlgorithmSurrogate.serializer() }

  /**
   * The descriptor is named VersionAlgorithm and uses the surrogate's descriptor unchanged.
   * Reading this property first forces surrogateSerializer to initialize.
   */
  override val descriptor by lazy { SerialDescriptor("VersionAlgorithm", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): GraphDefinition.VersionAlgorithm =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel runs before any output is produced.
   */
  override fun serialize(encoder: Encoder, value: GraphDefinition.VersionAlgorithm) {
    surrogateSerializer.serialize(encoder, GraphDefinitionVersionAlgorithmSurrogate.fromModel(value))
  }
}
