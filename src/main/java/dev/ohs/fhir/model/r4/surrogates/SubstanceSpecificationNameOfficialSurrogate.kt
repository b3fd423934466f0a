/*
 * Maps the Official part of a SubstanceSpecification name to and from a serializable form in FHIR
 * JSON layout. toModel runs after decoding and fromModel before encoding; authority and status
 * pass through unchanged.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.SubstanceSpecification
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class SubstanceSpecificationNameOfficialSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var authority: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var status: CodeableConcept? = null,
  var date: String? = null,
  var _date: Element? = null,
) {
  /**
   * The date is held here as text. It is parsed by FhirDateTime.fromString and then joined with
   * its _date Element by DateTime.of. Extension lists that are missing from the data come back
   * empty.
   */
  fun toModel(): SubstanceSpecification.Name.Official =
    SubstanceSpecification.Name.Official(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      authority = authority,
      status = status,
      date = DateTime.of(FhirDateTime.fromString(date), _date),
    )

  companion object {
    // date is written as the toString of the model's parsed value, which is the text toModel later
    // hands to FhirDateTime.fromString. Its Element goes separately into _date.
    fun fromModel(model: SubstanceSpecification.Name.Official): SubstanceSpecificationNameOfficialSurrogate =
      SubstanceSpecificationNameOfficialSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        authority = model.authority,
        status = model.status,
        date = model.date?.value?.toString(),
        _date = model.date?.toElement(),
      )
  }
}
