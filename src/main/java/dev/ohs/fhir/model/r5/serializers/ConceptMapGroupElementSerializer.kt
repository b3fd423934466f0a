/*
 * Delegates ConceptMap.Group.Element to ConceptMapGroupElementSurrogate and its generated
 * serializer, with toModel after reading and fromModel before writing.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ConceptMap
import dev.ohs.fhir.model.r5.surrogates.ConceptMapGroupElementSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConceptMapGroupElementSerializer : KSerializer<ConceptMap.Group.Element> {
  internal val surrogateSerializer by lazy { ConceptMapGroupElementSurrogate.serializer() }

  /**
   * Only the serial name Element differs from the surrogate descriptor; its elements are taken as
   * they are.
   */
  override val descriptor by lazy { SerialDescriptor("Element", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ConceptMap.Group.Element =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ConceptMap.Group.Element) {
    surrogateSerializer.serialize(encoder, ConceptMapGroupElementSurrogate.fromModel(value))
  }
}
