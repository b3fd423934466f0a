/*
 * Round-trips Citation.Classification through its surrogate for any format. The surrogate
 * serializer handles the encoding and toModel or fromModel handles the conversion, with no
 * resourceType handling and no JSON-only handling.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Citation
import dev.ohs.fhir.model.r4b.surrogates.CitationClassificationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CitationClassificationSerializer : KSerializer<Citation.Classification> {
  internal val surrogateSerializer: KSerializer<CitationClassificationSurrogate> by lazy { CitationClassificationSurrogate.serializer() }

  /**
   * Exposes the surrogate's element list under the name Classification.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Classification", surrogateSerializer.descriptor) }

  /**
   * If decoding the surrogate fails, the method stops before toModel is called.
   */
  override fun deserialize(decoder: Decoder): Citation.Classification = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Citation.Classification) {
    surrogateSerializer.serialize(encoder, CitationClassificationSurrogate.fromModel(value))
  }
}
