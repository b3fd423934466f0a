/*
 * Handles Permission.Rule.Data.Resource by delegating to the generated serializer of
 * PermissionRuleDataResourceSurrogate. The value is converted with fromModel before writing and
 * with toModel after reading.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Permission
import dev.ohs.fhir.model.r5.surrogates.PermissionRuleDataResourceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PermissionRuleDataResourceSerializer : KSerializer<Permission.Rule.Data.Resource> {
  /**
   * Lazily resolved and then shared by every call on this object.
   */
  internal val surrogateSerializer by lazy { PermissionRuleDataResourceSurrogate.serializer() }

  /**
   * Copies the surrogate's descriptor and names it "Resource".
   */
  override val descriptor by lazy { SerialDescriptor("Resource", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Permission.Rule.Data.Resource =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Permission.Rule.Data.Resource) {
    surrogateSerializer.serialize(encoder, PermissionRuleDataResourceSurrogate.fromModel(value))
  }
}
