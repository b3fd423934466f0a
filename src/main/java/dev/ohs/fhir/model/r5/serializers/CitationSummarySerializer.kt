/*
 * Serializes Citation.Summary via CitationSummarySurrogate for any format: the surrogate's
 * serializer reads or writes the data, and toModel or fromModel converts it.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Citation
import dev.ohs.fhir.model.r5.surrogates.CitationSummarySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CitationSummarySerializer : KSerializer<Citation.Summary> {
  /**
   * Created on first access, then shared.
   */
  internal val surrogateSerializer by lazy { CitationSummarySurrogate.serializer() }

  /**
   * Keeps the surrogate layout and reports the serial name "Summary".
   */
  override val descriptor by lazy { SerialDescriptor("Summary", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Citation.Summary =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Citation.Summary) {
    surrogateSerializer.serialize(encoder, CitationSummarySurrogate.fromModel(value))
  }
}
