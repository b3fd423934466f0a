/*
 * Converts Provenance.Occurred through ProvenanceOccurredSurrogate, passing the decoder or encoder
 * straight to the surrogate's serializer and converting with toModel or fromModel.
 * ProvenanceSerializer lists occurred among its multi-choice names, but this serializer reshapes
 * nothing itself.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Provenance
import dev.ohs.fhir.model.r5.surrogates.ProvenanceOccurredSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ProvenanceOccurredSerializer : KSerializer<Provenance.Occurred> {
  internal val surrogateSerializer by lazy { ProvenanceOccurredSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Occurred", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Provenance.Occurred =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Provenance.Occurred) {
    surrogateSerializer.serialize(encoder, ProvenanceOccurredSurrogate.fromModel(value))
  }
}
