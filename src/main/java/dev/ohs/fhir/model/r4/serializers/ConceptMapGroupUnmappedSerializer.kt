/*
 * Serializes ConceptMap.Group.Unmapped via ConceptMapGroupUnmappedSurrogate. Each direction makes
 * one conversion and one call to the generated surrogate serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ConceptMap
import dev.ohs.fhir.model.r4.surrogates.ConceptMapGroupUnmappedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConceptMapGroupUnmappedSerializer : KSerializer<ConceptMap.Group.Unmapped> {
  internal val surrogateSerializer: KSerializer<ConceptMapGroupUnmappedSurrogate> by lazy {
    ConceptMapGroupUnmappedSurrogate.serializer()
  }

  /**
   * The serial name is Unmapped; its element layout is the surrogate's.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Unmapped", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ConceptMap.Group.Unmapped {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * The model is turned into a surrogate first, because the generated serializer only handles the
   * surrogate type.
   */
  override fun serialize(encoder: Encoder, value: ConceptMap.Group.Unmapped) {
    val surrogate = ConceptMapGroupUnmappedSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
