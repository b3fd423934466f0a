/*
 * Delegates ConceptMap.TargetScope to ConceptMapTargetScopeSurrogate and its generated serializer,
 * using toModel after decoding and fromModel before encoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ConceptMap
import dev.ohs.fhir.model.r5.surrogates.ConceptMapTargetScopeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConceptMapTargetScopeSerializer : KSerializer<ConceptMap.TargetScope> {
  /**
   * Initialized once on first use; later calls reuse the same serializer.
   */
  internal val surrogateSerializer by lazy { ConceptMapTargetScopeSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("TargetScope", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ConceptMap.TargetScope =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Encoding goes straight to the surrogate serializer with the encoder as passed in.
   */
  override fun serialize(encoder: Encoder, value: ConceptMap.TargetScope) {
    surrogateSerializer.serialize(encoder, ConceptMapTargetScopeSurrogate.fromModel(value))
  }
}
