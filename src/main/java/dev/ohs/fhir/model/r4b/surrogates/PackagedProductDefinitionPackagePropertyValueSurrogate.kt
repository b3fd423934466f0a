/*
 * Flat serializable form of a package property's choice-type value, with one nullable field per
 * allowed type. Date and boolean are split into a raw value plus an underscore-prefixed Element.
 * toModel rebuilds the model value from these fields, and fromModel fills them from it.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Attachment
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Date
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDate
import dev.ohs.fhir.model.r4b.PackagedProductDefinition
import dev.ohs.fhir.model.r4b.Quantity
import kotlinx.serialization.Serializable

@Serializable
internal data class PackagedProductDefinitionPackagePropertyValueSurrogate(
  var valueCodeableConcept: CodeableConcept? = null,
  var valueQuantity: Quantity? = null,
  var valueDate: String? = null, // FhirDate
  var _valueDate: Element? = null,
  var valueBoolean: Boolean? = null,
  var _valueBoolean: Element? = null,
  var valueAttachment: Attachment? = null,
) {
  fun toModel(): PackagedProductDefinition.Package.Property.Value {
    return PackagedProductDefinition.Package.Property.Value.from(
      valueCodeableConcept = valueCodeableConcept,
      valueQuantity = valueQuantity,
      valueDate =
        Date.of(value = FhirDate.fromString(valueDate), element = _valueDate),
      valueBoolean =
        dev.ohs.fhir.model.r4b.Boolean.of(value = valueBoolean, element = _valueBoolean),
      valueAttachment = valueAttachment
    )!!
  }

  companion object {
    /**
     * Model to [PackagedProductDefinitionPackagePropertyValueSurrogate]
     * @suppress
     */
    fun fromModel(
      model: PackagedProductDefinition.Package.Property.Value
    ): PackagedProductDefinitionPackagePropertyValueSurrogate {
      // Each as*() call yields null unless the model holds that type, so only the matching fields
      // are set.
      return PackagedProductDefinitionPackagePropertyValueSurrogate(
        valueCodeableConcept = model.asCodeableConcept()?.value,
        valueQuantity = model.asQuantity()?.value,
        valueDate = model.asDate()?.value?.value?.toString(),
        _valueDate = model.asDate()?.value?.toElement(),
        valueBoolean = model.asBoolean()?.value?.value,
        _valueBoolean = model.asBoolean()?.value?.toElement(),
        valueAttachment = model.asAttachment()?.value
      )
    }
  }
}
