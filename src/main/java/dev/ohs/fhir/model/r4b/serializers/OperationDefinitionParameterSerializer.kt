/*
 * Converts OperationDefinition.Parameter to and from OperationDefinitionParameterSurrogate and
 * delegates all format work to that surrogate's serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.OperationDefinition
import dev.ohs.fhir.model.r4b.surrogates.OperationDefinitionParameterSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OperationDefinitionParameterSerializer : KSerializer<OperationDefinition.Parameter> {
  /**
   * Lazily created, so the surrogate's serializer is looked up only when a descriptor or a
   * conversion is first requested.
   */
  internal val surrogateSerializer: KSerializer<OperationDefinitionParameterSurrogate> by lazy { OperationDefinitionParameterSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Parameter", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): OperationDefinition.Parameter = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: OperationDefinition.Parameter) {
    surrogateSerializer.serialize(encoder, OperationDefinitionParameterSurrogate.fromModel(value))
  }
}
