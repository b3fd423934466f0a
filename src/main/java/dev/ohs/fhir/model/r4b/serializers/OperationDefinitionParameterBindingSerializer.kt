/*
 * Serializes OperationDefinition.Parameter.Binding through
 * OperationDefinitionParameterBindingSurrogate. The only work here is converting between model and
 * surrogate around the surrogate's serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.OperationDefinition
import dev.ohs.fhir.model.r4b.surrogates.OperationDefinitionParameterBindingSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OperationDefinitionParameterBindingSerializer : KSerializer<OperationDefinition.Parameter.Binding> {
  internal val surrogateSerializer: KSerializer<OperationDefinitionParameterBindingSurrogate> by lazy { OperationDefinitionParameterBindingSurrogate.serializer() }

  /**
   * The serial name "Binding" replaces the surrogate's name, while its elements stay the
   * surrogate's. It is computed at most once, on first access.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Binding", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): OperationDefinition.Parameter.Binding = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: OperationDefinition.Parameter.Binding) {
    surrogateSerializer.serialize(encoder, OperationDefinitionParameterBindingSurrogate.fromModel(value))
  }
}
