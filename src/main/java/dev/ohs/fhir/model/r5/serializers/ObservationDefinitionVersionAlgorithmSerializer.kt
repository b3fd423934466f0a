/*
 * Serializes ObservationDefinition.VersionAlgorithm by converting it to and from its surrogate.
 * The encoder or decoder goes unchanged to the surrogate's generated serializer, with no JSON-only
 * check.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ObservationDefinition
import dev.ohs.fhir.model.r5.surrogates.ObservationDefinitionVersionAlgorithmSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ObservationDefinitionVersionAlgorithmSerializer : KSerializer<ObservationDefinition.VersionAlgorithm> {
  internal val surrogateSerializer by lazy { ObservationDefinitionVersionAlgorithmSurrogate.serializer() }

  /**
   * Reuses the surrogate's descriptor under the name VersionAlgorithm, which is the same name
   * OperationDefinitionVersionAlgorithmSerializer uses.
   */
  override val descriptor by lazy { SerialDescriptor("VersionAlgorithm", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ObservationDefinition.VersionAlgorithm =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ObservationDefinition.VersionAlgorithm) {
    surrogateSerializer.serialize(encoder, ObservationDefinitionVersionAlgorithmSurrogate.fromModel(value))
  }
}
