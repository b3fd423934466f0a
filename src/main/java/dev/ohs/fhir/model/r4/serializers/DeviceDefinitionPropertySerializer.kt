/*
 * Maps DeviceDefinition.Property onto DeviceDefinitionPropertySurrogate for serialization. The
 * surrogate's generated serializer owns the field layout, and this object only converts between
 * model and surrogate around each call.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.DeviceDefinition
import dev.ohs.fhir.model.r4.surrogates.DeviceDefinitionPropertySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceDefinitionPropertySerializer : KSerializer<DeviceDefinition.Property> {
  internal val surrogateSerializer: KSerializer<DeviceDefinitionPropertySurrogate> by lazy {
    DeviceDefinitionPropertySurrogate.serializer()
  }

  /**
   * Uses the serial name "Property" over the surrogate's element list and is built only when first
   * read.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Property", surrogateSerializer.descriptor)
  }

  /**
   * toModel runs only after the surrogate has been fully decoded.
   */
  override fun deserialize(decoder: Decoder): DeviceDefinition.Property {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: DeviceDefinition.Property) {
    val surrogate = DeviceDefinitionPropertySurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
