/*
 * Serializes OperationDefinition through OperationDefinitionSurrogate, converting with fromModel
 * and toModel around the surrogate's own serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.OperationDefinition
import dev.ohs.fhir.model.r4b.surrogates.OperationDefinitionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OperationDefinitionSerializer : KSerializer<OperationDefinition> {
  internal val surrogateSerializer: KSerializer<OperationDefinitionSurrogate> by lazy { OperationDefinitionSurrogate.serializer() }

  /**
   * Uses the surrogate's element structure under the serial name "OperationDefinition".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("OperationDefinition", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): OperationDefinition = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: OperationDefinition) {
    surrogateSerializer.serialize(encoder, OperationDefinitionSurrogate.fromModel(value))
  }
}
