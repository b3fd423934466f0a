/*
 * Converts a ValueSet expansion contains entry between the model type and a flat serializable form
 * in which each primitive is split into a plain value field and a matching underscore-prefixed
 * Element field. toModel rebuilds each primitive from its value and Element pair through the
 * type's of factory, and fromModel splits them apart again. Lists go from null to empty on the way
 * in, and from empty to null on the way out. Nested contains entries are kept as model objects and
 * are not converted here.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.ValueSet
import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so any field absent from the input stays null; a pair such as
 * code and _code describes one primitive.
 */
@Serializable
public data class ValueSetExpansionContainsSurrogate(
  public var id: String? = null,
  public var extension: List<Extension>? = null,
  public var modifierExtension: List<Extension>? = null,
  public var system: String? = null,
  public var _system: Element? = null,
  public var abstract: Boolean? = null,
  public var _abstract: Element? = null,
  public var inactive: Boolean? = null,
  public var _inactive: Element? = null,
  public var version: String? = null,
  public var _version: Element? = null,
  public var code: String? = null,
  public var _code: Element? = null,
  public var display: String? = null,
  public var _display: Element? = null,
  public var designation: List<ValueSet.Compose.Include.Concept.Designation>? = null,
  public var property: List<ValueSet.Expansion.Contains.Property>? = null,
  public var contains: List<ValueSet.Expansion.Contains>? = null,
) {
  /**
   * Missing lists become empty lists, so the model's lists are never null; a null value with a
   * null Element is still passed to the of factory.
   */
  public fun toModel(): ValueSet.Expansion.Contains = ValueSet.Expansion.Contains(
      id = this.id,
      extension = this.extension ?: listOf(),
      modifierExtension = this.modifierExtension ?: listOf(),
      system = Uri.of(value = this.system, element = this._system),
      abstract = dev.ohs.fhir.model.r5.Boolean.of(value = this.abstract, element = this._abstract),
      inactive = dev.ohs.fhir.model.r5.Boolean.of(value = this.inactive, element = this._inactive),
      version = dev.ohs.fhir.model.r5.String.of(value = this.version, element = this._version),
      code = Code.of(value = this.code, element = this._code),
      display = dev.ohs.fhir.model.r5.String.of(value = this.display, element = this._display),
      designation = this.designation ?: listOf(),
      property = this.property ?: listOf(),
      contains = this.contains ?: listOf(),
      )

  public companion object {
    // An absent model primitive leaves both of its fields null, and an empty list becomes null, so
    // an empty list in the model comes back as an empty list after a toModel round trip.
    public fun fromModel(model: ValueSet.Expansion.Contains): ValueSetExpansionContainsSurrogate =
        ValueSetExpansionContainsSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        system = model.system?.value,
        _system = model.system?.toElement(),
        abstract = model.abstract?.value,
        _abstract = model.abstract?.toElement(),
        inactive = model.inactive?.value,
        _inactive = model.inactive?.toElement(),
        version = model.version?.value,
        _version = model.version?.toElement(),
        code = model.code?.value,
        _code = model.code?.toElement(),
        display = model.display?.value,
        _display = model.display?.toElement(),
        designation = model.designation.ifEmpty { null },
        property = model.property.ifEmpty { null },
        contains = model.contains.ifEmpty { null },
        )
  }
}
