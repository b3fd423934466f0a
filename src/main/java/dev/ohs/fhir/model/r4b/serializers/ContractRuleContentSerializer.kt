/*
 * Maps Contract.Rule.Content onto ContractRuleContentSurrogate and back, while the surrogate's
 * generated serializer handles the encoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Contract
import dev.ohs.fhir.model.r4b.surrogates.ContractRuleContentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ContractRuleContentSerializer : KSerializer<Contract.Rule.Content> {
  internal val surrogateSerializer: KSerializer<ContractRuleContentSurrogate> by lazy { ContractRuleContentSurrogate.serializer() }

  /**
   * Surrogate elements are kept unchanged, and the descriptor is renamed to Content.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Content", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Contract.Rule.Content = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Contract.Rule.Content) {
    surrogateSerializer.serialize(encoder, ContractRuleContentSurrogate.fromModel(value))
  }
}
