/*
 * Converts a MedicinalProductPharmaceutical to and from a flat, serializable shape whose fields
 * mirror the model's. fromModel splits each primitive into a plain value plus a companion Element
 * under an underscore name, and turns empty lists into null. toModel joins those pairs back
 * through Uri.of and Code.of, and turns null lists into empty ones.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.MedicinalProductPharmaceutical
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import kotlinx.serialization.Serializable

/**
 * Every field except administrableDoseForm defaults to null. Input that lacks
 * administrableDoseForm therefore fails to decode in kotlinx.serialization, while any other
 * missing field simply stays null.
 */
@Serializable
data class MedicinalProductPharmaceuticalSurrogate(
  var id: String? = null,
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var identifier: List<Identifier>? = null,
  var administrableDoseForm: CodeableConcept,
  var unitOfPresentation: CodeableConcept? = null,
  var ingredient: List<Reference>? = null,
  var device: List<Reference>? = null,
  var characteristics: List<MedicinalProductPharmaceutical.Characteristics>? = null,
  var routeOfAdministration: List<MedicinalProductPharmaceutical.RouteOfAdministration>? = null,
) {
  /**
   * Each absent list becomes an empty list, so the model's list fields are never null. The
   * remaining fields pass through unchanged.
   */
  fun toModel(): MedicinalProductPharmaceutical =
    MedicinalProductPharmaceutical(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      administrableDoseForm = administrableDoseForm,
      unitOfPresentation = unitOfPresentation,
      ingredient = ingredient.orEmpty(),
      device = device.orEmpty(),
      characteristics = characteristics.orEmpty(),
      routeOfAdministration = routeOfAdministration.orEmpty(),
    )

  companion object {
    // A primitive's value and its Element both read the same model field, so a null implicitRules
    // or language yields null for both. An empty list such as ingredient becomes null here, and
    // toModel turns it back into an empty list, so a round trip keeps it empty.
    fun fromModel(model: MedicinalProductPharmaceutical) = MedicinalProductPharmaceuticalSurrogate(
      id = model.id,
      meta = model.meta,
      implicitRules = model.implicitRules?.value,
      _implicitRules = model.implicitRules?.toElement(),
      language = model.language?.value,
      _language = model.language?.toElement(),
      text = model.text,
      contained = model.contained.takeIf { it.isNotEmpty() },
      extension = model.extension.takeIf { it.isNotEmpty() },
      modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
      identifier = model.identifier.takeIf { it.isNotEmpty() },
      administrableDoseForm = model.administrableDoseForm,
      unitOfPresentation = model.unitOfPresentation,
      ingredient = model.ingredient.takeIf { it.isNotEmpty() },
      device = model.device.takeIf { it.isNotEmpty() },
      characteristics = model.characteristics.takeIf { it.isNotEmpty() },
      routeOfAdministration = model.routeOfAdministration.takeIf { it.isNotEmpty() },
    )
  }
}
