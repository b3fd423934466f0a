/*
 * Serializes EvidenceReport.Subject.Characteristic.Value by converting it to and from a surrogate.
 * Any Encoder or Decoder is accepted because all work goes to the surrogate's generated
 * serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.EvidenceReport
import dev.ohs.fhir.model.r4b.surrogates.EvidenceReportSubjectCharacteristicValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object EvidenceReportSubjectCharacteristicValueSerializer :
  KSerializer<EvidenceReport.Subject.Characteristic.Value> {
  internal val surrogateSerializer: KSerializer<EvidenceReportSubjectCharacteristicValueSurrogate> by lazy {
    EvidenceReportSubjectCharacteristicValueSurrogate.serializer()
  }

  /**
   * The descriptor takes the surrogate's structure and renames it "Value". It is created lazily,
   * so the surrogate serializer is resolved only when first used.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor(
      serialName = "Value",
      original = surrogateSerializer.descriptor,
    )
  }

  /**
   * Reads the surrogate with the given decoder, then converts it to the model with toModel.
   */
  override fun deserialize(decoder: Decoder): EvidenceReport.Subject.Characteristic.Value {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(
    encoder: Encoder,
    value: EvidenceReport.Subject.Characteristic.Value,
  ) {
    surrogateSerializer.serialize(encoder, EvidenceReportSubjectCharacteristicValueSurrogate.fromModel(value))
  }
}
