/*
 * Serializes ActivityDefinition.Product by converting it to ActivityDefinitionProductSurrogate for
 * encoding. The same surrogate type is decoded and converted back with toModel. The surrogate's
 * serializer handles the format. This object supplies both conversions and a renamed descriptor.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ActivityDefinition
import dev.ohs.fhir.model.r4.surrogates.ActivityDefinitionProductSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ActivityDefinitionProductSerializer : KSerializer<ActivityDefinition.Product> {

  /**
   * Initialized through lazy on first access and then shared by all three members that read it.
   */
  internal val surrogateSerializer: KSerializer<ActivityDefinitionProductSurrogate> by lazy {
    ActivityDefinitionProductSurrogate.serializer()
  }

  override fun deserialize(decoder: Decoder): ActivityDefinition.Product {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ActivityDefinition.Product) {
    val surrogate = ActivityDefinitionProductSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }

  override val descriptor: SerialDescriptor by lazy {
    // Gives the surrogate's descriptor the serial name "Product", leaving its elements as they
    // are.
    SerialDescriptor("Product", surrogateSerializer.descriptor)
  }
}
