/*
 * Converts ValueSet.VersionAlgorithm to and from its surrogate, handing the encoder or decoder
 * straight to the surrogate's serializer without any JSON-only step.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ValueSet
import dev.ohs.fhir.model.r5.surrogates.ValueSetVersionAlgorithmSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ValueSetVersionAlgorithmSerializer : KSerializer<ValueSet.VersionAlgorithm> {
  internal val surrogateSerializer by lazy { ValueSetVersionAlgorithmSurrogate.serializer() }

  /**
   * The descriptor is the surrogate's own, renamed to VersionAlgorithm, and it creates
   * surrogateSerializer on first read.
   */
  override val descriptor by lazy { SerialDescriptor("VersionAlgorithm", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ValueSet.VersionAlgorithm =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel runs before anything is written.
   */
  override fun serialize(encoder: Encoder, value: ValueSet.VersionAlgorithm) {
    surrogateSerializer.serialize(encoder, ValueSetVersionAlgorithmSurrogate.fromModel(value))
  }
}
