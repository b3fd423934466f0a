/*
 * Serializes BodyStructure through BodyStructureSurrogate, using fromModel for output and toModel
 * for input. The surrogate's generated serializer defines the fields that are read and written.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.BodyStructure
import dev.ohs.fhir.model.r5.surrogates.BodyStructureSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BodyStructureSerializer : KSerializer<BodyStructure> {
  internal val surrogateSerializer by lazy { BodyStructureSurrogate.serializer() }

  /**
   * The serial name "BodyStructure" keeps the surrogate's elements.
   */
  override val descriptor by lazy { SerialDescriptor("BodyStructure", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): BodyStructure =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: BodyStructure) {
    surrogateSerializer.serialize(encoder, BodyStructureSurrogate.fromModel(value))
  }
}
