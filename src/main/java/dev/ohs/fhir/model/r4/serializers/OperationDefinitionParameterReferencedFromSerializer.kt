/*
 * Serializes OperationDefinition.Parameter.ReferencedFrom indirectly. Encoding turns the model
 * into a surrogate with fromModel and hands it to the surrogate's serializer. Decoding reverses
 * that path and ends in toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.OperationDefinition
import dev.ohs.fhir.model.r4.surrogates.OperationDefinitionParameterReferencedFromSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OperationDefinitionParameterReferencedFromSerializer : KSerializer<OperationDefinition.Parameter.ReferencedFrom> {
  /**
   * Initialized on demand, and one instance serves both methods.
   */
  internal val surrogateSerializer: KSerializer<OperationDefinitionParameterReferencedFromSurrogate> by lazy {
    OperationDefinitionParameterReferencedFromSurrogate.serializer()
  }

  /**
   * Renames the surrogate descriptor to "ReferencedFrom" without altering its elements.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("ReferencedFrom", surrogateSerializer.descriptor)
  }

  /**
   * Errors are not caught here and surface to the caller.
   */
  override fun deserialize(decoder: Decoder): OperationDefinition.Parameter.ReferencedFrom {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: OperationDefinition.Parameter.ReferencedFrom) {
    val surrogate = OperationDefinitionParameterReferencedFromSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
