/*
 * Serializes ManufacturedItemDefinition by delegating to the generated serializer of
 * ManufacturedItemDefinitionSurrogate. fromModel converts a value before writing, and toModel
 * converts the surrogate after reading.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ManufacturedItemDefinition
import dev.ohs.fhir.model.r4b.surrogates.ManufacturedItemDefinitionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ManufacturedItemDefinitionSerializer : KSerializer<ManufacturedItemDefinition> {
  internal val surrogateSerializer: KSerializer<ManufacturedItemDefinitionSurrogate> by lazy { ManufacturedItemDefinitionSurrogate.serializer() }

  /**
   * The surrogate's descriptor is copied under the serial name "ManufacturedItemDefinition", so
   * the fields on the wire are the surrogate's.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("ManufacturedItemDefinition", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ManufacturedItemDefinition = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ManufacturedItemDefinition) {
    surrogateSerializer.serialize(encoder, ManufacturedItemDefinitionSurrogate.fromModel(value))
  }
}
