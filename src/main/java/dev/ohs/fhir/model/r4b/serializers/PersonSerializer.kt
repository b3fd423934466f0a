/*
 * Serializes Person by delegating to PersonSurrogate's generated serializer and converting between
 * the model and the surrogate in each direction.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Person
import dev.ohs.fhir.model.r4b.surrogates.PersonSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PersonSerializer : KSerializer<Person> {
  internal val surrogateSerializer: KSerializer<PersonSurrogate> by lazy { PersonSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Person", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Person = surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Format-agnostic: the surrogate from fromModel is written by the surrogate serializer on
   * whatever encoder is passed in.
   */
  override fun serialize(encoder: Encoder, value: Person) {
    surrogateSerializer.serialize(encoder, PersonSurrogate.fromModel(value))
  }
}
