/*
 * Converts the nested NotAvailable part of PractitionerRole to and from a flat serializable form.
 * In this form the description is split into its plain text and a separate _description element.
 * toModel rebuilds the model from this form, and fromModel flattens a model into it.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.PractitionerRole.NotAvailable
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
data class PractitionerRoleNotAvailableSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var description: String? = null,
  var _description: Element? = null,
  @Serializable(with = PeriodSerializer::class) var during: Period? = null,
) {
  /**
   * Null extension lists become empty lists. String.of merges the text and its element, and the !!
   * throws if that merge yields null.
   */
  fun toModel(): NotAvailable =
    NotAvailable(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      description = dev.ohs.fhir.model.r4b.String.of(value = description, element = _description)!!,
      during = during,
    )

  companion object {
    // Empty lists become null, the same absent state that toModel turns back into empty lists.
    fun fromModel(model: NotAvailable): PractitionerRoleNotAvailableSurrogate =
      PractitionerRoleNotAvailableSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        description = model.description.value,
        _description = model.description.toElement(),
        during = model.during,
      )
  }
}
