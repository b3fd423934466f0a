/*
 * Serializes the nested GenomicStudy.Analysis.Device type through
 * GenomicStudyAnalysisDeviceSurrogate. On decode, toModel turns the surrogate into the model, and
 * on encode, fromModel runs first.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.GenomicStudy
import dev.ohs.fhir.model.r5.surrogates.GenomicStudyAnalysisDeviceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object GenomicStudyAnalysisDeviceSerializer : KSerializer<GenomicStudy.Analysis.Device> {
  internal val surrogateSerializer by lazy { GenomicStudyAnalysisDeviceSurrogate.serializer() }

  /**
   * The serial name is the bare Device rather than the nested path, while the element layout comes
   * unchanged from the surrogate descriptor.
   */
  override val descriptor by lazy { SerialDescriptor("Device", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): GenomicStudy.Analysis.Device =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: GenomicStudy.Analysis.Device) {
    surrogateSerializer.serialize(encoder, GenomicStudyAnalysisDeviceSurrogate.fromModel(value))
  }
}
