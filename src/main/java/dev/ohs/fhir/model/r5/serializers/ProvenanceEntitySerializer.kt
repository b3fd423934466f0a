/*
 * Converts Provenance.Entity by mapping it to ProvenanceEntitySurrogate with fromModel on write
 * and back with toModel on read. The encoder and decoder are handed unchanged to the surrogate's
 * serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Provenance
import dev.ohs.fhir.model.r5.surrogates.ProvenanceEntitySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ProvenanceEntitySerializer : KSerializer<Provenance.Entity> {
  /**
   * Lazy, so the generated serializer is looked up only on first use.
   */
  internal val surrogateSerializer by lazy { ProvenanceEntitySurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Entity", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Provenance.Entity =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Provenance.Entity) {
    surrogateSerializer.serialize(encoder, ProvenanceEntitySurrogate.fromModel(value))
  }
}
