/*
 * Converts ExplanationOfBenefit.Procedure.Procedure_2 to and from its surrogate and delegates the
 * encoding and decoding to the surrogate's generated serializer. Any encoder or decoder is passed
 * through as it is.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.surrogates.ExplanationOfBenefitProcedureProcedureSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ExplanationOfBenefitProcedureProcedureSerializer : KSerializer<ExplanationOfBenefit.Procedure.Procedure_2> {
  /**
   * Built lazily the first time it is needed.
   */
  internal val surrogateSerializer by lazy { ExplanationOfBenefitProcedureProcedureSurrogate.serializer() }

  override val descriptor by lazy {
    // Uses the serial name Procedure, the same name that ExplanationOfBenefitProcedureSerializer
    // gives its own, different, surrogate descriptor.
    SerialDescriptor("Procedure", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.Procedure.Procedure_2 {
    // The decoded surrogate becomes a Procedure_2 through toModel, and encoding converts back with
    // fromModel.
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.Procedure.Procedure_2) {
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitProcedureProcedureSurrogate.fromModel(value))
  }
}
