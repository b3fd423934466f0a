/*
 * Maps OperationDefinition.Parameter to and from OperationDefinitionParameterSurrogate and hands
 * the encoder and decoder to that surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.OperationDefinition
import dev.ohs.fhir.model.r5.surrogates.OperationDefinitionParameterSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OperationDefinitionParameterSerializer : KSerializer<OperationDefinition.Parameter> {
  internal val surrogateSerializer by lazy { OperationDefinitionParameterSurrogate.serializer() }

  /**
   * Uses the serial name Parameter, the same one ParametersParameterSerializer gives
   * Parameters.Parameter, though each wraps its own surrogate's descriptor.
   */
  override val descriptor by lazy { SerialDescriptor("Parameter", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): OperationDefinition.Parameter =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: OperationDefinition.Parameter) {
    surrogateSerializer.serialize(encoder, OperationDefinitionParameterSurrogate.fromModel(value))
  }
}
