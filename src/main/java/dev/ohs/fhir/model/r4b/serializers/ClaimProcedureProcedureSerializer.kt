/*
 * Serializes Claim.Procedure.Procedure_2 by delegating to the generated
 * ClaimProcedureProcedureSurrogate serializer. It maps the model to a surrogate with fromModel
 * before encoding, and maps the decoded surrogate back with toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Claim
import dev.ohs.fhir.model.r4b.surrogates.ClaimProcedureProcedureSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ClaimProcedureProcedureSerializer : KSerializer<Claim.Procedure.Procedure_2> {
  internal val surrogateSerializer by lazy { ClaimProcedureProcedureSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy {
    // The serial name is Procedure even though the model type is Procedure_2, so descriptors
    // report Procedure.
    SerialDescriptor("Procedure", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder) = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Claim.Procedure.Procedure_2) {
    surrogateSerializer.serialize(encoder, ClaimProcedureProcedureSurrogate.fromModel(value))
  }
}
