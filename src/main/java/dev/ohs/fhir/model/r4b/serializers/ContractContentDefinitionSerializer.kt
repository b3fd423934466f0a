/*
 * Serializes Contract.ContentDefinition through ContractContentDefinitionSurrogate. This object
 * only converts, using fromModel before encoding and toModel after decoding, in any format.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Contract
import dev.ohs.fhir.model.r4b.surrogates.ContractContentDefinitionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ContractContentDefinitionSerializer : KSerializer<Contract.ContentDefinition> {
  internal val surrogateSerializer: KSerializer<ContractContentDefinitionSurrogate> by lazy { ContractContentDefinitionSurrogate.serializer() }

  /**
   * The descriptor keeps the surrogate's elements and carries the serial name ContentDefinition.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("ContentDefinition", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Contract.ContentDefinition = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Contract.ContentDefinition) {
    surrogateSerializer.serialize(encoder, ContractContentDefinitionSurrogate.fromModel(value))
  }
}
