/*
 * Converts a ValueSet.Compose to and from a flat serializable form that stores each primitive as a
 * raw value plus an underscore-prefixed Element. toModel rebuilds the model and substitutes empty
 * lists for absent ones. fromModel goes the other way and turns empty lists into null. The
 * property list is split into two parallel lists, one of values and one of elements, that line up
 * by index.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.ValueSet
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ValueSetComposeIncludeSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ValueSetComposeSurrogate(
  var id: String? = null,

  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,

  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,

  var lockedDate: String? = null,
  var _lockedDate: Element? = null,

  var inactive: Boolean? = null,
  var _inactive: Element? = null,

  var include: List<@Serializable(with = ValueSetComposeIncludeSerializer::class) ValueSet.Compose.Include>? = null,

  var exclude: List<@Serializable(with = ValueSetComposeIncludeSerializer::class) ValueSet.Compose.Include>? = null,

  var property: List<String?>? = null,
  var _property: List<Element?>? = null,
) {
  /**
   * If both property lists are present, zip stops at the shorter one, so extra entries are
   * dropped. For example, property ["a","b"] with no _property pairs each value with a null
   * element and yields two Strings.
   */
  fun toModel(): ValueSet.Compose = ValueSet.Compose(
    id = id,
    `extension` = `extension` ?: listOf(),
    modifierExtension = modifierExtension ?: listOf(),
    lockedDate = Date.of(
      value = FhirDate.fromString(lockedDate),
      element = _lockedDate,
    ),
    inactive = dev.ohs.fhir.model.r5.Boolean.of(
      value = inactive,
      element = _inactive,
    ),
    include = include ?: listOf(),
    exclude = exclude ?: listOf(),
    // A missing values or elements list is padded with nulls so both sides pair up
    property = if (property == null && _property == null) listOf() else
      (property ?: arrayOfNulls<String>(_property!!.size).toList()).zip(_property ?: arrayOfNulls<Element>(property!!.size).toList()).map { (value, element) ->
        dev.ohs.fhir.model.r5.String.of(value, element)!!
      }.toList(),
  )

  companion object {
    fun fromModel(model: ValueSet.Compose): ValueSetComposeSurrogate {
      val id = model.id
      // An empty list becomes null, so the surrogate does not hold an empty array.
      val `extension` = model.`extension`.takeIf { it.isNotEmpty() }
      val modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() }
      val lockedDate = model.lockedDate?.value?.toString()
      val _lockedDate = model.lockedDate?.toElement()
      val inactive = model.inactive?.value
      val _inactive = model.inactive?.toElement()
      val include = model.include.takeIf { it.isNotEmpty() }
      val exclude = model.exclude.takeIf { it.isNotEmpty() }
      // Kept only if at least one value is non-null, so a list of all-null values becomes null.
      val property = model.property.map {
        it.value
      }.toList().takeIf { it.any { it != null } }
      // For example, the elements [null, e] become [Element(), e], which keeps each element's
      // index matching its value; if every element is null, the list becomes null.
      val _property = model.property.map {
        it.toElement()
      }.takeIf { it.any { it != null } }?.map { it ?: Element() }?.toList()
      // The arguments are positional, so they must follow the constructor's parameter order.
      return ValueSetComposeSurrogate(
        id,
        `extension`,
        modifierExtension,
        lockedDate,
        _lockedDate,
        inactive,
        _inactive,
        include,
        exclude,
        property,
        _property,
      )
    }
  }
}
