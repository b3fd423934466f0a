/*
 * Maps CompartmentDefinition.Resource to CompartmentDefinitionResourceSurrogate and back, leaving
 * all encoding and decoding to the surrogate's generated serializer with the caller's decoder or
 * encoder.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.CompartmentDefinition
import dev.ohs.fhir.model.r5.surrogates.CompartmentDefinitionResourceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CompartmentDefinitionResourceSerializer : KSerializer<CompartmentDefinition.Resource> {
  internal val surrogateSerializer by lazy { CompartmentDefinitionResourceSurrogate.serializer() }

  /**
   * The serial name is the bare Resource, while the element layout comes from the surrogate
   * descriptor.
   */
  override val descriptor by lazy { SerialDescriptor("Resource", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): CompartmentDefinition.Resource =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CompartmentDefinition.Resource) {
    surrogateSerializer.serialize(encoder, CompartmentDefinitionResourceSurrogate.fromModel(value))
  }
}
