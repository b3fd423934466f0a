/*
 * Serializes ConceptMap.Group.Element through ConceptMapGroupElementSurrogate, converting with
 * fromModel on write and toModel on read, with the generated surrogate serializer encoding the
 * fields.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ConceptMap
import dev.ohs.fhir.model.r4.surrogates.ConceptMapGroupElementSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConceptMapGroupElementSerializer : KSerializer<ConceptMap.Group.Element> {
  internal val surrogateSerializer: KSerializer<ConceptMapGroupElementSurrogate> by lazy {
    ConceptMapGroupElementSurrogate.serializer()
  }

  /**
   * The serial name is the short Element, not the full nested path.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Element", surrogateSerializer.descriptor)
  }

  /**
   * No format check is made, so any decoder is passed through unchanged.
   */
  override fun deserialize(decoder: Decoder): ConceptMap.Group.Element {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ConceptMap.Group.Element) {
    val surrogate = ConceptMapGroupElementSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
