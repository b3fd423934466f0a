/*
 * Serializes the RelatedPerson resource via RelatedPersonSurrogate, with fromModel and toModel
 * translating between the model and the surrogate that the generated serializer reads and writes.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.RelatedPerson
import dev.ohs.fhir.model.r4.surrogates.RelatedPersonSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RelatedPersonSerializer : KSerializer<RelatedPerson> {
  /**
   * Created lazily and reused for every call on this object.
   */
  internal val surrogateSerializer: KSerializer<RelatedPersonSurrogate> by lazy {
    RelatedPersonSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("RelatedPerson", surrogateSerializer.descriptor)
  }

  /**
   * The decoder is used as given, without the resourceType removal that the JSON-transforming
   * serializers perform.
   */
  override fun deserialize(decoder: Decoder): RelatedPerson {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: RelatedPerson) {
    val surrogate = RelatedPersonSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
