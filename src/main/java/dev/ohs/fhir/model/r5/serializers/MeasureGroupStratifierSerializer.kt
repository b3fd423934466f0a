/*
 * Round-trips Measure.Group.Stratifier through MeasureGroupStratifierSurrogate with fromModel and
 * toModel, for any serialization format.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Measure
import dev.ohs.fhir.model.r5.surrogates.MeasureGroupStratifierSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MeasureGroupStratifierSerializer : KSerializer<Measure.Group.Stratifier> {
  internal val surrogateSerializer by lazy { MeasureGroupStratifierSurrogate.serializer() }

  /**
   * MeasureReportGroupStratifierSerializer uses the same serial name "Stratifier", but the
   * elements here come from this surrogate.
   */
  override val descriptor by lazy { SerialDescriptor("Stratifier", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Measure.Group.Stratifier =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Measure.Group.Stratifier) {
    surrogateSerializer.serialize(encoder, MeasureGroupStratifierSurrogate.fromModel(value))
  }
}
