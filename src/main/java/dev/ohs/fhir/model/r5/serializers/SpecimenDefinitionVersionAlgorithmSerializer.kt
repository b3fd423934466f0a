/*
 * Serializes SpecimenDefinition.VersionAlgorithm by converting it to
 * SpecimenDefinitionVersionAlgorithmSurrogate with fromModel and back with toModel. All reading
 * and writing is left to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SpecimenDefinition
import dev.ohs.fhir.model.r5.surrogates.SpecimenDefinitionVersionAlgorithmSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SpecimenDefinitionVersionAlgorithmSerializer : KSerializer<SpecimenDefinition.VersionAlgorithm> {
  internal val surrogateSerializer by lazy { SpecimenDefinitionVersionAlgorithmSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("VersionAlgorithm", surrogateSerializer.descriptor) }

  /**
   * Accepts any Decoder: the surrogate serializer reads the input, and toModel turns the surrogate
   * into the model type.
   */
  override fun deserialize(decoder: Decoder): SpecimenDefinition.VersionAlgorithm =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: SpecimenDefinition.VersionAlgorithm) {
    surrogateSerializer.serialize(encoder, SpecimenDefinitionVersionAlgorithmSurrogate.fromModel(value))
  }
}
