/*
 * Handles GenomicStudy.Analysis.Input.GeneratedBy by round-tripping through
 * GenomicStudyAnalysisInputGeneratedBySurrogate. The surrogate serializer reads or writes directly
 * on the given decoder or encoder, so no JSON tree is built.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.GenomicStudy
import dev.ohs.fhir.model.r5.surrogates.GenomicStudyAnalysisInputGeneratedBySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object GenomicStudyAnalysisInputGeneratedBySerializer : KSerializer<GenomicStudy.Analysis.Input.GeneratedBy> {
  internal val surrogateSerializer by lazy { GenomicStudyAnalysisInputGeneratedBySurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("GeneratedBy", surrogateSerializer.descriptor) }

  /**
   * toModel sees only a fully decoded surrogate, so any decoding error comes from the surrogate
   * serializer before a model is built.
   */
  override fun deserialize(decoder: Decoder): GenomicStudy.Analysis.Input.GeneratedBy =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: GenomicStudy.Analysis.Input.GeneratedBy) {
    surrogateSerializer.serialize(encoder, GenomicStudyAnalysisInputGeneratedBySurrogate.fromModel(value))
  }
}
