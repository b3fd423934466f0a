/*
 * Serializes GenomicStudy.Analysis by streaming GenomicStudyAnalysisSurrogate directly, with
 * toModel after decoding and fromModel before encoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.GenomicStudy
import dev.ohs.fhir.model.r5.surrogates.GenomicStudyAnalysisSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object GenomicStudyAnalysisSerializer : KSerializer<GenomicStudy.Analysis> {
  internal val surrogateSerializer by lazy { GenomicStudyAnalysisSurrogate.serializer() }

  /**
   * The serial name is Analysis, but the element names, kinds and count all come from the
   * surrogate's descriptor.
   */
  override val descriptor by lazy { SerialDescriptor("Analysis", surrogateSerializer.descriptor) }

  /**
   * There is no JSON-specific step here, unlike the Input serializer.
   */
  override fun deserialize(decoder: Decoder): GenomicStudy.Analysis =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: GenomicStudy.Analysis) {
    surrogateSerializer.serialize(encoder, GenomicStudyAnalysisSurrogate.fromModel(value))
  }
}
