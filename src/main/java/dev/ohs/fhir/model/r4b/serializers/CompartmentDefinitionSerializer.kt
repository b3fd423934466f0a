/*
 * Round-trips the CompartmentDefinition resource through CompartmentDefinitionSurrogate: fromModel
 * runs before encoding and toModel after decoding, with field handling left to the surrogate's
 * generated serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.CompartmentDefinition
import dev.ohs.fhir.model.r4b.surrogates.CompartmentDefinitionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CompartmentDefinitionSerializer : KSerializer<CompartmentDefinition> {
  internal val surrogateSerializer: KSerializer<CompartmentDefinitionSurrogate> by lazy { CompartmentDefinitionSurrogate.serializer() }

  /**
   * Elements match the surrogate; only the serial name is the model's.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("CompartmentDefinition", surrogateSerializer.descriptor) }

  /**
   * Reading forces surrogateSerializer to be created if it has not been yet.
   */
  override fun deserialize(decoder: Decoder): CompartmentDefinition = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CompartmentDefinition) {
    surrogateSerializer.serialize(encoder, CompartmentDefinitionSurrogate.fromModel(value))
  }
}
