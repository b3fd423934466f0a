/*
 * Handles the nested Claim.Diagnosis.Diagnosis type for any format by delegating to its surrogate
 * serializer and converting with toModel and fromModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Claim
import dev.ohs.fhir.model.r4b.surrogates.ClaimDiagnosisDiagnosisSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimDiagnosisDiagnosisSerializer : KSerializer<Claim.Diagnosis.Diagnosis> {
  internal val surrogateSerializer: KSerializer<ClaimDiagnosisDiagnosisSurrogate> by lazy { ClaimDiagnosisDiagnosisSurrogate.serializer() }

  /**
   * The serial name Diagnosis is also used by ClaimDiagnosisSerializer for the enclosing
   * Claim.Diagnosis type.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Diagnosis", surrogateSerializer.descriptor) }

  /**
   * No resourceType stripping or JSON check happens here.
   */
  override fun deserialize(decoder: Decoder): Claim.Diagnosis.Diagnosis = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Claim.Diagnosis.Diagnosis) {
    surrogateSerializer.serialize(encoder, ClaimDiagnosisDiagnosisSurrogate.fromModel(value))
  }
}
