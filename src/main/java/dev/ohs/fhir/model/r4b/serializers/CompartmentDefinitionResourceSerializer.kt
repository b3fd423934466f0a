/*
 * Maps CompartmentDefinition.Resource to and from its surrogate and lets the surrogate's generated
 * serializer read and write the fields; nothing here depends on the output format.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.CompartmentDefinition
import dev.ohs.fhir.model.r4b.surrogates.CompartmentDefinitionResourceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CompartmentDefinitionResourceSerializer : KSerializer<CompartmentDefinition.Resource> {
  internal val surrogateSerializer: KSerializer<CompartmentDefinitionResourceSurrogate> by lazy { CompartmentDefinitionResourceSurrogate.serializer() }

  /**
   * Wraps the surrogate's descriptor with a different serial name; like surrogateSerializer, it is
   * computed once, on first access.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Resource", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): CompartmentDefinition.Resource = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CompartmentDefinition.Resource) {
    surrogateSerializer.serialize(encoder, CompartmentDefinitionResourceSurrogate.fromModel(value))
  }
}
