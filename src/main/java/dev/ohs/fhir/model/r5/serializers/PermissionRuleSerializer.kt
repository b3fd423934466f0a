/*
 * Serializes Permission.Rule by way of PermissionRuleSurrogate. A model value becomes a surrogate
 * with fromModel before it is written, and a decoded surrogate becomes a model value with toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Permission
import dev.ohs.fhir.model.r5.surrogates.PermissionRuleSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PermissionRuleSerializer : KSerializer<Permission.Rule> {
  /**
   * Deferred until first access and then shared by both directions.
   */
  internal val surrogateSerializer by lazy { PermissionRuleSurrogate.serializer() }

  /**
   * Uses the surrogate's layout under the name "Rule".
   */
  override val descriptor by lazy { SerialDescriptor("Rule", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Permission.Rule =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Permission.Rule) {
    surrogateSerializer.serialize(encoder, PermissionRuleSurrogate.fromModel(value))
  }
}
