/*
 * Delegates Measure.Group.Population serialization to MeasureGroupPopulationSurrogate's generated
 * serializer. It converts with fromModel on the way out and toModel on the way in.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Measure
import dev.ohs.fhir.model.r4b.surrogates.MeasureGroupPopulationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MeasureGroupPopulationSerializer : KSerializer<Measure.Group.Population> {
  internal val surrogateSerializer: KSerializer<MeasureGroupPopulationSurrogate> by lazy { MeasureGroupPopulationSurrogate.serializer() }

  /**
   * The serial name is the short "Population", the same name that
   * MeasureReportGroupPopulationSerializer gives its descriptor, while the layout comes from this
   * surrogate.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Population", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Measure.Group.Population = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Measure.Group.Population) {
    surrogateSerializer.serialize(encoder, MeasureGroupPopulationSurrogate.fromModel(value))
  }
}
