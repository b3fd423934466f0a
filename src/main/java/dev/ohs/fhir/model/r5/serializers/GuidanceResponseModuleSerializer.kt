/*
 * Serializes GuidanceResponse.Module by streaming GuidanceResponseModuleSurrogate, using toModel
 * after decoding and fromModel before encoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.GuidanceResponse
import dev.ohs.fhir.model.r5.surrogates.GuidanceResponseModuleSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object GuidanceResponseModuleSerializer : KSerializer<GuidanceResponse.Module> {
  internal val surrogateSerializer by lazy { GuidanceResponseModuleSurrogate.serializer() }

  /**
   * The serial name Module wraps the surrogate's descriptor. Reading it initializes
   * surrogateSerializer if that has not happened yet.
   */
  override val descriptor by lazy { SerialDescriptor("Module", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): GuidanceResponse.Module =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * The encoder receives only the surrogate.
   */
  override fun serialize(encoder: Encoder, value: GuidanceResponse.Module) {
    surrogateSerializer.serialize(encoder, GuidanceResponseModuleSurrogate.fromModel(value))
  }
}
