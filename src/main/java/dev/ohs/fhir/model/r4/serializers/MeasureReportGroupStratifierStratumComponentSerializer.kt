/*
 * Encodes MeasureReport.Group.Stratifier.Stratum.Component by converting it into
 * MeasureReportGroupStratifierStratumComponentSurrogate and decodes it by converting back. The
 * surrogate's generated serializer handles every field.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MeasureReport
import dev.ohs.fhir.model.r4.surrogates.MeasureReportGroupStratifierStratumComponentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MeasureReportGroupStratifierStratumComponentSerializer : KSerializer<MeasureReport.Group.Stratifier.Stratum.Component> {
  /**
   * Deferred with lazy, so the surrogate serializer lookup happens on first use rather than when
   * the object is initialised.
   */
  internal val surrogateSerializer: KSerializer<MeasureReportGroupStratifierStratumComponentSurrogate> by lazy {
    MeasureReportGroupStratifierStratumComponentSurrogate.serializer()
  }

  /**
   * Renamed to Component over the surrogate's elements.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Component", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MeasureReport.Group.Stratifier.Stratum.Component {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * fromModel finishes before any output is written.
   */
  override fun serialize(encoder: Encoder, value: MeasureReport.Group.Stratifier.Stratum.Component) {
    val surrogate = MeasureReportGroupStratifierStratumComponentSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
