/*
 * Converts ExplanationOfBenefit.Procedure.Procedure_2 values by delegating to a surrogate
 * serializer. deserialize decodes the surrogate and maps it with toModel. serialize maps with
 * fromModel and encodes. Unlike the parent Procedure serializer, it accepts any format and does no
 * JSON reshaping.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ExplanationOfBenefit
import dev.ohs.fhir.model.r4b.surrogates.ExplanationOfBenefitProcedureProcedureSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitProcedureProcedureSerializer : KSerializer<ExplanationOfBenefit.Procedure.Procedure_2> {
  internal val surrogateSerializer: KSerializer<ExplanationOfBenefitProcedureProcedureSurrogate> by lazy { ExplanationOfBenefitProcedureProcedureSurrogate.serializer() }

  /**
   * Serial name Procedure_2 matches the nested type's name. The elements come from the surrogate
   * descriptor, built lazily.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Procedure_2", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.Procedure.Procedure_2 = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.Procedure.Procedure_2) {
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitProcedureProcedureSurrogate.fromModel(value))
  }
}
