/*
 * Serializes MeasureReport.Group.Stratifier.Stratum.Value by converting it to and from a generated
 * surrogate type, so the surrogate's own serializer does the encoding in whatever format the
 * encoder or decoder uses.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MeasureReport
import dev.ohs.fhir.model.r5.surrogates.MeasureReportGroupStratifierStratumValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MeasureReportGroupStratifierStratumValueSerializer : KSerializer<MeasureReport.Group.Stratifier.Stratum.Value> {
  /**
   * Created on first access. The descriptor below reads it, so the descriptor is delayed until
   * then as well.
   */
  internal val surrogateSerializer by lazy { MeasureReportGroupStratifierStratumValueSurrogate.serializer() }

  /**
   * Reuses the surrogate's structure under the serial name "Value".
   */
  override val descriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MeasureReport.Group.Stratifier.Stratum.Value =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MeasureReport.Group.Stratifier.Stratum.Value) {
    surrogateSerializer.serialize(encoder, MeasureReportGroupStratifierStratumValueSurrogate.fromModel(value))
  }
}
