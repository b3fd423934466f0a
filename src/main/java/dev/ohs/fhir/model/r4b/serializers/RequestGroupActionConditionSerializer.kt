/*
 * Converts RequestGroup.Action.Condition to and from RequestGroupActionConditionSurrogate. The
 * surrogate's generated serializer performs the actual encoding and decoding, so no JSON-only
 * restriction applies here.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.RequestGroup
import dev.ohs.fhir.model.r4b.surrogates.RequestGroupActionConditionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RequestGroupActionConditionSerializer : KSerializer<RequestGroup.Action.Condition> {
  internal val surrogateSerializer: KSerializer<RequestGroupActionConditionSurrogate> by lazy { RequestGroupActionConditionSurrogate.serializer() }

  /**
   * Carries the name "Condition" over the surrogate's element layout. It is lazy because it
   * depends on surrogateSerializer.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Condition", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): RequestGroup.Action.Condition = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: RequestGroup.Action.Condition) {
    surrogateSerializer.serialize(encoder, RequestGroupActionConditionSurrogate.fromModel(value))
  }
}
