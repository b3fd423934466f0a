/*
 * Encodes and decodes VisionPrescription through VisionPrescriptionSurrogate. The surrogate's
 * generated serializer defines the wire layout, while this object only converts values with
 * fromModel and toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.VisionPrescription
import dev.ohs.fhir.model.r4.surrogates.VisionPrescriptionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object VisionPrescriptionSerializer : KSerializer<VisionPrescription> {
  internal val surrogateSerializer: KSerializer<VisionPrescriptionSurrogate> by lazy {
    VisionPrescriptionSurrogate.serializer()
  }

  /**
   * Named VisionPrescription, so the descriptor carries the model type's name rather than the
   * surrogate class name.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("VisionPrescription", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): VisionPrescription {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: VisionPrescription) {
    val surrogate = VisionPrescriptionSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
