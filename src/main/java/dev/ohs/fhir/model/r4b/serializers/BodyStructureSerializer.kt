/*
 * Maps BodyStructure onto BodyStructureSurrogate so that the surrogate's generated serializer does
 * the format work. Each direction is a single conversion: fromModel on the way out and toModel on
 * the way in.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.BodyStructure
import dev.ohs.fhir.model.r4b.surrogates.BodyStructureSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BodyStructureSerializer : KSerializer<BodyStructure> {
  /**
   * Lazy, so the surrogate serializer is fetched on first use rather than when this object
   * initializes.
   */
  internal val surrogateSerializer by lazy { BodyStructureSurrogate.serializer() }
  override val descriptor by lazy { SerialDescriptor("BodyStructure", surrogateSerializer.descriptor) }
  override fun deserialize(decoder: Decoder): BodyStructure {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: BodyStructure) {
    surrogateSerializer.serialize(encoder, BodyStructureSurrogate.fromModel(value))
  }
}
