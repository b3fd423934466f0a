/*
 * Serializes Provenance.Occurred by delegating to ProvenanceOccurredSurrogate. The decoder feeds
 * the surrogate serializer and toModel builds the model, while encoding mirrors this through
 * fromModel. No format-specific steps are taken.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Provenance
import dev.ohs.fhir.model.r4b.surrogates.ProvenanceOccurredSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ProvenanceOccurredSerializer : KSerializer<Provenance.Occurred> {
  internal val surrogateSerializer: KSerializer<ProvenanceOccurredSurrogate> by lazy { ProvenanceOccurredSurrogate.serializer() }

  /**
   * Serial name "Occurred", sharing the surrogate's element layout.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Occurred", surrogateSerializer.descriptor) }

  /**
   * Errors from the surrogate decode or from toModel propagate as is.
   */
  override fun deserialize(decoder: Decoder): Provenance.Occurred = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Provenance.Occurred) {
    surrogateSerializer.serialize(encoder, ProvenanceOccurredSurrogate.fromModel(value))
  }
}
