/*
 * Converts Account.RelatedAccount through AccountRelatedAccountSurrogate in both directions; the
 * surrogate's generated serializer reads and writes the encoded form, so any Encoder or Decoder
 * works.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Account
import dev.ohs.fhir.model.r5.surrogates.AccountRelatedAccountSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AccountRelatedAccountSerializer : KSerializer<Account.RelatedAccount> {
  internal val surrogateSerializer by lazy { AccountRelatedAccountSurrogate.serializer() }

  /**
   * Keeps the surrogate's structure but reports the serial name RelatedAccount.
   */
  override val descriptor by lazy { SerialDescriptor("RelatedAccount", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Account.RelatedAccount =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel runs in full before any output is written.
   */
  override fun serialize(encoder: Encoder, value: Account.RelatedAccount) {
    surrogateSerializer.serialize(encoder, AccountRelatedAccountSurrogate.fromModel(value))
  }
}
