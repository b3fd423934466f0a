/*
 * Converts MeasureReport.Group through MeasureReportGroupSurrogate. The surrogate's generated
 * serializer handles the fields, and fromModel and toModel map between the model and the
 * surrogate.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MeasureReport
import dev.ohs.fhir.model.r4b.surrogates.MeasureReportGroupSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MeasureReportGroupSerializer : KSerializer<MeasureReport.Group> {
  internal val surrogateSerializer: KSerializer<MeasureReportGroupSurrogate> by lazy { MeasureReportGroupSurrogate.serializer() }

  /**
   * The descriptor copies the surrogate's layout under the serial name "Group".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Group", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MeasureReport.Group = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MeasureReport.Group) {
    surrogateSerializer.serialize(encoder, MeasureReportGroupSurrogate.fromModel(value))
  }
}
