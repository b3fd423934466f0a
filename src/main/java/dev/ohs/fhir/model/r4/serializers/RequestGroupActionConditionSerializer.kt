/*
 * Maps RequestGroup.Action.Condition to RequestGroupActionConditionSurrogate and back, and
 * delegates encoding and decoding to the surrogate's serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.RequestGroup
import dev.ohs.fhir.model.r4.surrogates.RequestGroupActionConditionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RequestGroupActionConditionSerializer : KSerializer<RequestGroup.Action.Condition> {
  internal val surrogateSerializer: KSerializer<RequestGroupActionConditionSurrogate> by lazy {
    RequestGroupActionConditionSurrogate.serializer()
  }

  /**
   * Uses the serial name "Condition" over the surrogate's element layout, and is created on first
   * access.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Condition", surrogateSerializer.descriptor)
  }

  /**
   * Reads a surrogate from whatever decoder is passed and converts it with toModel; this type
   * needs no JSON-specific work.
   */
  override fun deserialize(decoder: Decoder): RequestGroup.Action.Condition {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: RequestGroup.Action.Condition) {
    val surrogate = RequestGroupActionConditionSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
