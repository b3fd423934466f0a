/*
 * Delegating serializer for ElementDefinition.Binding. Values pass through
 * ElementDefinitionBindingSurrogate in both directions, with fromModel on write and toModel on
 * read, so the surrogate defines the serialized shape.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ElementDefinition
import dev.ohs.fhir.model.r4.surrogates.ElementDefinitionBindingSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ElementDefinitionBindingSerializer : KSerializer<ElementDefinition.Binding> {
  internal val surrogateSerializer by lazy { ElementDefinitionBindingSurrogate.serializer() }

  /**
   * Uses the serial name "Binding" over the surrogate's element layout. Creating it waits for
   * first use and triggers creation of surrogateSerializer.
   */
  override val descriptor by lazy { SerialDescriptor("Binding", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ElementDefinition.Binding {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: ElementDefinition.Binding) {
    surrogateSerializer.serialize(encoder, ElementDefinitionBindingSurrogate.fromModel(value))
  }
}
