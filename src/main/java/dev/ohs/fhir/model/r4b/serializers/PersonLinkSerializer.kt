/*
 * Serializes Person.Link through PersonLinkSurrogate, converting with fromModel when writing and
 * with toModel when reading.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Person
import dev.ohs.fhir.model.r4b.surrogates.PersonLinkSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PersonLinkSerializer : KSerializer<Person.Link> {
  /**
   * Created on first access; descriptor reads it too, so either path triggers the build.
   */
  internal val surrogateSerializer: KSerializer<PersonLinkSurrogate> by lazy { PersonLinkSurrogate.serializer() }

  /**
   * Serial name "Link", the same one PatientLinkSerializer uses.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Link", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Person.Link = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Person.Link) {
    surrogateSerializer.serialize(encoder, PersonLinkSurrogate.fromModel(value))
  }
}
