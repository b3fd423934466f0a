/*
 * Converts StructureDefinition.Snapshot to and from StructureDefinitionSnapshotSurrogate. The
 * surrogate's generated serializer reads and writes the fields, while this object only switches
 * between the two types.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.StructureDefinition
import dev.ohs.fhir.model.r4.surrogates.StructureDefinitionSnapshotSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StructureDefinitionSnapshotSerializer : KSerializer<StructureDefinition.Snapshot> {
  internal val surrogateSerializer: KSerializer<StructureDefinitionSnapshotSurrogate> by lazy {
    StructureDefinitionSnapshotSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Uses the surrogate's element structure under the serial name Snapshot.
    SerialDescriptor("Snapshot", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): StructureDefinition.Snapshot {
    // The surrogate is fully decoded before toModel builds the Snapshot returned here.
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: StructureDefinition.Snapshot) {
    val surrogate = StructureDefinitionSnapshotSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
