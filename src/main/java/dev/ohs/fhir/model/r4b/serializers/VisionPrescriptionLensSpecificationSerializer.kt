/*
 * Serializes VisionPrescription.LensSpecification through
 * VisionPrescriptionLensSpecificationSurrogate. fromModel converts before encoding, toModel
 * converts after decoding, and the surrogate's generated serializer reads and writes the fields.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.VisionPrescription
import dev.ohs.fhir.model.r4b.surrogates.VisionPrescriptionLensSpecificationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object VisionPrescriptionLensSpecificationSerializer : KSerializer<VisionPrescription.LensSpecification> {
  /**
   * Lazy, so the surrogate serializer is obtained only when this object is first used for
   * serialization or for its descriptor.
   */
  internal val surrogateSerializer: KSerializer<VisionPrescriptionLensSpecificationSurrogate> by lazy { VisionPrescriptionLensSpecificationSurrogate.serializer() }

  /**
   * Uses the serial name "LensSpecification" with the surrogate's elements.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("LensSpecification", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): VisionPrescription.LensSpecification = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: VisionPrescription.LensSpecification) {
    surrogateSerializer.serialize(encoder, VisionPrescriptionLensSpecificationSurrogate.fromModel(value))
  }
}
