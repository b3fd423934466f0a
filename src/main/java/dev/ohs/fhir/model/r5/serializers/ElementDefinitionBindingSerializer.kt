/*
 * Serializes ElementDefinition.Binding via ElementDefinitionBindingSurrogate, applying fromModel
 * before writing and toModel after reading.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ElementDefinition
import dev.ohs.fhir.model.r5.surrogates.ElementDefinitionBindingSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ElementDefinitionBindingSerializer : KSerializer<ElementDefinition.Binding> {
  internal val surrogateSerializer by lazy { ElementDefinitionBindingSurrogate.serializer() }

  /**
   * Named Binding, but shaped by the surrogate's descriptor.
   */
  override val descriptor by lazy { SerialDescriptor("Binding", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ElementDefinition.Binding =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * The Binding model is never written directly; only its surrogate, built fresh on each call,
   * reaches the encoder.
   */
  override fun serialize(encoder: Encoder, value: ElementDefinition.Binding) {
    surrogateSerializer.serialize(encoder, ElementDefinitionBindingSurrogate.fromModel(value))
  }
}
