/*
 * Holds the serializable shape of an organization contact and converts it to and from the
 * Organization.Contact model. Annotations route each nested type through its own serializer.
 * toModel turns missing lists into empty ones, and fromModel turns empty lists back into null.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Address
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.ContactPoint
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.HumanName
import dev.ohs.fhir.model.r4b.Organization
import dev.ohs.fhir.model.r4b.serializers.AddressSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ContactPointSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.HumanNameSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so input that omits any field still decodes.
 */
@Serializable
internal data class OrganizationContactSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var purpose: CodeableConcept? = null,
  @Serializable(with = HumanNameSerializer::class)
  public var name: HumanName? = null,
  public var telecom: List<@Serializable(with = ContactPointSerializer::class) ContactPoint>? = null,
  @Serializable(with = AddressSerializer::class)
  public var address: Address? = null
) {
  /**
   * Example: a decoded contact with no telecom entry yields telecom = emptyList(), while purpose,
   * name and address pass through unchanged and may stay null.
   */
  public fun toModel(): Organization.Contact {
    return Organization.Contact(
        id = this.id,
        extension = this.extension ?: emptyList(),
        modifierExtension = this.modifierExtension ?: emptyList(),
        purpose = this.purpose,
        name = this.name,
        telecom = this.telecom ?: emptyList(),
        address = this.address
    )
  }

  public companion object {
    /**
     * This reverses toModel: a model with extension = emptyList() gives extension = null, so an
     * empty list and a missing list round-trip to the same model.
     */
    public fun fromModel(model: Organization.Contact): OrganizationContactSurrogate {
      return OrganizationContactSurrogate(
          id = model.id,
          extension = model.extension.ifEmpty { null },
          modifierExtension = model.modifierExtension.ifEmpty { null },
          purpose = model.purpose,
          name = model.name,
          telecom = model.telecom.ifEmpty { null },
          address = model.address
      )
    }
  }
}
