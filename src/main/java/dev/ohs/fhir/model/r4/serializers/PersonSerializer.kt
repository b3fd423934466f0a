/*
 * Serializes Person through a generated surrogate. Decoding reads a surrogate and converts it with
 * toModel; encoding builds one with fromModel and writes it with the same serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Person
import dev.ohs.fhir.model.r4.surrogates.PersonSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PersonSerializer : KSerializer<Person> {
  internal val surrogateSerializer: KSerializer<PersonSurrogate> by lazy {
    PersonSurrogate.serializer()
  }

  /**
   * Lazy descriptor named "Person" whose structure is the surrogate's.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Person", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Person {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * Writes the surrogate without any JSON-only check or key reshaping.
   */
  override fun serialize(encoder: Encoder, value: Person) {
    val surrogate = PersonSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
