/*
 * Serializes OperationDefinition.Parameter.ReferencedFrom through its surrogate. Values become the
 * surrogate with fromModel before writing and are rebuilt with toModel after reading.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.OperationDefinition
import dev.ohs.fhir.model.r5.surrogates.OperationDefinitionParameterReferencedFromSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OperationDefinitionParameterReferencedFromSerializer : KSerializer<OperationDefinition.Parameter.ReferencedFrom> {
  internal val surrogateSerializer by lazy { OperationDefinitionParameterReferencedFromSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("ReferencedFrom", surrogateSerializer.descriptor) }

  /**
   * The surrogate serializer consumes the decoder directly, so whatever format the caller uses
   * reaches it unchanged. toModel then builds the model value.
   */
  override fun deserialize(decoder: Decoder): OperationDefinition.Parameter.ReferencedFrom =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: OperationDefinition.Parameter.ReferencedFrom) {
    surrogateSerializer.serialize(encoder, OperationDefinitionParameterReferencedFromSurrogate.fromModel(value))
  }
}
