/*
 * Serializes Measure.Group.Stratifier.Component by converting to and from
 * MeasureGroupStratifierComponentSurrogate. The surrogate's generated serializer does all the
 * reading and writing.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Measure
import dev.ohs.fhir.model.r5.surrogates.MeasureGroupStratifierComponentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MeasureGroupStratifierComponentSerializer : KSerializer<Measure.Group.Stratifier.Component> {
  internal val surrogateSerializer by lazy { MeasureGroupStratifierComponentSurrogate.serializer() }

  /**
   * Two other descriptors in this package also use the serial name "Component". The element list
   * comes from this surrogate.
   */
  override val descriptor by lazy { SerialDescriptor("Component", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Measure.Group.Stratifier.Component =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Measure.Group.Stratifier.Component) {
    surrogateSerializer.serialize(encoder, MeasureGroupStratifierComponentSurrogate.fromModel(value))
  }
}
