/*
 * Serializes Claim.Diagnosis.Diagnosis_2 by way of ClaimDiagnosisDiagnosisSurrogate. On write, the
 * model is converted with fromModel and then encoded. On read, it is decoded and then converted
 * with toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Claim
import dev.ohs.fhir.model.r4.surrogates.ClaimDiagnosisDiagnosisSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimDiagnosisDiagnosisSerializer : KSerializer<Claim.Diagnosis.Diagnosis_2> {
  internal val surrogateSerializer: KSerializer<ClaimDiagnosisDiagnosisSurrogate> by lazy {
    ClaimDiagnosisDiagnosisSurrogate.serializer()
  }

  /**
   * Named "Diagnosis", the same serial name ClaimDiagnosisSerializer gives its descriptor; the
   * layout still comes from this surrogate.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Diagnosis", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Claim.Diagnosis.Diagnosis_2 {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Claim.Diagnosis.Diagnosis_2) {
    val surrogate = ClaimDiagnosisDiagnosisSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
