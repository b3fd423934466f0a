/*
 * Bridges Contract.Legal.Content and its surrogate, either decoding and then calling toModel, or
 * calling fromModel and then encoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Contract
import dev.ohs.fhir.model.r5.surrogates.ContractLegalContentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ContractLegalContentSerializer : KSerializer<Contract.Legal.Content> {
  /**
   * Lazy, so the generated surrogate serializer is fetched only on first use.
   */
  internal val surrogateSerializer by lazy { ContractLegalContentSurrogate.serializer() }

  /**
   * Carries the surrogate's elements under the name "Content".
   */
  override val descriptor by lazy { SerialDescriptor("Content", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Contract.Legal.Content =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Nothing is written if fromModel throws.
   */
  override fun serialize(encoder: Encoder, value: Contract.Legal.Content) {
    surrogateSerializer.serialize(encoder, ContractLegalContentSurrogate.fromModel(value))
  }
}
