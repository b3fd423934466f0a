/*
 * Serializes Measure.Group through MeasureGroupSurrogate, converting with fromModel when encoding
 * and toModel when decoding.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Measure
import dev.ohs.fhir.model.r4.surrogates.MeasureGroupSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MeasureGroupSerializer : KSerializer<Measure.Group> {
  internal val surrogateSerializer: KSerializer<MeasureGroupSurrogate> by lazy {
    MeasureGroupSurrogate.serializer()
  }

  /**
   * Uses the name Group, as MeasureReportGroupSerializer does, over this surrogate's own elements.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Group", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Measure.Group {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * There is no format check, so any encoder the surrogate serializer accepts works here.
   */
  override fun serialize(encoder: Encoder, value: Measure.Group) {
    val surrogate = MeasureGroupSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
