/*
 * Serializes VisionPrescription.LensSpecification.Prism by converting it to
 * VisionPrescriptionLensSpecificationPrismSurrogate with fromModel and encoding that. Reading
 * decodes the surrogate and calls toModel to rebuild the Prism.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.VisionPrescription
import dev.ohs.fhir.model.r4b.surrogates.VisionPrescriptionLensSpecificationPrismSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object VisionPrescriptionLensSpecificationPrismSerializer : KSerializer<VisionPrescription.LensSpecification.Prism> {
  internal val surrogateSerializer: KSerializer<VisionPrescriptionLensSpecificationPrismSurrogate> by lazy { VisionPrescriptionLensSpecificationPrismSurrogate.serializer() }

  /**
   * Created lazily from the surrogate's descriptor and renamed to "Prism", so the layout follows
   * the surrogate's fields.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Prism", surrogateSerializer.descriptor) }

  /**
   * Any error raised by toModel reaches the caller unchanged.
   */
  override fun deserialize(decoder: Decoder): VisionPrescription.LensSpecification.Prism = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: VisionPrescription.LensSpecification.Prism) {
    surrogateSerializer.serialize(encoder, VisionPrescriptionLensSpecificationPrismSurrogate.fromModel(value))
  }
}
