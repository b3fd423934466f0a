/*
 * Converts DeviceDefinition.Property to and from its serial form through
 * DeviceDefinitionPropertySurrogate. serialize maps the model with fromModel before writing, and
 * deserialize reads a surrogate and turns it back with toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.DeviceDefinition
import dev.ohs.fhir.model.r4b.surrogates.DeviceDefinitionPropertySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceDefinitionPropertySerializer : KSerializer<DeviceDefinition.Property> {
  /**
   * Built lazily, so the surrogate's generated serializer is first created when a descriptor,
   * encode or decode call needs it.
   */
  internal val surrogateSerializer: KSerializer<DeviceDefinitionPropertySurrogate> by lazy { DeviceDefinitionPropertySurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Property", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): DeviceDefinition.Property = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DeviceDefinition.Property) {
    surrogateSerializer.serialize(encoder, DeviceDefinitionPropertySurrogate.fromModel(value))
  }
}
