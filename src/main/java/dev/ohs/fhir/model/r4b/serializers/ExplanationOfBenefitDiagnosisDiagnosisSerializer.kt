/*
 * Converts ExplanationOfBenefit.Diagnosis.Diagnosis_2 values by delegating to a surrogate
 * serializer. deserialize decodes the surrogate and calls toModel. serialize converts with
 * fromModel and encodes. The format is not restricted and the data is not altered on the way,
 * unlike the parent Diagnosis serializer, which reshapes JSON.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ExplanationOfBenefit
import dev.ohs.fhir.model.r4b.surrogates.ExplanationOfBenefitDiagnosisDiagnosisSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitDiagnosisDiagnosisSerializer : KSerializer<ExplanationOfBenefit.Diagnosis.Diagnosis_2> {
  internal val surrogateSerializer: KSerializer<ExplanationOfBenefitDiagnosisDiagnosisSurrogate> by lazy { ExplanationOfBenefitDiagnosisDiagnosisSurrogate.serializer() }

  /**
   * The serial name Diagnosis_2 matches the nested type's name. The element layout comes from the
   * surrogate descriptor, built lazily.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Diagnosis_2", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.Diagnosis.Diagnosis_2 = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.Diagnosis.Diagnosis_2) {
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitDiagnosisDiagnosisSurrogate.fromModel(value))
  }
}
