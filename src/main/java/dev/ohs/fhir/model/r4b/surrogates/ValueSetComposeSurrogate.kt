/*
 * Serializable flat form of ValueSet.Compose. The optional lockedDate and inactive primitives are
 * each carried as a raw value plus an underscore Element. include and exclude hold ready-built
 * model objects and are copied as they are. toModel rebuilds the model, and fromModel flattens it.
 * Every list that is empty in the model is stored as null, and orEmpty turns it back into an empty
 * list.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Date
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDate
import dev.ohs.fhir.model.r4b.ValueSet
import kotlinx.serialization.Serializable

@Serializable
data class ValueSetComposeSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var lockedDate: String? = null,
  var _lockedDate: Element? = null,
  var inactive: Boolean? = null,
  var _inactive: Element? = null,
  var include: List<ValueSet.Compose.Include>? = null,
  var exclude: List<ValueSet.Compose.Include>? = null,
) {
  fun toModel(): ValueSet.Compose = ValueSet.Compose(
    id = this@ValueSetComposeSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    lockedDate = Date.of(FhirDate.fromString(lockedDate), _lockedDate),
    inactive = dev.ohs.fhir.model.r4b.Boolean.of(inactive, _inactive),
    include = include.orEmpty(),
    exclude = exclude.orEmpty(),
  )

  companion object {
    fun fromModel(model: ValueSet.Compose): ValueSetComposeSurrogate = ValueSetComposeSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      lockedDate = model.lockedDate?.value?.toString(),
      _lockedDate = model.lockedDate?.toElement(),
      inactive = model.inactive?.value,
      _inactive = model.inactive?.toElement(),
      include = model.include.ifEmpty { null },
      exclude = model.exclude.ifEmpty { null },
    )
  }
}
