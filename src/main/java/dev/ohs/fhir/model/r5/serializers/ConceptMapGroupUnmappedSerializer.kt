/*
 * Delegates ConceptMap.Group.Unmapped to ConceptMapGroupUnmappedSurrogate: decoding reads a
 * surrogate and calls toModel, and encoding calls fromModel and writes the surrogate.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ConceptMap
import dev.ohs.fhir.model.r5.surrogates.ConceptMapGroupUnmappedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConceptMapGroupUnmappedSerializer : KSerializer<ConceptMap.Group.Unmapped> {
  internal val surrogateSerializer by lazy { ConceptMapGroupUnmappedSurrogate.serializer() }

  /**
   * Named Unmapped and laid out as the surrogate; built on first access.
   */
  override val descriptor by lazy { SerialDescriptor("Unmapped", surrogateSerializer.descriptor) }

  /**
   * Works with any Decoder, since no JsonDecoder cast is made.
   */
  override fun deserialize(decoder: Decoder): ConceptMap.Group.Unmapped =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ConceptMap.Group.Unmapped) {
    surrogateSerializer.serialize(encoder, ConceptMapGroupUnmappedSurrogate.fromModel(value))
  }
}
