/*
 * Serializes CompartmentDefinition.Resource through CompartmentDefinitionResourceSurrogate.
 * Reading decodes the surrogate and converts it with toModel, and writing converts with fromModel
 * first.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.CompartmentDefinition
import dev.ohs.fhir.model.r4.surrogates.CompartmentDefinitionResourceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CompartmentDefinitionResourceSerializer : KSerializer<CompartmentDefinition.Resource> {
  internal val surrogateSerializer: KSerializer<CompartmentDefinitionResourceSurrogate> by lazy {
    CompartmentDefinitionResourceSurrogate.serializer()
  }

  /**
   * The nested type's short name Resource becomes the serial name, while the surrogate's
   * descriptor supplies the elements.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Resource", surrogateSerializer.descriptor)
  }

  /**
   * No format check is made here; the decoder goes straight to the surrogate's generated
   * serializer.
   */
  override fun deserialize(decoder: Decoder): CompartmentDefinition.Resource {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: CompartmentDefinition.Resource) {
    val surrogate = CompartmentDefinitionResourceSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
