/*
 * Serializes the top-level Account through AccountSurrogate: writing maps the model with
 * fromModel, and reading decodes a surrogate and maps it back with toModel. Both directions work
 * with any format the surrogate serializer supports.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Account
import dev.ohs.fhir.model.r5.surrogates.AccountSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AccountSerializer : KSerializer<Account> {
  internal val surrogateSerializer by lazy { AccountSurrogate.serializer() }

  /**
   * Uses the serial name Account over the surrogate's elements.
   */
  override val descriptor by lazy { SerialDescriptor("Account", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Account =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Account) {
    surrogateSerializer.serialize(encoder, AccountSurrogate.fromModel(value))
  }
}
