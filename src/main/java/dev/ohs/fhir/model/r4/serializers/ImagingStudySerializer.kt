/*
 * Encodes and decodes the ImagingStudy model by handing ImagingStudySurrogate to its generated
 * serializer. The conversions are toModel() after reading and fromModel() before writing, and no
 * format-specific step is taken.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ImagingStudy
import dev.ohs.fhir.model.r4.surrogates.ImagingStudySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImagingStudySerializer : KSerializer<ImagingStudy> {
  internal val surrogateSerializer by lazy { ImagingStudySurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy {
    // The serial name "ImagingStudy" over the surrogate's layout, created lazily.
    SerialDescriptor("ImagingStudy", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ImagingStudy {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: ImagingStudy) {
    surrogateSerializer.serialize(encoder, ImagingStudySurrogate.fromModel(value))
  }
}
