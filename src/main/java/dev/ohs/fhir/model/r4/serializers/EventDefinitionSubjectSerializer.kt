/*
 * Serializes the nested EventDefinition.Subject type by converting it to and from
 * EventDefinitionSubjectSurrogate and handing the format work to that surrogate's generated
 * serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.EventDefinition
import dev.ohs.fhir.model.r4.surrogates.EventDefinitionSubjectSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(
  kotlinx.serialization.ExperimentalSerializationApi::class,
  kotlinx.serialization.InternalSerializationApi::class,
)
object EventDefinitionSubjectSerializer : KSerializer<EventDefinition.Subject> {
  internal val surrogateSerializer by lazy { EventDefinitionSubjectSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Subject", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): EventDefinition.Subject {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  /**
   * Writes the surrogate's fields as they are. Unlike EventDefinitionSerializer, there is no
   * FhirJsonTransformer step and no JsonEncoder requirement.
   */
  override fun serialize(encoder: Encoder, value: EventDefinition.Subject) {
    surrogateSerializer.serialize(encoder, EventDefinitionSubjectSurrogate.fromModel(value))
  }
}
