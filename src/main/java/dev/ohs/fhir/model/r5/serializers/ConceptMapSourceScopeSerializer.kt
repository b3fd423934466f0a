/*
 * Serializes ConceptMap.SourceScope by converting it to ConceptMapSourceScopeSurrogate and back,
 * leaving the actual reading and writing to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ConceptMap
import dev.ohs.fhir.model.r5.surrogates.ConceptMapSourceScopeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConceptMapSourceScopeSerializer : KSerializer<ConceptMap.SourceScope> {
  internal val surrogateSerializer by lazy { ConceptMapSourceScopeSurrogate.serializer() }

  /**
   * Serial name SourceScope over the surrogate's elements, created on first request.
   */
  override val descriptor by lazy { SerialDescriptor("SourceScope", surrogateSerializer.descriptor) }

  /**
   * The decoder is used as given, with no JSON cast.
   */
  override fun deserialize(decoder: Decoder): ConceptMap.SourceScope =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ConceptMap.SourceScope) {
    surrogateSerializer.serialize(encoder, ConceptMapSourceScopeSurrogate.fromModel(value))
  }
}
