/*
 * Converts an immunization reaction between its serialized shape, where each FHIR primitive is
 * split into a plain value field and an underscore-prefixed Element, and the model's
 * Immunization.Reaction. toModel rejoins those pairs and fromModel splits them again.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Immunization
import dev.ohs.fhir.model.r4.Reference
import kotlinx.serialization.Serializable

@Serializable
data class ImmunizationReactionSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var date: String? = null,
  var _date: Element? = null,
  var detail: Reference? = null,
  var reported: Boolean? = null,
  var _reported: Element? = null,
) {
  /**
   * Null extension lists become empty lists, and each value and Element pair is merged through the
   * primitive type's of factory, with the date text parsed by FhirDateTime.fromString.
   */
  fun toModel(): Immunization.Reaction =
    Immunization.Reaction(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      date = DateTime.of(value = FhirDateTime.fromString(date), element = _date),
      detail = detail,
      reported = dev.ohs.fhir.model.r4.Boolean.of(value = reported, element = _reported),
    )

  companion object {
    // Empty extension lists become null, and an absent date or reported leaves both its value and
    // Element fields null.
    fun fromModel(model: Immunization.Reaction): ImmunizationReactionSurrogate =
      with(receiver = model) {
        ImmunizationReactionSurrogate(
          id = id,
          extension = extension.takeUnless { it.isEmpty() },
          modifierExtension = modifierExtension.takeUnless { it.isEmpty() },
          date = date?.value?.toString(),
          _date = date?.toElement(),
          detail = detail,
          reported = reported?.value,
          _reported = reported?.toElement(),
        )
      }
  }
}
