/*
 * Bridges InventoryItem.ResponsibleOrganization and its surrogate, so the surrogate's generated
 * serializer does all encoding and decoding and this object only converts at each end.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.InventoryItem
import dev.ohs.fhir.model.r5.surrogates.InventoryItemResponsibleOrganizationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InventoryItemResponsibleOrganizationSerializer : KSerializer<InventoryItem.ResponsibleOrganization> {
  /**
   * Lazily resolved on first access, then reused.
   */
  internal val surrogateSerializer by lazy { InventoryItemResponsibleOrganizationSurrogate.serializer() }

  /**
   * The serial name is "ResponsibleOrganization", and the elements come from the surrogate.
   */
  override val descriptor by lazy { SerialDescriptor("ResponsibleOrganization", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): InventoryItem.ResponsibleOrganization =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * The value is turned into a surrogate with fromModel before it is written.
   */
  override fun serialize(encoder: Encoder, value: InventoryItem.ResponsibleOrganization) {
    surrogateSerializer.serialize(encoder, InventoryItemResponsibleOrganizationSurrogate.fromModel(value))
  }
}
