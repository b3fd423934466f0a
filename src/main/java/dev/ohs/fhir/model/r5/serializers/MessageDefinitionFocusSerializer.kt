/*
 * Delegates MessageDefinition.Focus serialization to MessageDefinitionFocusSurrogate's generated
 * serializer, converting with fromModel and toModel at the boundary.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MessageDefinition
import dev.ohs.fhir.model.r5.surrogates.MessageDefinitionFocusSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MessageDefinitionFocusSerializer : KSerializer<MessageDefinition.Focus> {
  internal val surrogateSerializer by lazy { MessageDefinitionFocusSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Focus", surrogateSerializer.descriptor) }

  /**
   * Every field check is left to the surrogate serializer and to toModel; nothing is validated in
   * this object.
   */
  override fun deserialize(decoder: Decoder): MessageDefinition.Focus =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MessageDefinition.Focus) {
    surrogateSerializer.serialize(encoder, MessageDefinitionFocusSurrogate.fromModel(value))
  }
}
