/*
 * Serializes ImplementationGuide.VersionAlgorithm by converting to and from
 * ImplementationGuideVersionAlgorithmSurrogate and delegating to its serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ImplementationGuide
import dev.ohs.fhir.model.r5.surrogates.ImplementationGuideVersionAlgorithmSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImplementationGuideVersionAlgorithmSerializer : KSerializer<ImplementationGuide.VersionAlgorithm> {
  internal val surrogateSerializer by lazy { ImplementationGuideVersionAlgorithmSurrogate.serializer() }

  /**
   * The serial name "VersionAlgorithm" wraps the surrogate's descriptor. It is built lazily
   * together with surrogateSerializer.
   */
  override val descriptor by lazy { SerialDescriptor("VersionAlgorithm", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ImplementationGuide.VersionAlgorithm =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ImplementationGuide.VersionAlgorithm) {
    surrogateSerializer.serialize(encoder, ImplementationGuideVersionAlgorithmSurrogate.fromModel(value))
  }
}
