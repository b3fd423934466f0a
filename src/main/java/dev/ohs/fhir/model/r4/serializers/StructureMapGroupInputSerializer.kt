/*
 * Serializes StructureMap.Group.Input in any format by converting it to
 * StructureMapGroupInputSurrogate with fromModel and back with toModel, leaving the actual
 * encoding to the surrogate's own serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.StructureMap
import dev.ohs.fhir.model.r4.surrogates.StructureMapGroupInputSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StructureMapGroupInputSerializer : KSerializer<StructureMap.Group.Input> {
  /**
   * Built on first access and then reused; the descriptor and both methods read it, so whichever
   * is touched first creates it.
   */
  internal val surrogateSerializer: KSerializer<StructureMapGroupInputSurrogate> by lazy {
    StructureMapGroupInputSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Input", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): StructureMap.Group.Input {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: StructureMap.Group.Input) {
    val surrogate = StructureMapGroupInputSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
