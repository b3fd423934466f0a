/*
 * Serializes Measure.Group.Stratifier.Component by delegating to
 * MeasureGroupStratifierComponentSurrogate, with fromModel and toModel converting between the
 * model and the surrogate.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Measure
import dev.ohs.fhir.model.r4.surrogates.MeasureGroupStratifierComponentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MeasureGroupStratifierComponentSerializer : KSerializer<Measure.Group.Stratifier.Component> {
  /**
   * Lazy, so the generated surrogate serializer is fetched only when it is first needed.
   */
  internal val surrogateSerializer: KSerializer<MeasureGroupStratifierComponentSurrogate> by lazy {
    MeasureGroupStratifierComponentSurrogate.serializer()
  }

  /**
   * Reported as Component, the same serial name
   * MeasureReportGroupStratifierStratumComponentSerializer uses, with each one built over its own
   * surrogate's elements.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Component", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Measure.Group.Stratifier.Component {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Measure.Group.Stratifier.Component) {
    val surrogate = MeasureGroupStratifierComponentSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
