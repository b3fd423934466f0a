/*
 * Converts MessageDefinition.VersionAlgorithm through MessageDefinitionVersionAlgorithmSurrogate.
 * This object rewrites no keys itself; in this document the versionAlgorithm key is listed only in
 * MessageDefinitionSerializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MessageDefinition
import dev.ohs.fhir.model.r5.surrogates.MessageDefinitionVersionAlgorithmSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MessageDefinitionVersionAlgorithmSerializer : KSerializer<MessageDefinition.VersionAlgorithm> {
  internal val surrogateSerializer by lazy { MessageDefinitionVersionAlgorithmSurrogate.serializer() }

  /**
   * Publishes the serial name "VersionAlgorithm" over the surrogate's element layout.
   */
  override val descriptor by lazy { SerialDescriptor("VersionAlgorithm", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MessageDefinition.VersionAlgorithm =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MessageDefinition.VersionAlgorithm) {
    surrogateSerializer.serialize(encoder, MessageDefinitionVersionAlgorithmSurrogate.fromModel(value))
  }
}
