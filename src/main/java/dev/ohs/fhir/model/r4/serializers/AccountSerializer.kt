/*
 * Turns the Account resource into AccountSurrogate before encoding and turns a decoded
 * AccountSurrogate back into an Account. All format work happens in the surrogate's serializer.
 * This object only converts between the two types in each direction.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Account
import dev.ohs.fhir.model.r4.surrogates.AccountSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AccountSerializer : KSerializer<Account> {

  /**
   * Resolved by lazy, so AccountSurrogate.serializer() runs at most once for this object.
   */
  internal val surrogateSerializer: KSerializer<AccountSurrogate> by lazy {
    AccountSurrogate.serializer()
  }

  override fun deserialize(decoder: Decoder): Account {
    // Decoding fully reads the surrogate before any model is built, so toModel sees the complete
    // input.
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Account) {
    val surrogate = AccountSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }

  override val descriptor: SerialDescriptor by lazy {
    // Same structure as the surrogate descriptor, reported under the serial name "Account".
    SerialDescriptor("Account", surrogateSerializer.descriptor)
  }
}
