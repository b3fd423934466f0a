/*
 * Converts Contract.Legal.Content to and from ContractLegalContentSurrogate and lets the
 * surrogate's generated serializer do all the reading and writing.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Contract
import dev.ohs.fhir.model.r4b.surrogates.ContractLegalContentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ContractLegalContentSerializer : KSerializer<Contract.Legal.Content> {
  internal val surrogateSerializer: KSerializer<ContractLegalContentSurrogate> by lazy { ContractLegalContentSurrogate.serializer() }

  /**
   * Content is also the serial name used by ContractFriendlyContentSerializer and
   * ContractRuleContentSerializer.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Content", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Contract.Legal.Content = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Contract.Legal.Content) {
    surrogateSerializer.serialize(encoder, ContractLegalContentSurrogate.fromModel(value))
  }
}
