/*
 * Maps ExplanationOfBenefit.Diagnosis.Diagnosis_2 to and from its surrogate, and lets the
 * surrogate's generated serializer do all reading and writing in whatever format the encoder or
 * decoder uses.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.surrogates.ExplanationOfBenefitDiagnosisDiagnosisSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitDiagnosisDiagnosisSerializer :
  KSerializer<ExplanationOfBenefit.Diagnosis.Diagnosis_2> {
  internal val surrogateSerializer by lazy { ExplanationOfBenefitDiagnosisDiagnosisSurrogate.serializer() }

  /**
   * Wraps the surrogate descriptor under the serial name Diagnosis, so the fields that formats see
   * are the surrogate's fields.
   */
  override val descriptor by lazy {
    SerialDescriptor(
      serialName = "Diagnosis",
      original = surrogateSerializer.descriptor,
    )
  }

  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.Diagnosis.Diagnosis_2 {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.Diagnosis.Diagnosis_2) {
    // The model is converted to a surrogate before encoding starts.
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitDiagnosisDiagnosisSurrogate.fromModel(value))
  }
}
