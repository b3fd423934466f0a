/*
 * Serializes Citation.Summary through its surrogate for any kotlinx format. The surrogate
 * serializer reads and writes, and toModel and fromModel convert between the two types.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Citation
import dev.ohs.fhir.model.r4b.surrogates.CitationSummarySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CitationSummarySerializer : KSerializer<Citation.Summary> {
  /**
   * Resolved lazily once; every later call reuses it.
   */
  internal val surrogateSerializer: KSerializer<CitationSummarySurrogate> by lazy { CitationSummarySurrogate.serializer() }

  /**
   * Named Summary but structurally the same as the surrogate descriptor.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Summary", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Citation.Summary = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Citation.Summary) {
    surrogateSerializer.serialize(encoder, CitationSummarySurrogate.fromModel(value))
  }
}
