/*
 * Handles VisionPrescription.LensSpecification by converting it to and from
 * VisionPrescriptionLensSpecificationSurrogate, whose generated serializer does the actual
 * encoding and decoding. fromModel runs before writing, and toModel runs after reading.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.VisionPrescription
import dev.ohs.fhir.model.r4.surrogates.VisionPrescriptionLensSpecificationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object VisionPrescriptionLensSpecificationSerializer : KSerializer<VisionPrescription.LensSpecification> {
  internal val surrogateSerializer: KSerializer<VisionPrescriptionLensSpecificationSurrogate> by lazy {
    VisionPrescriptionLensSpecificationSurrogate.serializer()
  }

  /**
   * Has the same elements as the surrogate descriptor, renamed to LensSpecification.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("LensSpecification", surrogateSerializer.descriptor)
  }

  /**
   * Any exception thrown while decoding the surrogate or inside toModel reaches the caller
   * unchanged, since nothing here catches it.
   */
  override fun deserialize(decoder: Decoder): VisionPrescription.LensSpecification {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: VisionPrescription.LensSpecification) {
    val surrogate = VisionPrescriptionLensSpecificationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
