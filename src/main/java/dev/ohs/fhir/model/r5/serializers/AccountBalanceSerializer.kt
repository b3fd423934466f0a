/*
 * Serializes `Account.Balance` through `AccountBalanceSurrogate`. A balance becomes a surrogate on
 * write, and a surrogate becomes a balance on read. The surrogate's generated serializer does the
 * actual encoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Account
import dev.ohs.fhir.model.r5.surrogates.AccountBalanceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AccountBalanceSerializer : KSerializer<Account.Balance> {
  internal val surrogateSerializer by lazy { AccountBalanceSurrogate.serializer() }

  /**
   * Reuses the surrogate's descriptor under the serial name "Balance". It is lazy, so the
   * surrogate serializer is looked up only on first use.
   */
  override val descriptor by lazy { SerialDescriptor("Balance", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Account.Balance =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Account.Balance) {
    surrogateSerializer.serialize(encoder, AccountBalanceSurrogate.fromModel(value))
  }
}
