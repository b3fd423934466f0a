/*
 * Serializes VisionPrescription.LensSpecification through a surrogate: serialize converts the
 * model with fromModel and encodes the result, and deserialize decodes a surrogate and converts it
 * back with toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.VisionPrescription
import dev.ohs.fhir.model.r5.surrogates.VisionPrescriptionLensSpecificationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object VisionPrescriptionLensSpecificationSerializer : KSerializer<VisionPrescription.LensSpecification> {
  internal val surrogateSerializer by lazy { VisionPrescriptionLensSpecificationSurrogate.serializer() }

  /**
   * Reuses the surrogate's element layout under the serial name LensSpecification, and is built
   * lazily on first use.
   */
  override val descriptor by lazy { SerialDescriptor("LensSpecification", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): VisionPrescription.LensSpecification =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: VisionPrescription.LensSpecification) {
    surrogateSerializer.serialize(encoder, VisionPrescriptionLensSpecificationSurrogate.fromModel(value))
  }
}
