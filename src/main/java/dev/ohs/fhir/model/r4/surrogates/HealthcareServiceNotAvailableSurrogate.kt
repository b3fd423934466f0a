/*
 * Converts a HealthcareService.NotAvailable to and from a flat serializable form. In that form the
 * description's value and its element data sit in separate description and _description fields.
 * toModel rebuilds the model object and fromModel splits it back apart.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.HealthcareService
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
data class HealthcareServiceNotAvailableSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,
  public var description: String? = null,
  public var _description: Element? = null,
  @Serializable(with = PeriodSerializer::class) public var during: Period? = null,
) {
  /**
   * Null extension lists become empty lists, and the description is rebuilt from its value plus
   * _description. The !! throws if String.of returns null, so toModel fails rather than yield a
   * model without a description.
   */
  public fun toModel(): HealthcareService.NotAvailable =
    HealthcareService.NotAvailable(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      description =
        dev.ohs.fhir.model.r4.String.of(value = description, element = _description)!!,
      during = during,
    )

  public companion object {
    // Empty extension lists become null, reversing the orEmpty calls in toModel. The description
    // is split into its value and toElement() parts.
    public fun fromModel(model: HealthcareService.NotAvailable):
      HealthcareServiceNotAvailableSurrogate =
      HealthcareServiceNotAvailableSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        description = model.description.value,
        _description = model.description.toElement(),
        during = model.during,
      )
  }
}
