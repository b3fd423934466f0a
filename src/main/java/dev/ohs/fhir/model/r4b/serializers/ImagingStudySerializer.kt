/*
 * Serializes ImagingStudy through ImagingStudySurrogate. Reading decodes the surrogate and applies
 * toModel; writing applies fromModel and encodes the result, with no format restriction.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ImagingStudy
import dev.ohs.fhir.model.r4b.surrogates.ImagingStudySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImagingStudySerializer : KSerializer<ImagingStudy> {
  /**
   * The lazy delegate creates the generated serializer on first use.
   */
  internal val surrogateSerializer: KSerializer<ImagingStudySurrogate> by lazy { ImagingStudySurrogate.serializer() }

  /**
   * Keeps the surrogate's elements and uses the name "ImagingStudy".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("ImagingStudy", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ImagingStudy = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ImagingStudy) {
    surrogateSerializer.serialize(encoder, ImagingStudySurrogate.fromModel(value))
  }
}
