/*
 * Reads and writes Permission.Justification via PermissionJustificationSurrogate. Outgoing values
 * are converted with fromModel and incoming ones with toModel, while the surrogate's generated
 * serializer does the actual encoding and decoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Permission
import dev.ohs.fhir.model.r5.surrogates.PermissionJustificationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PermissionJustificationSerializer : KSerializer<Permission.Justification> {
  /**
   * Initialized only when first needed and then reused.
   */
  internal val surrogateSerializer by lazy { PermissionJustificationSurrogate.serializer() }

  /**
   * Gives the surrogate's layout the name "Justification".
   */
  override val descriptor by lazy { SerialDescriptor("Justification", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Permission.Justification =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Permission.Justification) {
    surrogateSerializer.serialize(encoder, PermissionJustificationSurrogate.fromModel(value))
  }
}
