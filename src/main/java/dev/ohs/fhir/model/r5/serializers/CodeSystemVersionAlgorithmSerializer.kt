/*
 * Serializes CodeSystem.VersionAlgorithm by converting to and from its surrogate, with no
 * JSON-specific handling.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.CodeSystem
import dev.ohs.fhir.model.r5.surrogates.CodeSystemVersionAlgorithmSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CodeSystemVersionAlgorithmSerializer : KSerializer<CodeSystem.VersionAlgorithm> {
  /**
   * Lazy, resolved the first time it is read.
   */
  internal val surrogateSerializer by lazy { CodeSystemVersionAlgorithmSurrogate.serializer() }

  /**
   * Surrogate layout under the serial name VersionAlgorithm.
   */
  override val descriptor by lazy { SerialDescriptor("VersionAlgorithm", surrogateSerializer.descriptor) }

  /**
   * Decodes the surrogate from the decoder as given; no keys are renamed beforehand.
   */
  override fun deserialize(decoder: Decoder): CodeSystem.VersionAlgorithm =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CodeSystem.VersionAlgorithm) {
    surrogateSerializer.serialize(encoder, CodeSystemVersionAlgorithmSurrogate.fromModel(value))
  }
}
