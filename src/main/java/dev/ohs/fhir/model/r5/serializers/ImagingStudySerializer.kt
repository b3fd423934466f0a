/*
 * Encodes and decodes ImagingStudy by converting to and from ImagingStudySurrogate and delegating
 * to that surrogate's serializer, with no JSON-specific reshaping.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ImagingStudy
import dev.ohs.fhir.model.r5.surrogates.ImagingStudySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImagingStudySerializer : KSerializer<ImagingStudy> {
  internal val surrogateSerializer by lazy { ImagingStudySurrogate.serializer() }

  /**
   * Built lazily from the surrogate descriptor and renamed to "ImagingStudy", so it has the same
   * elements as the surrogate.
   */
  override val descriptor by lazy { SerialDescriptor("ImagingStudy", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ImagingStudy =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ImagingStudy) {
    surrogateSerializer.serialize(encoder, ImagingStudySurrogate.fromModel(value))
  }
}
