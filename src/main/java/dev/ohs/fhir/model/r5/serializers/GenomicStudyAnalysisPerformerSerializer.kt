/*
 * Reads and writes GenomicStudy.Analysis.Performer by way of
 * GenomicStudyAnalysisPerformerSurrogate, whose generated serializer does the format work on
 * whatever decoder or encoder is passed.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.GenomicStudy
import dev.ohs.fhir.model.r5.surrogates.GenomicStudyAnalysisPerformerSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object GenomicStudyAnalysisPerformerSerializer : KSerializer<GenomicStudy.Analysis.Performer> {
  internal val surrogateSerializer by lazy { GenomicStudyAnalysisPerformerSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Performer", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): GenomicStudy.Analysis.Performer =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel builds the surrogate first, and the encoder sees only the surrogate, so output
   * fields follow the surrogate's properties.
   */
  override fun serialize(encoder: Encoder, value: GenomicStudy.Analysis.Performer) {
    surrogateSerializer.serialize(encoder, GenomicStudyAnalysisPerformerSurrogate.fromModel(value))
  }
}
