/*
 * Serializes OperationDefinition.Parameter.ReferencedFrom by way of
 * OperationDefinitionParameterReferencedFromSurrogate, with encoding and decoding done entirely by
 * the surrogate's serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.OperationDefinition
import dev.ohs.fhir.model.r4b.surrogates.OperationDefinitionParameterReferencedFromSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OperationDefinitionParameterReferencedFromSerializer : KSerializer<OperationDefinition.Parameter.ReferencedFrom> {
  internal val surrogateSerializer: KSerializer<OperationDefinitionParameterReferencedFromSurrogate> by lazy { OperationDefinitionParameterReferencedFromSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("ReferencedFrom", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): OperationDefinition.Parameter.ReferencedFrom = surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel builds the surrogate before the encoder is touched. The surrogate serializer then
   * writes it to the same encoder, so the output matches the surrogate's layout.
   */
  override fun serialize(encoder: Encoder, value: OperationDefinition.Parameter.ReferencedFrom) {
    surrogateSerializer.serialize(encoder, OperationDefinitionParameterReferencedFromSurrogate.fromModel(value))
  }
}
