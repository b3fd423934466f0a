/*
 * Converts GenomicStudy to and from GenomicStudySurrogate around the surrogate's generated
 * serializer. It works with any format and does no resourceType handling.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.GenomicStudy
import dev.ohs.fhir.model.r5.surrogates.GenomicStudySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object GenomicStudySerializer : KSerializer<GenomicStudy> {
  internal val surrogateSerializer by lazy { GenomicStudySurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("GenomicStudy", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): GenomicStudy =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * The model is turned into a surrogate in full before any output is written.
   */
  override fun serialize(encoder: Encoder, value: GenomicStudy) {
    surrogateSerializer.serialize(encoder, GenomicStudySurrogate.fromModel(value))
  }
}
