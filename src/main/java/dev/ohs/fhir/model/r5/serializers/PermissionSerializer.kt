/*
 * Reads and writes Permission through PermissionSurrogate. Encoding converts with fromModel and
 * then delegates, and decoding delegates and then converts with toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Permission
import dev.ohs.fhir.model.r5.surrogates.PermissionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PermissionSerializer : KSerializer<Permission> {
  /**
   * Lazily built and then reused for the descriptor and for every call.
   */
  internal val surrogateSerializer by lazy { PermissionSurrogate.serializer() }

  /**
   * Exposes the surrogate's layout with "Permission" as its serial name.
   */
  override val descriptor by lazy { SerialDescriptor("Permission", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Permission =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Permission) {
    surrogateSerializer.serialize(encoder, PermissionSurrogate.fromModel(value))
  }
}
