/*
 * Bridges VisionPrescription.LensSpecification.Prism and kotlinx serialization. The prism is
 * copied into a VisionPrescriptionLensSpecificationPrismSurrogate via fromModel and written by
 * that surrogate's generated serializer, and reading goes the other way through toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.VisionPrescription
import dev.ohs.fhir.model.r4.surrogates.VisionPrescriptionLensSpecificationPrismSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object VisionPrescriptionLensSpecificationPrismSerializer : KSerializer<VisionPrescription.LensSpecification.Prism> {
  internal val surrogateSerializer: KSerializer<VisionPrescriptionLensSpecificationPrismSurrogate> by lazy {
    VisionPrescriptionLensSpecificationPrismSurrogate.serializer()
  }

  /**
   * Wraps the surrogate descriptor under the short serial name Prism. Because of the lazy
   * delegate, the surrogate serializer is fetched only when this descriptor is first read.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Prism", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): VisionPrescription.LensSpecification.Prism {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: VisionPrescription.LensSpecification.Prism) {
    val surrogate = VisionPrescriptionLensSpecificationPrismSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
