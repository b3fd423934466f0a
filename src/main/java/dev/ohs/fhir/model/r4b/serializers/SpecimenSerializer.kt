/*
 * Encodes and decodes a Specimen by converting it to and from SpecimenSurrogate and letting that
 * surrogate's serializer do the actual format work.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Specimen
import dev.ohs.fhir.model.r4b.surrogates.SpecimenSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SpecimenSerializer : KSerializer<Specimen> {
  internal val surrogateSerializer: KSerializer<SpecimenSurrogate> by lazy { SpecimenSurrogate.serializer() }

  /**
   * Lazy, so the surrogate serializer is only created when a descriptor or a value is first
   * needed.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Specimen", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Specimen = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Specimen) {
    surrogateSerializer.serialize(encoder, SpecimenSurrogate.fromModel(value))
  }
}
