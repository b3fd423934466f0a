/*
 * Converts a SubstanceDefinition.Name.Official between the domain model and a serializable form.
 * toModel turns missing lists into empty ones and rebuilds date from two fields. fromModel
 * reverses this, nulling empty lists and splitting date back into those fields.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.SubstanceDefinition
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * The date field holds the primitive's string value, while _date carries its element data,
 * following the FHIR JSON split for primitives.
 */
@Serializable
internal data class SubstanceDefinitionNameOfficialSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var authority: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var status: CodeableConcept? = null,
  var date: String? = null,
  var _date: Element? = null,
) {
  /**
   * The date is built from both the parsed date string and the _date element.
   */
  fun toModel(): SubstanceDefinition.Name.Official {
    return SubstanceDefinition.Name.Official(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      authority = authority,
      status = status,
      date = DateTime.of(FhirDateTime.fromString(date), _date),
    )
  }

  companion object {
    fun fromModel(
      model: SubstanceDefinition.Name.Official
    ): SubstanceDefinitionNameOfficialSurrogate {
      // Empty lists become null so they can be left out of the output, and a null date leaves both
      // date fields null.
      return SubstanceDefinitionNameOfficialSurrogate(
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
}
