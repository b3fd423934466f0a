/*
 * Serializes NamingSystem.VersionAlgorithm by delegating to
 * NamingSystemVersionAlgorithmSurrogate's generated serializer. The versionAlgorithm key itself is
 * rewritten only in NamingSystemSerializer, not here.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.NamingSystem
import dev.ohs.fhir.model.r5.surrogates.NamingSystemVersionAlgorithmSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NamingSystemVersionAlgorithmSerializer : KSerializer<NamingSystem.VersionAlgorithm> {
  internal val surrogateSerializer by lazy { NamingSystemVersionAlgorithmSurrogate.serializer() }

  /**
   * Publishes "VersionAlgorithm" as the serial name, the same one
   * MessageDefinitionVersionAlgorithmSerializer uses.
   */
  override val descriptor by lazy { SerialDescriptor("VersionAlgorithm", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): NamingSystem.VersionAlgorithm =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: NamingSystem.VersionAlgorithm) {
    surrogateSerializer.serialize(encoder, NamingSystemVersionAlgorithmSurrogate.fromModel(value))
  }
}
