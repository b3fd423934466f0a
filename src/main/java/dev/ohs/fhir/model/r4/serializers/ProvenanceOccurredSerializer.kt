/*
 * Converts Provenance.Occurred to ProvenanceOccurredSurrogate for writing and back after reading.
 * The surrogate's generated serializer does all encoding and decoding in the caller's format.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Provenance
import dev.ohs.fhir.model.r4.surrogates.ProvenanceOccurredSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ProvenanceOccurredSerializer : KSerializer<Provenance.Occurred> {
  internal val surrogateSerializer: KSerializer<ProvenanceOccurredSurrogate> by lazy {
    ProvenanceOccurredSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Descriptor named "Occurred" that reuses the surrogate's element list, so it describes
    // exactly what is written.
    SerialDescriptor("Occurred", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Provenance.Occurred {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Provenance.Occurred) {
    val surrogate = ProvenanceOccurredSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
