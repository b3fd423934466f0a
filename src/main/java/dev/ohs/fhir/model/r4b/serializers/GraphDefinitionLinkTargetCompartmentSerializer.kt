/*
 * Serializes GraphDefinition.Link.Target.Compartment through
 * GraphDefinitionLinkTargetCompartmentSurrogate. The generated surrogate serializer reads and
 * writes the data in whatever format the caller supplies, and toModel and fromModel convert
 * between the surrogate and the model.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.GraphDefinition
import dev.ohs.fhir.model.r4b.surrogates.GraphDefinitionLinkTargetCompartmentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object GraphDefinitionLinkTargetCompartmentSerializer : KSerializer<GraphDefinition.Link.Target.Compartment> {
  internal val surrogateSerializer: KSerializer<GraphDefinitionLinkTargetCompartmentSurrogate> by lazy { GraphDefinitionLinkTargetCompartmentSurrogate.serializer() }

  /**
   * Copies the surrogate's element layout; only the serial name changes, to "Compartment".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Compartment", surrogateSerializer.descriptor) }

  /**
   * toModel runs only after the surrogate has been fully decoded.
   */
  override fun deserialize(decoder: Decoder): GraphDefinition.Link.Target.Compartment = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: GraphDefinition.Link.Target.Compartment) {
    surrogateSerializer.serialize(encoder, GraphDefinitionLinkTargetCompartmentSurrogate.fromModel(value))
  }
}
