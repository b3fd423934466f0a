/*
 * Serializes Permission.Rule.Activity through PermissionRuleActivitySurrogate. Encoding builds a
 * surrogate with fromModel and delegates, and decoding delegates and then converts back with
 * toModel, so format changes belong in the surrogate.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Permission
import dev.ohs.fhir.model.r5.surrogates.PermissionRuleActivitySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PermissionRuleActivitySerializer : KSerializer<Permission.Rule.Activity> {
  /**
   * Built on first access and then cached for the descriptor and both directions.
   */
  internal val surrogateSerializer by lazy { PermissionRuleActivitySurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Activity", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Permission.Rule.Activity =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Permission.Rule.Activity) {
    surrogateSerializer.serialize(encoder, PermissionRuleActivitySurrogate.fromModel(value))
  }
}
