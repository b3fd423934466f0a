/*
 * Serializes ConceptMap.Source by converting it to and from ConceptMapSourceSurrogate. All reading
 * and writing is left to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ConceptMap
import dev.ohs.fhir.model.r4b.surrogates.ConceptMapSourceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConceptMapSourceSerializer : KSerializer<ConceptMap.Source> {
  internal val surrogateSerializer: KSerializer<ConceptMapSourceSurrogate> by lazy { ConceptMapSourceSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Source", surrogateSerializer.descriptor) }

  /**
   * Decodes straight from the given decoder with no JSON check, so it works in any format the
   * surrogate serializer supports.
   */
  override fun deserialize(decoder: Decoder): ConceptMap.Source = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ConceptMap.Source) {
    surrogateSerializer.serialize(encoder, ConceptMapSourceSurrogate.fromModel(value))
  }
}
