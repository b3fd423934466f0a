/*
 * Reads and writes RelatedPerson by delegating to RelatedPersonSurrogate's serializer, with
 * fromModel and toModel mapping between the two types.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.RelatedPerson
import dev.ohs.fhir.model.r4b.surrogates.RelatedPersonSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RelatedPersonSerializer : KSerializer<RelatedPerson> {
  internal val surrogateSerializer: KSerializer<RelatedPersonSurrogate> by lazy { RelatedPersonSurrogate.serializer() }

  /**
   * Built lazily from surrogateSerializer and named "RelatedPerson".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("RelatedPerson", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): RelatedPerson = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: RelatedPerson) {
    surrogateSerializer.serialize(encoder, RelatedPersonSurrogate.fromModel(value))
  }
}
