/*
 * Serializes Provenance.Entity via ProvenanceEntitySurrogate without any JSON-specific handling.
 * There is no format check, no "resourceType" removal and no property flattening, only fromModel
 * and toModel around the surrogate serializer's calls.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Provenance
import dev.ohs.fhir.model.r4.surrogates.ProvenanceEntitySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ProvenanceEntitySerializer : KSerializer<Provenance.Entity> {
  internal val surrogateSerializer: KSerializer<ProvenanceEntitySurrogate> by lazy {
    ProvenanceEntitySurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Uses the surrogate's elements under the name "Entity".
    SerialDescriptor("Entity", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Provenance.Entity {
    // Decoding of the surrogate finishes before conversion to the model type.
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Provenance.Entity) {
    val surrogate = ProvenanceEntitySurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
