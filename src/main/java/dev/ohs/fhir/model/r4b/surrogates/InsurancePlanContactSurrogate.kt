/*
 * Converts an insurance plan contact to and from a serializable form. No field is a primitive, so
 * there is no value and Element splitting. Only the list fields change shape, between null and
 * empty.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Address
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.ContactPoint
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.HumanName
import dev.ohs.fhir.model.r4b.InsurancePlan
import kotlinx.serialization.Serializable

@Serializable
data class InsurancePlanContactSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var purpose: CodeableConcept? = null,
  var name: HumanName? = null,
  var telecom: List<ContactPoint>? = null,
  var address: Address? = null,
) {
  /**
   * Nothing is required here, so unlike most surrogates this conversion has no !! and accepts a
   * surrogate with every field null. purpose, name and address are passed through as they are.
   */
  fun toModel(): InsurancePlan.Contact = InsurancePlan.Contact(
    id = this@InsurancePlanContactSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    purpose = purpose,
    name = name,
    telecom = telecom.orEmpty(),
    address = address,
  )

  companion object {
    // Lists that are empty on the model become null, and toModel turns them back into empty lists.
    fun fromModel(model: InsurancePlan.Contact): InsurancePlanContactSurrogate = InsurancePlanContactSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      purpose = model.purpose,
      name = model.name,
      telecom = model.telecom.ifEmpty { null },
      address = model.address,
    )
  }
}
