/*
 * Handles the RequestGroup resource by converting it to RequestGroupSurrogate for writing and back
 * with toModel after reading; the surrogate's generated serializer does the rest.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.RequestGroup
import dev.ohs.fhir.model.r4.surrogates.RequestGroupSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RequestGroupSerializer : KSerializer<RequestGroup> {
  internal val surrogateSerializer: KSerializer<RequestGroupSurrogate> by lazy {
    RequestGroupSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("RequestGroup", surrogateSerializer.descriptor)
  }

  /**
   * Delegates straight to the surrogate serializer, so at this level there is no resourceType
   * removal and no reshaping of choice keys.
   */
  override fun deserialize(decoder: Decoder): RequestGroup {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: RequestGroup) {
    val surrogate = RequestGroupSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
