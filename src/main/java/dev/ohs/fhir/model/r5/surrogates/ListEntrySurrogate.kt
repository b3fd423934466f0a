/*
 * Converts a list entry between its model and its serializable form. The deleted flag and the
 * entry date are split into raw values and underscore-prefixed Elements, and joined again on the
 * way back.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * item has no default, so an entry without it cannot be decoded; all other properties are
 * optional.
 */
@Serializable
internal data class ListEntrySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var flag: CodeableConcept? = null,
  var deleted: Boolean? = null,
  var _deleted: Element? = null,
  var date: String? = null,
  var _date: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var item: Reference,
) {
  /**
   * deleted pairs with _deleted through Boolean.of. date is parsed by FhirDateTime.fromString and
   * then paired with _date through DateTime.of.
   */
  fun toModel(): dev.ohs.fhir.model.r5.List.Entry =
    dev.ohs.fhir.model.r5.List.Entry(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      flag = flag,
      deleted = dev.ohs.fhir.model.r5.Boolean.of(deleted, _deleted),
      date = DateTime.of(FhirDateTime.fromString(date), _date),
      item = item,
    )

  companion object {
    // date is written with toString, the text form that toModel parses again.
    fun fromModel(model: dev.ohs.fhir.model.r5.List.Entry): ListEntrySurrogate =
      ListEntrySurrogate(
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
