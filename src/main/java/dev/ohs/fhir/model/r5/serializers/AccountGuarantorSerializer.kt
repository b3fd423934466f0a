/*
 * Handles Account.Guarantor in two hops: on write, fromModel builds an AccountGuarantorSurrogate
 * and the surrogate's serializer writes it; on read, that serializer decodes a surrogate and
 * toModel converts it back.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Account
import dev.ohs.fhir.model.r5.surrogates.AccountGuarantorSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AccountGuarantorSerializer : KSerializer<Account.Guarantor> {
  internal val surrogateSerializer by lazy { AccountGuarantorSurrogate.serializer() }

  /**
   * Uses the same elements as the surrogate descriptor, renamed to Guarantor; reading it forces
   * the lazy surrogate serializer to be built.
   */
  override val descriptor by lazy { SerialDescriptor("Guarantor", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Account.Guarantor =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Account.Guarantor) {
    surrogateSerializer.serialize(encoder, AccountGuarantorSurrogate.fromModel(value))
  }
}
