/*
 * Bridges BodyStructure and kotlinx serialization by handing all encoding and decoding to
 * BodyStructureSurrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.BodyStructure
import dev.ohs.fhir.model.r4.surrogates.BodyStructureSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BodyStructureSerializer : KSerializer<BodyStructure> {
  internal val surrogateSerializer by lazy { BodyStructureSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("BodyStructure", surrogateSerializer.descriptor) }

  /**
   * Decoding yields a surrogate first, and toModel then builds the BodyStructure from it, so the
   * model is built only from what the surrogate decoded.
   */
  override fun deserialize(decoder: Decoder) = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: BodyStructure) {
    surrogateSerializer.serialize(encoder, BodyStructureSurrogate.fromModel(value))
  }
}
