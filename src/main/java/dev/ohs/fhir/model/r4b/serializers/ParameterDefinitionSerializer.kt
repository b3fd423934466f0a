/*
 * Converts ParameterDefinition to and from ParameterDefinitionSurrogate and delegates all reading
 * and writing to that surrogate's serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ParameterDefinition
import dev.ohs.fhir.model.r4b.surrogates.ParameterDefinitionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ParameterDefinitionSerializer : KSerializer<ParameterDefinition> {
  internal val surrogateSerializer: KSerializer<ParameterDefinitionSurrogate> by lazy { ParameterDefinitionSurrogate.serializer() }

  /**
   * Uses the surrogate's elements under the serial name "ParameterDefinition", computed lazily.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("ParameterDefinition", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ParameterDefinition = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ParameterDefinition) {
    surrogateSerializer.serialize(encoder, ParameterDefinitionSurrogate.fromModel(value))
  }
}
