/*
 * Serializes MeasureReport.Group.Stratifier by way of MeasureReportGroupStratifierSurrogate.
 * Writing maps the value with fromModel first, and reading decodes the surrogate and then calls
 * toModel on it.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MeasureReport
import dev.ohs.fhir.model.r4b.surrogates.MeasureReportGroupStratifierSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MeasureReportGroupStratifierSerializer : KSerializer<MeasureReport.Group.Stratifier> {
  /**
   * The surrogate's serializer is obtained lazily, on first access, rather than when this object
   * is created.
   */
  internal val surrogateSerializer: KSerializer<MeasureReportGroupStratifierSurrogate> by lazy { MeasureReportGroupStratifierSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Stratifier", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MeasureReport.Group.Stratifier = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MeasureReport.Group.Stratifier) {
    surrogateSerializer.serialize(encoder, MeasureReportGroupStratifierSurrogate.fromModel(value))
  }
}
