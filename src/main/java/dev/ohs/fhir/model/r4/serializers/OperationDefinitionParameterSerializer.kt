/*
 * Handles OperationDefinition.Parameter by delegating to its surrogate. fromModel and toModel
 * convert at each end, and the surrogate's generated serializer does the encoding.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.OperationDefinition
import dev.ohs.fhir.model.r4.surrogates.OperationDefinitionParameterSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OperationDefinitionParameterSerializer : KSerializer<OperationDefinition.Parameter> {
  /**
   * Created on first use.
   */
  internal val surrogateSerializer: KSerializer<OperationDefinitionParameterSurrogate> by lazy {
    OperationDefinitionParameterSurrogate.serializer()
  }

  /**
   * Named "Parameter" and laid out as the surrogate.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Parameter", surrogateSerializer.descriptor)
  }

  /**
   * Works with any decoder, and failures pass through.
   */
  override fun deserialize(decoder: Decoder): OperationDefinition.Parameter {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * Conversion comes before encoding, so a failed fromModel writes nothing.
   */
  override fun serialize(encoder: Encoder, value: OperationDefinition.Parameter) {
    val surrogate = OperationDefinitionParameterSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
