/*
 * Serializes ChargeItemDefinition with any encoder or decoder by way of
 * ChargeItemDefinitionSurrogate.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ChargeItemDefinition
import dev.ohs.fhir.model.r4b.surrogates.ChargeItemDefinitionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ChargeItemDefinitionSerializer : KSerializer<ChargeItemDefinition> {
  internal val surrogateSerializer: KSerializer<ChargeItemDefinitionSurrogate> by lazy { ChargeItemDefinitionSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("ChargeItemDefinition", surrogateSerializer.descriptor) }

  /**
   * Unlike ChargeItemSerializer, this path neither requires JSON nor removes resourceType, so the
   * surrogate's serializer sees the input unchanged.
   */
  override fun deserialize(decoder: Decoder): ChargeItemDefinition = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ChargeItemDefinition) {
    // fromModel runs first, so a conversion failure leaves the encoder untouched.
    surrogateSerializer.serialize(encoder, ChargeItemDefinitionSurrogate.fromModel(value))
  }
}
