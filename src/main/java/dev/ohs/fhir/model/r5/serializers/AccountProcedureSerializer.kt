/*
 * Serializes Account.Procedure through AccountProcedureSurrogate: the surrogate's generated
 * serializer encodes or decodes the fields, and fromModel and toModel translate between surrogate
 * and model.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Account
import dev.ohs.fhir.model.r5.surrogates.AccountProcedureSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AccountProcedureSerializer : KSerializer<Account.Procedure> {
  internal val surrogateSerializer by lazy { AccountProcedureSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Procedure", surrogateSerializer.descriptor) }

  /**
   * If the surrogate decode fails, the error is thrown before toModel runs, so no Procedure is
   * built from partial input.
   */
  override fun deserialize(decoder: Decoder): Account.Procedure =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Account.Procedure) {
    surrogateSerializer.serialize(encoder, AccountProcedureSurrogate.fromModel(value))
  }
}
