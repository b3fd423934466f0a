/*
 * Converts OperationDefinition.Parameter.Binding to its surrogate for writing and back for
 * reading. Encoding and decoding of the fields are left entirely to the surrogate's generated
 * serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.OperationDefinition
import dev.ohs.fhir.model.r4.surrogates.OperationDefinitionParameterBindingSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OperationDefinitionParameterBindingSerializer : KSerializer<OperationDefinition.Parameter.Binding> {
  /**
   * Lazy, and obtained the first time it is needed.
   */
  internal val surrogateSerializer: KSerializer<OperationDefinitionParameterBindingSurrogate> by lazy {
    OperationDefinitionParameterBindingSurrogate.serializer()
  }

  /**
   * Serial name "Binding", with structure from the surrogate.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Binding", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): OperationDefinition.Parameter.Binding {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * The surrogate is fully built before the encoder is used.
   */
  override fun serialize(encoder: Encoder, value: OperationDefinition.Parameter.Binding) {
    val surrogate = OperationDefinitionParameterBindingSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
