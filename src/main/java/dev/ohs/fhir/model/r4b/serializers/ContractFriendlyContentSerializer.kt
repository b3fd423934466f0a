/*
 * Serializes Contract.Friendly.Content through ContractFriendlyContentSurrogate, with the
 * surrogate's generated serializer doing the format-level work.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Contract
import dev.ohs.fhir.model.r4b.surrogates.ContractFriendlyContentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ContractFriendlyContentSerializer : KSerializer<Contract.Friendly.Content> {
  internal val surrogateSerializer: KSerializer<ContractFriendlyContentSurrogate> by lazy { ContractFriendlyContentSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Content", surrogateSerializer.descriptor) }

  /**
   * Works with any decoder, since there is no JSON check. The result comes from toModel on the
   * decoded surrogate.
   */
  override fun deserialize(decoder: Decoder): Contract.Friendly.Content = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Contract.Friendly.Content) {
    surrogateSerializer.serialize(encoder, ContractFriendlyContentSurrogate.fromModel(value))
  }
}
