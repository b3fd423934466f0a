/*
 * Converts EvidenceReport.Subject.Characteristic.Value to and from any kotlinx format by going
 * through EvidenceReportSubjectCharacteristicValueSurrogate. Writing maps the model with fromModel
 * and hands the result to the surrogate serializer. Reading decodes a surrogate and calls toModel
 * on it.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.EvidenceReport
import dev.ohs.fhir.model.r5.surrogates.EvidenceReportSubjectCharacteristicValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EvidenceReportSubjectCharacteristicValueSerializer : KSerializer<EvidenceReport.Subject.Characteristic.Value> {
  internal val surrogateSerializer by lazy { EvidenceReportSubjectCharacteristicValueSurrogate.serializer() }

  /**
   * Reuses the surrogate's element layout under the serial name "Value", so the model and the
   * surrogate share one wire shape.
   */
  override val descriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): EvidenceReport.Subject.Characteristic.Value =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: EvidenceReport.Subject.Characteristic.Value) {
    surrogateSerializer.serialize(encoder, EvidenceReportSubjectCharacteristicValueSurrogate.fromModel(value))
  }
}
