/*
 * Converts an organization contact between its serializable surrogate and the model type, where
 * absent lists are null in the surrogate but empty in the model. fromModel and toModel reverse
 * each other for these lists.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Organization

@kotlinx.serialization.Serializable
internal data class OrganizationContactSurrogate(
  var id: kotlin.String? = null,
  var extension: kotlin.collections.List<dev.ohs.fhir.model.r4.Extension>? = null,
  var modifierExtension: kotlin.collections.List<dev.ohs.fhir.model.r4.Extension>? = null,
  var purpose: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  var name: dev.ohs.fhir.model.r4.HumanName? = null,
  var telecom: kotlin.collections.List<dev.ohs.fhir.model.r4.ContactPoint>? = null,
  var address: dev.ohs.fhir.model.r4.Address? = null,
) {
  /**
   * Arguments are passed by position, so their order must match the Organization.Contact
   * constructor. Each null list becomes an empty list here.
   */
  fun toModel(): Organization.Contact =
    Organization.Contact(
      id,
      extension ?: emptyList(),
      modifierExtension ?: emptyList(),
      purpose,
      name,
      telecom ?: emptyList(),
      address,
    )

  companion object {
    /** Factory method to convert from the data model to surrogate */
    fun fromModel(model: Organization.Contact) =
      with(model) {
        OrganizationContactSurrogate(
          id = id,
          extension = extension.takeIf { it.isNotEmpty() },
          modifierExtension = modifierExtension.takeIf { it.isNotEmpty() },
          purpose = purpose,
          name = name,
          telecom = telecom.takeIf { it.isNotEmpty() },
          address = address,
        )
      }
  }
}
