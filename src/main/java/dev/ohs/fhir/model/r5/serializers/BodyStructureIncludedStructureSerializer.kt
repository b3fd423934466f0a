/*
 * Converts BodyStructure.IncludedStructure to and from BodyStructureIncludedStructureSurrogate and
 * delegates every read and write to that surrogate's serializer. The data is not reshaped here,
 * and any format is accepted.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.BodyStructure
import dev.ohs.fhir.model.r5.surrogates.BodyStructureIncludedStructureSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BodyStructureIncludedStructureSerializer : KSerializer<BodyStructure.IncludedStructure> {
  internal val surrogateSerializer by lazy { BodyStructureIncludedStructureSurrogate.serializer() }

  /**
   * The surrogate's descriptor, renamed to "IncludedStructure".
   */
  override val descriptor by lazy { SerialDescriptor("IncludedStructure", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): BodyStructure.IncludedStructure =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: BodyStructure.IncludedStructure) {
    surrogateSerializer.serialize(encoder, BodyStructureIncludedStructureSurrogate.fromModel(value))
  }
}
