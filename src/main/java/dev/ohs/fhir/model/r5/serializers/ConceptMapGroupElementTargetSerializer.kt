/*
 * Maps ConceptMap.Group.Element.Target to ConceptMapGroupElementTargetSurrogate and back,
 * delegating all reading and writing to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ConceptMap
import dev.ohs.fhir.model.r5.surrogates.ConceptMapGroupElementTargetSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConceptMapGroupElementTargetSerializer : KSerializer<ConceptMap.Group.Element.Target> {
  internal val surrogateSerializer by lazy { ConceptMapGroupElementTargetSurrogate.serializer() }

  /**
   * The serial name Target labels the surrogate's layout.
   */
  override val descriptor by lazy { SerialDescriptor("Target", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ConceptMap.Group.Element.Target =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel builds the whole surrogate before the encoder sees anything.
   */
  override fun serialize(encoder: Encoder, value: ConceptMap.Group.Element.Target) {
    surrogateSerializer.serialize(encoder, ConceptMapGroupElementTargetSurrogate.fromModel(value))
  }
}
