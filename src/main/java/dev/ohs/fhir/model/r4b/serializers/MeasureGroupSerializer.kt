/*
 * Serializes Measure.Group through MeasureGroupSurrogate. serialize converts with fromModel and
 * then writes, and deserialize reads and then converts with toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Measure
import dev.ohs.fhir.model.r4b.surrogates.MeasureGroupSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MeasureGroupSerializer : KSerializer<Measure.Group> {
  internal val surrogateSerializer: KSerializer<MeasureGroupSurrogate> by lazy { MeasureGroupSurrogate.serializer() }

  /**
   * The serial name "Group" is also the one used by MeasureReportGroupSerializer's descriptor.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Group", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Measure.Group = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Measure.Group) {
    surrogateSerializer.serialize(encoder, MeasureGroupSurrogate.fromModel(value))
  }
}
