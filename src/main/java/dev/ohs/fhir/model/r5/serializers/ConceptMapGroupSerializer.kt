/*
 * Serializes ConceptMap.Group by converting to and from ConceptMapGroupSurrogate, with the
 * surrogate's generated serializer doing the encoding and decoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ConceptMap
import dev.ohs.fhir.model.r5.surrogates.ConceptMapGroupSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConceptMapGroupSerializer : KSerializer<ConceptMap.Group> {
  /**
   * Fetched lazily on first use, then reused by both methods and by descriptor.
   */
  internal val surrogateSerializer by lazy { ConceptMapGroupSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Group", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ConceptMap.Group =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ConceptMap.Group) {
    surrogateSerializer.serialize(encoder, ConceptMapGroupSurrogate.fromModel(value))
  }
}
