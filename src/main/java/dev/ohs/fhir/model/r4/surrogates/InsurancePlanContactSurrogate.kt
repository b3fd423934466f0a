/*
 * Converts a contact of an InsurancePlan between the model and a serializable form. purpose, name
 * and address pass through as single values, each with its own serializer. extension,
 * modifierExtension and telecom are nullable lists here and non-null in the model, so toModel maps
 * null to an empty list and fromModel maps an empty list to null.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Address
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.ContactPoint
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.HumanName
import dev.ohs.fhir.model.r4.InsurancePlan
import dev.ohs.fhir.model.r4.serializers.AddressSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ContactPointSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.HumanNameSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class InsurancePlanContactSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var purpose: CodeableConcept? = null,
  @Serializable(with = HumanNameSerializer::class)
  var name: HumanName? = null,
  var telecom: List<@Serializable(with = ContactPointSerializer::class) ContactPoint>? = null,
  @Serializable(with = AddressSerializer::class)
  var address: Address? = null,
) {
  /**
   * Every field has a default, so an empty JSON object decodes to a contact with three empty lists
   * and null for the rest.
   */
  fun toModel(): InsurancePlan.Contact =
    InsurancePlan.Contact(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      purpose = purpose,
      name = name,
      telecom = telecom.orEmpty(),
      address = address,
    )

  companion object {
    // A contact with no telecom entries sends telecom as null, which toModel reads back as an
    // empty list.
    fun fromModel(model: InsurancePlan.Contact): InsurancePlanContactSurrogate =
      InsurancePlanContactSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        purpose = model.purpose,
        name = model.name,
        telecom = model.telecom.takeIf { it.isNotEmpty() },
        address = model.address,
      )
  }
}
