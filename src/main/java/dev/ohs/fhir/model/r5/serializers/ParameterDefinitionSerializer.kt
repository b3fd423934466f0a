/*
 * Converts ParameterDefinition to and from ParameterDefinitionSurrogate and lets the surrogate's
 * generated serializer read and write it.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ParameterDefinition
import dev.ohs.fhir.model.r5.surrogates.ParameterDefinitionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ParameterDefinitionSerializer : KSerializer<ParameterDefinition> {
  internal val surrogateSerializer by lazy { ParameterDefinitionSurrogate.serializer() }

  /**
   * The descriptor keeps the surrogate's element structure but carries the name
   * ParameterDefinition.
   */
  override val descriptor by lazy { SerialDescriptor("ParameterDefinition", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ParameterDefinition =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel runs first, so the encoder only ever sees the surrogate.
   */
  override fun serialize(encoder: Encoder, value: ParameterDefinition) {
    surrogateSerializer.serialize(encoder, ParameterDefinitionSurrogate.fromModel(value))
  }
}
