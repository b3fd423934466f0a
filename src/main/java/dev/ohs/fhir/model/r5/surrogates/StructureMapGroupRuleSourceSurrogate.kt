/*
 * Carries one StructureMap group rule source between the FHIR model and a flat serializable form,
 * where each primitive is split into a raw value field and an underscore-prefixed Element field
 * holding its id and extensions. Deserialized data flows through toModel, which rebuilds each
 * primitive from its pair, and outgoing data flows through fromModel, which splits each primitive
 * back into a pair.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Id
import dev.ohs.fhir.model.r5.Integer as FhirInteger
import dev.ohs.fhir.model.r5.String as FhirString
import dev.ohs.fhir.model.r5.StructureMap
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlin.Int
import kotlin.String
import kotlin.collections.List
import kotlinx.serialization.Serializable

/**
 * Each value field and its underscore twin describe the same primitive, so both should be read or
 * written together; a primitive may carry only an Element with no raw value.
 */
@Serializable
public data class StructureMapGroupRuleSourceSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var context: String? = null,
  public var _context: Element? = null,
  public var min: Int? = null,
  public var _min: Element? = null,
  public var max: String? = null,
  public var _max: Element? = null,
  public var type: String? = null,
  public var _type: Element? = null,
  public var defaultValue: String? = null,
  public var _defaultValue: Element? = null,
  public var element: String? = null,
  public var _element: Element? = null,
  public var listMode: String? = null,
  public var _listMode: Element? = null,
  public var variable: String? = null,
  public var _variable: Element? = null,
  public var condition: String? = null,
  public var _condition: Element? = null,
  public var check: String? = null,
  public var _check: Element? = null,
  public var logMessage: String? = null,
  public var _logMessage: Element? = null,
) {
  /**
   * Null extension lists become empty lists here, and fromModel turns empty lists back into null,
   * so an empty list round-trips. context is asserted non-null with !!, so a NullPointerException
   * is thrown if Id.of yields null for it.
   */
  public fun toModel(): StructureMap.Group.Rule.Source = StructureMap.Group.Rule.Source(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    context = Id.of(context, _context)!!,
    min = FhirInteger.of(min, _min),
    max = FhirString.of(max, _max),
    type = FhirString.of(type, _type),
    defaultValue = FhirString.of(defaultValue, _defaultValue),
    element = FhirString.of(element, _element),
    listMode = listMode?.let {
      // The enumeration is built only when a raw code is present, so a _listMode Element without a
      // code is not carried into the model.
      Enumeration.of(StructureMap.StructureMapSourceListMode.fromCode(it), _listMode)
    },
    variable = Id.of(variable, _variable),
    condition = FhirString.of(condition, _condition),
    check = FhirString.of(check, _check),
    logMessage = FhirString.of(logMessage, _logMessage),
  )

  public companion object {
    // Enumerations are stored by their code string, which toModel resolves again through fromCode.
    public fun fromModel(model: StructureMap.Group.Rule.Source): StructureMapGroupRuleSourceSurrogate =
        StructureMapGroupRuleSourceSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        context = model.context.value,
        _context = model.context.toElement(),
        min = model.min?.value,
        _min = model.min?.toElement(),
        max = model.max?.value,
        _max = model.max?.toElement(),
        type = model.type?.value,
        _type = model.type?.toElement(),
        defaultValue = model.defaultValue?.value,
        _defaultValue = model.defaultValue?.toElement(),
        element = model.element?.value,
        _element = model.element?.toElement(),
        listMode = model.listMode?.value?.code,
        _listMode = model.listMode?.toElement(),
        variable = model.variable?.value,
        _variable = model.variable?.toElement(),
        condition = model.condition?.value,
        _condition = model.condition?.toElement(),
        check = model.check?.value,
        _check = model.check?.toElement(),
        logMessage = model.logMessage?.value,
        _logMessage = model.logMessage?.toElement(),
      )
  }
}
