/*
 * Serializes a VisionPrescription resource through VisionPrescriptionSurrogate, converting with
 * fromModel before encoding and with toModel after decoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.VisionPrescription
import dev.ohs.fhir.model.r5.surrogates.VisionPrescriptionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object VisionPrescriptionSerializer : KSerializer<VisionPrescription> {
  internal val surrogateSerializer by lazy { VisionPrescriptionSurrogate.serializer() }

  /**
   * Keeps the surrogate's element layout but reports the serial name VisionPrescription. Like
   * surrogateSerializer, it is built lazily on first access.
   */
  override val descriptor by lazy { SerialDescriptor("VisionPrescription", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): VisionPrescription =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: VisionPrescription) {
    surrogateSerializer.serialize(encoder, VisionPrescriptionSurrogate.fromModel(value))
  }
}
