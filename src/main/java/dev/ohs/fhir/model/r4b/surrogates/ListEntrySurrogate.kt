/*
 * Converts a list entry to and from a flat serializable form where each primitive's value and its
 * element data sit in separate fields, such as deleted and _deleted; fromModel builds that form
 * and toModel rebuilds the entry from it.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

@Serializable
internal data class ListEntrySurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var flag: CodeableConcept? = null,
  var deleted: Boolean? = null,
  var _deleted: Element? = null,
  var date: String? = null,
  var _date: Element? = null,
  var item: Reference,
) {
  companion object {
    fun fromModel(model: dev.ohs.fhir.model.r4b.List.Entry): ListEntrySurrogate {
      return ListEntrySurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        flag = model.flag,
        deleted = model.deleted?.value,
        _deleted = model.deleted?.toElement(),
        date = model.date?.value?.toString(),
        _date = model.date?.toElement(),
        item = model.item,
      )
    }
  }

  fun toModel(): dev.ohs.fhir.model.r4b.List.Entry {
    return dev.ohs.fhir.model.r4b.List.Entry(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      flag = flag,
      deleted = dev.ohs.fhir.model.r4b.Boolean.of(deleted, _deleted),
      date = DateTime.of(FhirDateTime.fromString(date), _date),
      item = item,
    )
  }
}
