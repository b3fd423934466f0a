/*
 * Converts Contract.Rule.Content to and from ContractRuleContentSurrogate and relies on the
 * surrogate's generated serializer for the field-level work.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Contract
import dev.ohs.fhir.model.r4.surrogates.ContractRuleContentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ContractRuleContentSerializer : KSerializer<Contract.Rule.Content> {
  internal val surrogateSerializer: KSerializer<ContractRuleContentSurrogate> by lazy {
    ContractRuleContentSurrogate.serializer()
  }

  /**
   * Uses the serial name "Content" over the surrogate's elements.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Content", surrogateSerializer.descriptor)
  }

  /**
   * The surrogate is fully decoded before toModel runs, so malformed input fails in the surrogate
   * serializer rather than during conversion.
   */
  override fun deserialize(decoder: Decoder): Contract.Rule.Content {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Contract.Rule.Content) {
    val surrogate = ContractRuleContentSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
