/*
 * Converts GuidanceResponse.Module to and from GuidanceResponseModuleSurrogate. The surrogate's
 * generated serializer reads and writes the fields, and these two methods only translate between
 * model and surrogate.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.GuidanceResponse
import dev.ohs.fhir.model.r4.surrogates.GuidanceResponseModuleSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object GuidanceResponseModuleSerializer : KSerializer<GuidanceResponse.Module> {
  internal val surrogateSerializer: KSerializer<GuidanceResponseModuleSurrogate> by lazy {
    GuidanceResponseModuleSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Module", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): GuidanceResponse.Module {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: GuidanceResponse.Module) {
    // A new surrogate is built on every call and is not kept, so the object holds no state beyond
    // the lazy serializer and descriptor.
    val surrogate = GuidanceResponseModuleSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
