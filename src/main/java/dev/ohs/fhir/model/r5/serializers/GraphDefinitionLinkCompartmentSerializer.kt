/*
 * Serializes GraphDefinition.Link.Compartment by delegating to
 * GraphDefinitionLinkCompartmentSurrogate, converting with toModel after a read and fromModel
 * before a write.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.GraphDefinition
import dev.ohs.fhir.model.r5.surrogates.GraphDefinitionLinkCompartmentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object GraphDefinitionLinkCompartmentSerializer : KSerializer<GraphDefinition.Link.Compartment> {
  /**
   * Under the default synchronized lazy, the generated serializer is created on first use and
   * cached for all later calls.
   */
  internal val surrogateSerializer by lazy { GraphDefinitionLinkCompartmentSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Compartment", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): GraphDefinition.Link.Compartment =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: GraphDefinition.Link.Compartment) {
    surrogateSerializer.serialize(encoder, GraphDefinitionLinkCompartmentSurrogate.fromModel(value))
  }
}
