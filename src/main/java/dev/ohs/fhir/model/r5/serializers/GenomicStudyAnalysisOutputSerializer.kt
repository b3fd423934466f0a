/*
 * Delegates GenomicStudy.Analysis.Output serialization to GenomicStudyAnalysisOutputSurrogate,
 * converting with fromModel on the way out and toModel on the way in.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.GenomicStudy
import dev.ohs.fhir.model.r5.surrogates.GenomicStudyAnalysisOutputSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object GenomicStudyAnalysisOutputSerializer : KSerializer<GenomicStudy.Analysis.Output> {
  /**
   * This is resolved lazily and shared by descriptor, deserialize and serialize, so all three use
   * one cached surrogate serializer instance.
   */
  internal val surrogateSerializer by lazy { GenomicStudyAnalysisOutputSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Output", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): GenomicStudy.Analysis.Output =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: GenomicStudy.Analysis.Output) {
    surrogateSerializer.serialize(encoder, GenomicStudyAnalysisOutputSurrogate.fromModel(value))
  }
}
