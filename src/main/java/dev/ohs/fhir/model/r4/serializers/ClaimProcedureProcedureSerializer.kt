/*
 * Serializes Claim.Procedure.Procedure by way of ClaimProcedureProcedureSurrogate. serialize
 * applies fromModel and then the surrogate serializer. deserialize applies the surrogate
 * serializer and then toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Claim
import dev.ohs.fhir.model.r4.surrogates.ClaimProcedureProcedureSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimProcedureProcedureSerializer : KSerializer<Claim.Procedure.Procedure> {
  internal val surrogateSerializer: KSerializer<ClaimProcedureProcedureSurrogate> by lazy {
    ClaimProcedureProcedureSurrogate.serializer()
  }

  /**
   * Named "Procedure", the same serial name ClaimProcedureSerializer uses, though the layout is
   * this surrogate's.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Procedure", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Claim.Procedure.Procedure {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Claim.Procedure.Procedure) {
    val surrogate = ClaimProcedureProcedureSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
