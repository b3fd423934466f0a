/*
 * Serializes ConceptMap.Group by delegating to ConceptMapGroupSurrogate's generated serializer,
 * with toModel and fromModel converting at each end.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ConceptMap
import dev.ohs.fhir.model.r4.surrogates.ConceptMapGroupSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConceptMapGroupSerializer : KSerializer<ConceptMap.Group> {
  internal val surrogateSerializer: KSerializer<ConceptMapGroupSurrogate> by lazy {
    ConceptMapGroupSurrogate.serializer()
  }

  /**
   * Named Group, this descriptor otherwise repeats the surrogate's structure and is built on first
   * access.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Group", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ConceptMap.Group {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ConceptMap.Group) {
    val surrogate = ConceptMapGroupSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
