/*
 * Serializes Account.Guarantor by mapping it to AccountGuarantorSurrogate and back. serialize
 * converts with fromModel and hands the result to the surrogate's serializer. deserialize decodes
 * a surrogate first and then calls toModel. The model and the wire form are thus linked only
 * through the surrogate.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Account
import dev.ohs.fhir.model.r4.surrogates.AccountGuarantorSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AccountGuarantorSerializer : KSerializer<Account.Guarantor> {

  /**
   * Fetched lazily on first access, then reused by serialize, deserialize and descriptor.
   */
  internal val surrogateSerializer: KSerializer<AccountGuarantorSurrogate> by lazy {
    AccountGuarantorSurrogate.serializer()
  }

  override fun deserialize(decoder: Decoder): Account.Guarantor {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Account.Guarantor) {
    val surrogate = AccountGuarantorSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }

  override val descriptor: SerialDescriptor by lazy {
    // Wraps the surrogate's descriptor under the plain serial name "Guarantor", not
    // "Account.Guarantor".
    SerialDescriptor("Guarantor", surrogateSerializer.descriptor)
  }
}
