/*
 * Converts OperationDefinition.Overload to OperationDefinitionOverloadSurrogate and back, leaving
 * every detail of reading and writing to the surrogate's serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.OperationDefinition
import dev.ohs.fhir.model.r4b.surrogates.OperationDefinitionOverloadSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OperationDefinitionOverloadSerializer : KSerializer<OperationDefinition.Overload> {
  internal val surrogateSerializer: KSerializer<OperationDefinitionOverloadSurrogate> by lazy { OperationDefinitionOverloadSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Overload", surrogateSerializer.descriptor) }

  /**
   * The surrogate is decoded in full first, and toModel then produces the Overload that is
   * returned.
   */
  override fun deserialize(decoder: Decoder): OperationDefinition.Overload = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: OperationDefinition.Overload) {
    surrogateSerializer.serialize(encoder, OperationDefinitionOverloadSurrogate.fromModel(value))
  }
}
