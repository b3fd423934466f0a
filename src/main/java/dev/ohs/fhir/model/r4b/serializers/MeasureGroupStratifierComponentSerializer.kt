/*
 * Bridges Measure.Group.Stratifier.Component and MeasureGroupStratifierComponentSurrogate. The
 * surrogate's generated serializer does the encoding and decoding, and fromModel and toModel
 * convert between the two types.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Measure
import dev.ohs.fhir.model.r4b.surrogates.MeasureGroupStratifierComponentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MeasureGroupStratifierComponentSerializer : KSerializer<Measure.Group.Stratifier.Component> {
  /**
   * Resolved lazily, on first use of descriptor, serialize or deserialize.
   */
  internal val surrogateSerializer: KSerializer<MeasureGroupStratifierComponentSurrogate> by lazy { MeasureGroupStratifierComponentSurrogate.serializer() }

  /**
   * Named "Component", like MeasureReportGroupStratifierStratumComponentSerializer's descriptor;
   * its elements are the surrogate's.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Component", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Measure.Group.Stratifier.Component = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Measure.Group.Stratifier.Component) {
    surrogateSerializer.serialize(encoder, MeasureGroupStratifierComponentSurrogate.fromModel(value))
  }
}
