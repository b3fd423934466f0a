/*
 * Serializes Person.Deceased through PersonDeceasedSurrogate. fromModel runs before the surrogate
 * serializer encodes, and toModel runs after it decodes, so no JSON reshaping happens at this
 * level.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Person
import dev.ohs.fhir.model.r5.surrogates.PersonDeceasedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PersonDeceasedSerializer : KSerializer<Person.Deceased> {
  /**
   * Resolved lazily and then cached.
   */
  internal val surrogateSerializer by lazy { PersonDeceasedSurrogate.serializer() }

  /**
   * Shares the serial name "Deceased" with PatientDeceasedSerializer but takes its fields from
   * PersonDeceasedSurrogate.
   */
  override val descriptor by lazy { SerialDescriptor("Deceased", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Person.Deceased =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Person.Deceased) {
    surrogateSerializer.serialize(encoder, PersonDeceasedSurrogate.fromModel(value))
  }
}
