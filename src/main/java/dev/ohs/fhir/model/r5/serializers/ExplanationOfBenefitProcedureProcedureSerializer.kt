/*
 * Reads and writes ExplanationOfBenefit.Procedure.Procedure_2 by way of its surrogate, converting
 * the model with fromModel before encoding and rebuilding it with toModel after decoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.surrogates.ExplanationOfBenefitProcedureProcedureSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitProcedureProcedureSerializer : KSerializer<ExplanationOfBenefit.Procedure.Procedure_2> {
  internal val surrogateSerializer by lazy { ExplanationOfBenefitProcedureProcedureSurrogate.serializer() }

  /**
   * The serial name is "Procedure_2", the model class name as it stands, not the
   * ProcedureProcedure used in the object's name.
   */
  override val descriptor by lazy { SerialDescriptor("Procedure_2", surrogateSerializer.descriptor) }

  /**
   * Plain delegation with no JSON tree and no key removal, unlike the enclosing Procedure
   * serializer.
   */
  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.Procedure.Procedure_2 =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.Procedure.Procedure_2) {
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitProcedureProcedureSurrogate.fromModel(value))
  }
}
