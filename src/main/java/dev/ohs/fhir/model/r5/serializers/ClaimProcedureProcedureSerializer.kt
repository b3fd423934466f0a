/*
 * Serializes the type named Claim.Procedure.Procedure_2 by delegating both directions to the
 * ClaimProcedureProcedureSurrogate serializer. Conversions go through fromModel and toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Claim
import dev.ohs.fhir.model.r5.surrogates.ClaimProcedureProcedureSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimProcedureProcedureSerializer : KSerializer<Claim.Procedure.Procedure_2> {
  internal val surrogateSerializer by lazy { ClaimProcedureProcedureSurrogate.serializer() }

  /**
   * The descriptor reports the surrogate's elements under the serial name "Procedure_2", so the
   * model type is described with exactly the layout the surrogate encodes.
   */
  override val descriptor by lazy { SerialDescriptor("Procedure_2", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Claim.Procedure.Procedure_2 =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Claim.Procedure.Procedure_2) {
    surrogateSerializer.serialize(encoder, ClaimProcedureProcedureSurrogate.fromModel(value))
  }
}
