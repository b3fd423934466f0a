/*
 * Serializes Contract.ContentDefinition through ContractContentDefinitionSurrogate, converting
 * with fromModel before encoding and with toModel after decoding.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Contract
import dev.ohs.fhir.model.r4.surrogates.ContractContentDefinitionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ContractContentDefinitionSerializer : KSerializer<Contract.ContentDefinition> {
  /**
   * Lazy initialization defers the call to the generated serializer until this object is first
   * used, and the same instance serves both directions.
   */
  internal val surrogateSerializer: KSerializer<ContractContentDefinitionSurrogate> by lazy {
    ContractContentDefinitionSurrogate.serializer()
  }

  /**
   * Uses the serial name "ContentDefinition" with the surrogate's element structure.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("ContentDefinition", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Contract.ContentDefinition {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Contract.ContentDefinition) {
    val surrogate = ContractContentDefinitionSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
