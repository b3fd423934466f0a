/*
 * Serializes a whole PractitionerRole by converting it to PractitionerRoleSurrogate with fromModel
 * and back with toModel, leaving field layout to the surrogate's serializer. Unlike
 * PractitionerSerializer, no resourceType or choice-property rewriting happens here.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.PractitionerRole
import dev.ohs.fhir.model.r5.surrogates.PractitionerRoleSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PractitionerRoleSerializer : KSerializer<PractitionerRole> {
  internal val surrogateSerializer by lazy { PractitionerRoleSurrogate.serializer() }
  /**
   * Names the descriptor "PractitionerRole" while copying the surrogate's element layout.
   */
  override val descriptor by lazy { SerialDescriptor("PractitionerRole", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): PractitionerRole {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: PractitionerRole) {
    return surrogateSerializer.serialize(encoder, PractitionerRoleSurrogate.fromModel(value))
  }
}
