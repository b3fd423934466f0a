/*
 * Handles CompartmentDefinition.VersionAlgorithm by swapping it for
 * CompartmentDefinitionVersionAlgorithmSurrogate, whose generated serializer reads and writes the
 * actual fields; this object adds no JSON handling of its own.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.CompartmentDefinition
import dev.ohs.fhir.model.r5.surrogates.CompartmentDefinitionVersionAlgorithmSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CompartmentDefinitionVersionAlgorithmSerializer : KSerializer<CompartmentDefinition.VersionAlgorithm> {
  /**
   * Kotlin's lazy runs this once, on first use, and by default synchronizes that first call across
   * threads.
   */
  internal val surrogateSerializer by lazy { CompartmentDefinitionVersionAlgorithmSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("VersionAlgorithm", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): CompartmentDefinition.VersionAlgorithm =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CompartmentDefinition.VersionAlgorithm) {
    surrogateSerializer.serialize(encoder, CompartmentDefinitionVersionAlgorithmSurrogate.fromModel(value))
  }
}
