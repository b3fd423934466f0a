/*
 * Converts Contract.Legal.Content to and from ContractLegalContentSurrogate and leaves encoding
 * and decoding to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Contract
import dev.ohs.fhir.model.r4.surrogates.ContractLegalContentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ContractLegalContentSerializer : KSerializer<Contract.Legal.Content> {
  internal val surrogateSerializer: KSerializer<ContractLegalContentSurrogate> by lazy {
    ContractLegalContentSurrogate.serializer()
  }

  /**
   * Reports the serial name "Content" while reusing the surrogate descriptor's elements, so
   * descriptor-driven formats see the surrogate's fields.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Content", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Contract.Legal.Content {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * Accepts any encoder, and fromModel runs before anything is written.
   */
  override fun serialize(encoder: Encoder, value: Contract.Legal.Content) {
    val surrogate = ContractLegalContentSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
