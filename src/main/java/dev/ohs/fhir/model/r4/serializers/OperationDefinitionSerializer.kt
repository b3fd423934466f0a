/*
 * Serializer for OperationDefinition. It swaps the model for its surrogate on output and rebuilds
 * the model from the surrogate on input, leaving the field work to the surrogate's serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.OperationDefinition
import dev.ohs.fhir.model.r4.surrogates.OperationDefinitionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OperationDefinitionSerializer : KSerializer<OperationDefinition> {
  /**
   * Lazy, and shared by both methods.
   */
  internal val surrogateSerializer: KSerializer<OperationDefinitionSurrogate> by lazy {
    OperationDefinitionSurrogate.serializer()
  }

  /**
   * Serial name "OperationDefinition" over the surrogate's elements.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("OperationDefinition", surrogateSerializer.descriptor)
  }

  /**
   * No JSON-specific processing is done, so any decoder works.
   */
  override fun deserialize(decoder: Decoder): OperationDefinition {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * fromModel completes before any output is produced.
   */
  override fun serialize(encoder: Encoder, value: OperationDefinition) {
    val surrogate = OperationDefinitionSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
