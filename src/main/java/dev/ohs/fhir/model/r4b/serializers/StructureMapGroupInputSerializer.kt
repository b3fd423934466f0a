/*
 * Serializes StructureMap.Group.Input by mapping it to StructureMapGroupInputSurrogate with
 * fromModel and back with toModel. The surrogate's own serializer handles the encoding and
 * decoding in whatever format the caller uses.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.StructureMap
import dev.ohs.fhir.model.r4b.surrogates.StructureMapGroupInputSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StructureMapGroupInputSerializer : KSerializer<StructureMap.Group.Input> {
  internal val surrogateSerializer: KSerializer<StructureMapGroupInputSurrogate> by lazy { StructureMapGroupInputSurrogate.serializer() }

  /**
   * The serial name "Input" is paired with the surrogate's unchanged element list, so the
   * descriptor matches what is written.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Input", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): StructureMap.Group.Input = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: StructureMap.Group.Input) {
    surrogateSerializer.serialize(encoder, StructureMapGroupInputSurrogate.fromModel(value))
  }
}
