/*
 * Converts MeasureReport.Group to and from MeasureReportGroupSurrogate and lets the surrogate's
 * generated serializer handle the fields in any format.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MeasureReport
import dev.ohs.fhir.model.r4.surrogates.MeasureReportGroupSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MeasureReportGroupSerializer : KSerializer<MeasureReport.Group> {
  /**
   * Lazy, so the generated serializer is obtained on first use.
   */
  internal val surrogateSerializer: KSerializer<MeasureReportGroupSurrogate> by lazy {
    MeasureReportGroupSurrogate.serializer()
  }

  /**
   * Wraps the surrogate descriptor under the name Group.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Group", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MeasureReport.Group {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MeasureReport.Group) {
    val surrogate = MeasureReportGroupSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
