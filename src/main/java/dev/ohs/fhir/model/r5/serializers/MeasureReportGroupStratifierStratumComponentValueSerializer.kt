/*
 * Serializes MeasureReport.Group.Stratifier.Stratum.Component.Value by delegating to
 * MeasureReportGroupStratifierStratumComponentValueSurrogate. It calls fromModel before encoding
 * and toModel after decoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MeasureReport
import dev.ohs.fhir.model.r5.surrogates.MeasureReportGroupStratifierStratumComponentValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MeasureReportGroupStratifierStratumComponentValueSerializer : KSerializer<MeasureReport.Group.Stratifier.Stratum.Component.Value> {
  internal val surrogateSerializer by lazy { MeasureReportGroupStratifierStratumComponentValueSurrogate.serializer() }

  /**
   * Serial name "Value" is also used by ManufacturedItemDefinitionPropertyValueSerializer; the
   * elements come from this surrogate.
   */
  override val descriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  /**
   * No JSON cast is made, so this works with any Decoder, unlike the enclosing Component
   * serializer.
   */
  override fun deserialize(decoder: Decoder): MeasureReport.Group.Stratifier.Stratum.Component.Value =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MeasureReport.Group.Stratifier.Stratum.Component.Value) {
    surrogateSerializer.serialize(encoder, MeasureReportGroupStratifierStratumComponentValueSurrogate.fromModel(value))
  }
}
