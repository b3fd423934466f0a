/*
 * Handles EventDefinition.VersionAlgorithm by converting it to
 * EventDefinitionVersionAlgorithmSurrogate with fromModel on write and back with toModel on read.
 * The surrogate's generated serializer owns the wire layout, so this object only moves data
 * between the two types.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.EventDefinition
import dev.ohs.fhir.model.r5.surrogates.EventDefinitionVersionAlgorithmSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EventDefinitionVersionAlgorithmSerializer : KSerializer<EventDefinition.VersionAlgorithm> {
  internal val surrogateSerializer by lazy { EventDefinitionVersionAlgorithmSurrogate.serializer() }

  /**
   * Only the surrogate's elements are exposed, under the serial name VersionAlgorithm.
   */
  override val descriptor by lazy { SerialDescriptor("VersionAlgorithm", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): EventDefinition.VersionAlgorithm =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: EventDefinition.VersionAlgorithm) {
    surrogateSerializer.serialize(encoder, EventDefinitionVersionAlgorithmSurrogate.fromModel(value))
  }
}
