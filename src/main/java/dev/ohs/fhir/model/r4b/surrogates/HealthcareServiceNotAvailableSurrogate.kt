/*
 * Converts a healthcare service's not-available entry between its model type and this serializable
 * form, which holds the description as a plain value plus a separate element. toModel and
 * fromModel map the same fields in opposite directions.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.HealthcareService
import dev.ohs.fhir.model.r4b.Period
import kotlinx.serialization.Serializable

@Serializable
internal data class HealthcareServiceNotAvailableSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var during: Period? = null,
) {

  /**
   * The description is rebuilt from both the value and its element through String.of. The !!
   * throws if that yields null, so a description is required.
   */
  fun toModel(): HealthcareService.NotAvailable =
    HealthcareService.NotAvailable(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      description = dev.ohs.fhir.model.r4b.String.Companion.of(description, _description)!!,
      during = during,
    )

  companion object {
    // Empty extension lists are stored as null, and toModel turns null back into an empty list.
    fun fromModel(
      model: HealthcareService.NotAvailable,
    ): HealthcareServiceNotAvailableSurrogate =
      HealthcareServiceNotAvailableSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        description = model.description.value,
        _description = model.description.toElement(),
        during = model.during,
      )
  }
}
