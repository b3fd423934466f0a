/*
 * Handles the nested type DeviceDefinition.Packaging.Distributor by converting it to
 * DeviceDefinitionPackagingDistributorSurrogate for writing and from it after reading. All field
 * handling is left to the surrogate serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.DeviceDefinition
import dev.ohs.fhir.model.r5.surrogates.DeviceDefinitionPackagingDistributorSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceDefinitionPackagingDistributorSerializer : KSerializer<DeviceDefinition.Packaging.Distributor> {
  internal val surrogateSerializer by lazy { DeviceDefinitionPackagingDistributorSurrogate.serializer() }

  /**
   * Only the innermost name, Distributor, is used as the serial name, not the full nesting path.
   */
  override val descriptor by lazy { SerialDescriptor("Distributor", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): DeviceDefinition.Packaging.Distributor =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DeviceDefinition.Packaging.Distributor) {
    // fromModel runs before the encoder is touched.
    surrogateSerializer.serialize(encoder, DeviceDefinitionPackagingDistributorSurrogate.fromModel(value))
  }
}
