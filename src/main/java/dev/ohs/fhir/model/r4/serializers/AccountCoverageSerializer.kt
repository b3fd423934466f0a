/*
 * Serializes Account.Coverage with kotlinx.serialization by going through
 * AccountCoverageSurrogate. Encoding converts the model with fromModel and writes that surrogate.
 * Decoding reads a surrogate and rebuilds the model with toModel. The surrogate's serializer does
 * the actual reading and writing.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Account
import dev.ohs.fhir.model.r4.surrogates.AccountCoverageSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AccountCoverageSerializer : KSerializer<Account.Coverage> {

  /**
   * Held behind lazy, so the surrogate's serializer is fetched on first use, not when the object
   * loads.
   */
  internal val surrogateSerializer: KSerializer<AccountCoverageSurrogate> by lazy {
    AccountCoverageSurrogate.serializer()
  }

  override fun deserialize(decoder: Decoder): Account.Coverage {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Account.Coverage) {
    val surrogate = AccountCoverageSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }

  override val descriptor: SerialDescriptor by lazy {
    // Keeps the surrogate descriptor's structure but names it "Coverage", without the Account
    // prefix.
    SerialDescriptor("Coverage", surrogateSerializer.descriptor)
  }
}
