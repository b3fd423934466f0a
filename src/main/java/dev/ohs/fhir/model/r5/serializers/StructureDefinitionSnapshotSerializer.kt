/*
 * Serializes StructureDefinition.Snapshot by converting it to and from
 * StructureDefinitionSnapshotSurrogate and letting the surrogate's generated serializer handle the
 * wire format.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.StructureDefinition
import dev.ohs.fhir.model.r5.surrogates.StructureDefinitionSnapshotSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StructureDefinitionSnapshotSerializer : KSerializer<StructureDefinition.Snapshot> {
  /**
   * Built on first access, so the surrogate's serializer is not resolved when this object
   * initializes.
   */
  internal val surrogateSerializer by lazy { StructureDefinitionSnapshotSurrogate.serializer() }

  /**
   * Reuses the surrogate's descriptor structure under the serial name Snapshot.
   */
  override val descriptor by lazy { SerialDescriptor("Snapshot", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): StructureDefinition.Snapshot =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: StructureDefinition.Snapshot) {
    surrogateSerializer.serialize(encoder, StructureDefinitionSnapshotSurrogate.fromModel(value))
  }
}
