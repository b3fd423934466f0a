/*
 * Serializes ConceptMap.VersionAlgorithm through ConceptMapVersionAlgorithmSurrogate. Decoding
 * reads a surrogate and converts it with toModel, and encoding converts with fromModel and writes
 * the surrogate.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ConceptMap
import dev.ohs.fhir.model.r5.surrogates.ConceptMapVersionAlgorithmSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConceptMapVersionAlgorithmSerializer : KSerializer<ConceptMap.VersionAlgorithm> {
  internal val surrogateSerializer by lazy { ConceptMapVersionAlgorithmSurrogate.serializer() }

  /**
   * Serial name VersionAlgorithm over the surrogate's elements, the same name the
   * CompartmentDefinition version algorithm serializer uses.
   */
  override val descriptor by lazy { SerialDescriptor("VersionAlgorithm", surrogateSerializer.descriptor) }

  /**
   * No conversion to a JSON tree happens here.
   */
  override fun deserialize(decoder: Decoder): ConceptMap.VersionAlgorithm =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ConceptMap.VersionAlgorithm) {
    surrogateSerializer.serialize(encoder, ConceptMapVersionAlgorithmSurrogate.fromModel(value))
  }
}
