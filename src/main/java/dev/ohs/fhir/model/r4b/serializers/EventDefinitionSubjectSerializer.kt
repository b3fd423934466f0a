/*
 * Maps EventDefinition.Subject to EventDefinitionSubjectSurrogate and back, so any kotlinx format
 * reads and writes only the surrogate.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.EventDefinition
import dev.ohs.fhir.model.r4b.surrogates.EventDefinitionSubjectSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EventDefinitionSubjectSerializer : KSerializer<EventDefinition.Subject> {
  internal val surrogateSerializer: KSerializer<EventDefinitionSubjectSurrogate> by lazy { EventDefinitionSubjectSurrogate.serializer() }

  /**
   * The surrogate's structure under the serial name "Subject"; it and the surrogate serializer are
   * computed lazily.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Subject", surrogateSerializer.descriptor) }

  /**
   * Decodes the whole surrogate, then builds the model with toModel.
   */
  override fun deserialize(decoder: Decoder): EventDefinition.Subject = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: EventDefinition.Subject) {
    surrogateSerializer.serialize(encoder, EventDefinitionSubjectSurrogate.fromModel(value))
  }
}
