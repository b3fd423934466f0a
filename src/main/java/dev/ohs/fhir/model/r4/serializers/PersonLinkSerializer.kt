/*
 * Serializes Person.Link by delegating to a generated surrogate. toModel and fromModel bridge the
 * model and surrogate types, and the surrogate serializer does the work.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Person
import dev.ohs.fhir.model.r4.surrogates.PersonLinkSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PersonLinkSerializer : KSerializer<Person.Link> {
  internal val surrogateSerializer: KSerializer<PersonLinkSurrogate> by lazy {
    PersonLinkSurrogate.serializer()
  }

  /**
   * The serial name is the bare "Link", not qualified by Person; the layout is copied from the
   * surrogate.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Link", surrogateSerializer.descriptor)
  }

  /**
   * Decodes the whole surrogate first, then converts it with toModel.
   */
  override fun deserialize(decoder: Decoder): Person.Link {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Person.Link) {
    val surrogate = PersonLinkSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
