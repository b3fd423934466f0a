/*
 * Serializes OperationDefinition.Overload by converting it to OperationDefinitionOverloadSurrogate
 * for writing and back with toModel after reading. All format work happens in the surrogate
 * serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.OperationDefinition
import dev.ohs.fhir.model.r5.surrogates.OperationDefinitionOverloadSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OperationDefinitionOverloadSerializer : KSerializer<OperationDefinition.Overload> {
  /**
   * It is internal, so code in this module can reach the surrogate serializer directly. It is
   * lazy, so it is created once, on first access.
   */
  internal val surrogateSerializer by lazy { OperationDefinitionOverloadSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Overload", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): OperationDefinition.Overload =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: OperationDefinition.Overload) {
    surrogateSerializer.serialize(encoder, OperationDefinitionOverloadSurrogate.fromModel(value))
  }
}
