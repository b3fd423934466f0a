/*
 * Converts Permission.Rule.Data to and from its serialized form through
 * PermissionRuleDataSurrogate. fromModel runs before encoding and toModel runs after decoding, and
 * all field handling stays in the surrogate.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Permission
import dev.ohs.fhir.model.r5.surrogates.PermissionRuleDataSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PermissionRuleDataSerializer : KSerializer<Permission.Rule.Data> {
  /**
   * Created once on first use and reused after that.
   */
  internal val surrogateSerializer by lazy { PermissionRuleDataSurrogate.serializer() }

  /**
   * Same fields as the surrogate, named "Data".
   */
  override val descriptor by lazy { SerialDescriptor("Data", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Permission.Rule.Data =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Permission.Rule.Data) {
    surrogateSerializer.serialize(encoder, PermissionRuleDataSurrogate.fromModel(value))
  }
}
