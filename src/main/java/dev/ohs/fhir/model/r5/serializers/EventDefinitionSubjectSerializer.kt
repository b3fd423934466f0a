/*
 * Converts the nested EventDefinition.Subject to and from any kotlinx format through
 * EventDefinitionSubjectSurrogate. Unlike EventDefinition itself, it works with any encoder or
 * decoder and does no JSON flattening.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.EventDefinition
import dev.ohs.fhir.model.r5.surrogates.EventDefinitionSubjectSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EventDefinitionSubjectSerializer : KSerializer<EventDefinition.Subject> {
  internal val surrogateSerializer by lazy { EventDefinitionSubjectSurrogate.serializer() }

  /**
   * The serial name is the short "Subject" over the surrogate's elements, and it is lazy because
   * it reads surrogateSerializer.
   */
  override val descriptor by lazy { SerialDescriptor("Subject", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): EventDefinition.Subject {
    // Decodes a surrogate, then toModel builds the Subject.
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: EventDefinition.Subject) {
    return surrogateSerializer.serialize(encoder, EventDefinitionSubjectSurrogate.fromModel(value))
  }
}
