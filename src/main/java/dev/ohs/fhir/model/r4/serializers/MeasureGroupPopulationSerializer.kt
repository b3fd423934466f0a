/*
 * Converts Measure.Group.Population to and from MeasureGroupPopulationSurrogate. The generated
 * surrogate serializer handles every field, and this object only adds the fromModel and toModel
 * steps.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Measure
import dev.ohs.fhir.model.r4.surrogates.MeasureGroupPopulationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MeasureGroupPopulationSerializer : KSerializer<Measure.Group.Population> {
  internal val surrogateSerializer: KSerializer<MeasureGroupPopulationSurrogate> by lazy {
    MeasureGroupPopulationSurrogate.serializer()
  }

  /**
   * The serial name Population is shared with MeasureReportGroupPopulationSerializer, though each
   * wraps a different surrogate descriptor.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Population", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Measure.Group.Population {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Measure.Group.Population) {
    val surrogate = MeasureGroupPopulationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
