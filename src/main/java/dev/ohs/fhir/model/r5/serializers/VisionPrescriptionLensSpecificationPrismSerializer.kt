/*
 * Converts VisionPrescription.LensSpecification.Prism to and from its surrogate, handing the
 * encoder or decoder directly to the surrogate's serializer, so no JSON-only check or key
 * rewriting happens here.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.VisionPrescription
import dev.ohs.fhir.model.r5.surrogates.VisionPrescriptionLensSpecificationPrismSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object VisionPrescriptionLensSpecificationPrismSerializer : KSerializer<VisionPrescription.LensSpecification.Prism> {
  internal val surrogateSerializer by lazy { VisionPrescriptionLensSpecificationPrismSurrogate.serializer() }

  /**
   * The surrogate's descriptor renamed to Prism; reading it also creates the lazy
   * surrogateSerializer.
   */
  override val descriptor by lazy { SerialDescriptor("Prism", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): VisionPrescription.LensSpecification.Prism =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel builds the surrogate that is written instead of the model.
   */
  override fun serialize(encoder: Encoder, value: VisionPrescription.LensSpecification.Prism) {
    surrogateSerializer.serialize(encoder, VisionPrescriptionLensSpecificationPrismSurrogate.fromModel(value))
  }
}
