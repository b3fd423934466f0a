/*
 * Serializes RequestGroup.Action.RelatedAction.Offset through
 * RequestGroupActionRelatedActionOffsetSurrogate. fromModel converts before encoding and toModel
 * converts after decoding. All format details are left to the surrogate serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.RequestGroup
import dev.ohs.fhir.model.r4b.surrogates.RequestGroupActionRelatedActionOffsetSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RequestGroupActionRelatedActionOffsetSerializer : KSerializer<RequestGroup.Action.RelatedAction.Offset> {
  internal val surrogateSerializer: KSerializer<RequestGroupActionRelatedActionOffsetSurrogate> by lazy { RequestGroupActionRelatedActionOffsetSurrogate.serializer() }

  /**
   * The serial name is "Offset", and the structure comes from the surrogate descriptor, which is
   * resolved on first use.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Offset", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): RequestGroup.Action.RelatedAction.Offset = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: RequestGroup.Action.RelatedAction.Offset) {
    surrogateSerializer.serialize(encoder, RequestGroupActionRelatedActionOffsetSurrogate.fromModel(value))
  }
}
