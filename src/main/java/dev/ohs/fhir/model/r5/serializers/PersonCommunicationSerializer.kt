/*
 * Maps Person.Communication onto PersonCommunicationSurrogate for serialization. Writing passes
 * fromModel's result to the surrogate's serializer, and reading decodes a surrogate and returns
 * its toModel conversion.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Person
import dev.ohs.fhir.model.r5.surrogates.PersonCommunicationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PersonCommunicationSerializer : KSerializer<Person.Communication> {
  /**
   * Initialized on first access and then shared by the members below.
   */
  internal val surrogateSerializer by lazy { PersonCommunicationSurrogate.serializer() }

  /**
   * Reports the name "Communication", the same one PatientCommunicationSerializer uses; only the
   * surrogate layout underneath differs.
   */
  override val descriptor by lazy { SerialDescriptor("Communication", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Person.Communication =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Person.Communication) {
    surrogateSerializer.serialize(encoder, PersonCommunicationSurrogate.fromModel(value))
  }
}
