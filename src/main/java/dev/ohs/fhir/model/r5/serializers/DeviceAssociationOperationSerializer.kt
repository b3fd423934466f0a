/*
 * Serializes DeviceAssociation.Operation by delegating both directions to the serializer of
 * DeviceAssociationOperationSurrogate. It converts with fromModel on the way out and toModel on
 * the way in, so the wire format is exactly the surrogate's.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.DeviceAssociation
import dev.ohs.fhir.model.r5.surrogates.DeviceAssociationOperationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceAssociationOperationSerializer : KSerializer<DeviceAssociation.Operation> {
  internal val surrogateSerializer by lazy { DeviceAssociationOperationSurrogate.serializer() }

  /**
   * Wraps the surrogate's descriptor under the name Operation, keeping its elements.
   */
  override val descriptor by lazy { SerialDescriptor("Operation", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): DeviceAssociation.Operation =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: DeviceAssociation.Operation) {
    surrogateSerializer.serialize(encoder, DeviceAssociationOperationSurrogate.fromModel(value))
  }
}
