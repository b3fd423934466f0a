/*
 * Converts Provenance.Entity to and from ProvenanceEntitySurrogate, with the surrogate's
 * serializer doing the reading and writing. fromModel prepares each write and toModel finishes
 * each read.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Provenance
import dev.ohs.fhir.model.r4b.surrogates.ProvenanceEntitySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ProvenanceEntitySerializer : KSerializer<Provenance.Entity> {
  internal val surrogateSerializer: KSerializer<ProvenanceEntitySurrogate> by lazy { ProvenanceEntitySurrogate.serializer() }

  /**
   * The descriptor is the surrogate's structure under the name "Entity".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Entity", surrogateSerializer.descriptor) }

  /**
   * Decode and conversion errors propagate without handling.
   */
  override fun deserialize(decoder: Decoder): Provenance.Entity = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Provenance.Entity) {
    surrogateSerializer.serialize(encoder, ProvenanceEntitySurrogate.fromModel(value))
  }
}
