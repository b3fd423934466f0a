/*
 * Serializes PractitionerRole by converting it to and from PractitionerRoleSurrogate and letting
 * the surrogate's serializer drive the encoder or decoder. Unlike the JSON-only serializers, it
 * has no reshaping step or format check.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.PractitionerRole
import dev.ohs.fhir.model.r4b.surrogates.PractitionerRoleSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PractitionerRoleSerializer : KSerializer<PractitionerRole> {
  internal val surrogateSerializer: KSerializer<PractitionerRoleSurrogate> by lazy { PractitionerRoleSurrogate.serializer() }

  /**
   * The descriptor copies the surrogate's structure under the name "PractitionerRole".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("PractitionerRole", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): PractitionerRole = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: PractitionerRole) {
    surrogateSerializer.serialize(encoder, PractitionerRoleSurrogate.fromModel(value))
  }
}
