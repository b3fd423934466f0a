/*
 * Converts OperationDefinition.Parameter.Binding to and from its surrogate. Encoding and decoding
 * are delegated to the surrogate's generated serializer without any JSON-specific step.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.OperationDefinition
import dev.ohs.fhir.model.r5.surrogates.OperationDefinitionParameterBindingSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OperationDefinitionParameterBindingSerializer : KSerializer<OperationDefinition.Parameter.Binding> {
  internal val surrogateSerializer by lazy { OperationDefinitionParameterBindingSurrogate.serializer() }

  /**
   * Only the last segment, Binding, becomes the serial name. The field layout is taken from the
   * surrogate descriptor, so the two always describe the same elements.
   */
  override val descriptor by lazy { SerialDescriptor("Binding", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): OperationDefinition.Parameter.Binding =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: OperationDefinition.Parameter.Binding) {
    surrogateSerializer.serialize(encoder, OperationDefinitionParameterBindingSurrogate.fromModel(value))
  }
}
