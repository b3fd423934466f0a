/*
 * Reads and writes DeviceAssociation through DeviceAssociationSurrogate: encoding converts the
 * model with fromModel first, and decoding lets the surrogate serializer parse and then calls
 * toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.DeviceAssociation
import dev.ohs.fhir.model.r5.surrogates.DeviceAssociationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceAssociationSerializer : KSerializer<DeviceAssociation> {
  /**
   * Built lazily, so the surrogate serializer is looked up only when first needed and is then
   * shared by every later call.
   */
  internal val surrogateSerializer by lazy { DeviceAssociationSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("DeviceAssociation", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): DeviceAssociation =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DeviceAssociation) {
    surrogateSerializer.serialize(encoder, DeviceAssociationSurrogate.fromModel(value))
  }
}
