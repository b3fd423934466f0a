/*
 * Maps StructureMap.Const to StructureMapConstSurrogate and back, and hands all encoding and
 * decoding to the surrogate's serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.StructureMap
import dev.ohs.fhir.model.r5.surrogates.StructureMapConstSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StructureMapConstSerializer : KSerializer<StructureMap.Const> {
  internal val surrogateSerializer by lazy { StructureMapConstSurrogate.serializer() }

  /**
   * Keeps the surrogate's element layout but reports the serial name Const.
   */
  override val descriptor by lazy { SerialDescriptor("Const", surrogateSerializer.descriptor) }

  /**
   * A decoding failure in the surrogate serializer propagates unchanged, because toModel runs only
   * after it returns.
   */
  override fun deserialize(decoder: Decoder): StructureMap.Const =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: StructureMap.Const) {
    surrogateSerializer.serialize(encoder, StructureMapConstSurrogate.fromModel(value))
  }
}
