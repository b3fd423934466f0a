/*
 * Serializes VisionPrescription by delegating to VisionPrescriptionSurrogate's generated
 * serializer, converting with fromModel on write and toModel on read.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.VisionPrescription
import dev.ohs.fhir.model.r4b.surrogates.VisionPrescriptionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object VisionPrescriptionSerializer : KSerializer<VisionPrescription> {
  internal val surrogateSerializer: KSerializer<VisionPrescriptionSurrogate> by lazy { VisionPrescriptionSurrogate.serializer() }

  /**
   * Renames the surrogate's descriptor to "VisionPrescription" while keeping its elements, and is
   * built on first access.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("VisionPrescription", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): VisionPrescription = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: VisionPrescription) {
    // The encoder receives the surrogate, so the output follows the surrogate's property names.
    surrogateSerializer.serialize(encoder, VisionPrescriptionSurrogate.fromModel(value))
  }
}
