/*
 * Routes MeasureReport.Group.Stratifier.Stratum.Component through
 * MeasureReportGroupStratifierStratumComponentSurrogate. The surrogate's generated serializer does
 * the reading and writing, and fromModel and toModel convert between the two types.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MeasureReport
import dev.ohs.fhir.model.r4b.surrogates.MeasureReportGroupStratifierStratumComponentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MeasureReportGroupStratifierStratumComponentSerializer : KSerializer<MeasureReport.Group.Stratifier.Stratum.Component> {
  internal val surrogateSerializer: KSerializer<MeasureReportGroupStratifierStratumComponentSurrogate> by lazy { MeasureReportGroupStratifierStratumComponentSurrogate.serializer() }

  /**
   * This uses the serial name "Component", the same as MeasureGroupStratifierComponentSerializer,
   * with this surrogate's elements.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Component", surrogateSerializer.descriptor) }

  /**
   * The decoder's own format is used directly, with no JSON-only steps.
   */
  override fun deserialize(decoder: Decoder): MeasureReport.Group.Stratifier.Stratum.Component = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MeasureReport.Group.Stratifier.Stratum.Component) {
    surrogateSerializer.serialize(encoder, MeasureReportGroupStratifierStratumComponentSurrogate.fromModel(value))
  }
}
