/*
 * Serializes a PractitionerRole by way of PractitionerRoleSurrogate, passing the caller's encoder
 * or decoder straight to the surrogate's generated serializer. It has no JSON-only check, strips
 * no "resourceType" key and reshapes no properties.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.PractitionerRole
import dev.ohs.fhir.model.r4.surrogates.PractitionerRoleSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PractitionerRoleSerializer : KSerializer<PractitionerRole> {
  internal val surrogateSerializer: KSerializer<PractitionerRoleSurrogate> by lazy {
    PractitionerRoleSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Renames the surrogate's descriptor to "PractitionerRole" while keeping its elements.
    SerialDescriptor("PractitionerRole", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): PractitionerRole {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: PractitionerRole) {
    val surrogate = PractitionerRoleSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
