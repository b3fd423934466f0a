/*
 * Holds the JSON form of a StructureMap group rule source and converts it to and from the model
 * type. FHIR JSON stores each primitive's value under its own name and that primitive's id and
 * extensions in a sibling field prefixed with an underscore. toModel merges each such pair into
 * one typed primitive, and the companion's fromModel splits them back out. defaultValue passes
 * through unchanged, using its own serializer.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Id
import dev.ohs.fhir.model.r4.StructureMap
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.StructureMapGroupRuleSourceDefaultValueSerializer
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so an absent JSON key decodes to null rather than
 * failing.
 */
@Serializable
data class StructureMapGroupRuleSourceSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,

  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,

  var context: String? = null,
  var _context: Element? = null,

  var min: Int? = null,
  var _min: Element? = null,

  var max: String? = null,
  var _max: Element? = null,

  var type: String? = null,
  var _type: Element? = null,

  @Serializable(with = StructureMapGroupRuleSourceDefaultValueSerializer::class)
  var defaultValue: StructureMap.Group.Rule.Source.DefaultValue? = null,

  var element: String? = null,
  var _element: Element? = null,

  var listMode: String? = null,
  var _listMode: Element? = null,

  var variable: String? = null,
  var _variable: Element? = null,

  var condition: String? = null,
  var _condition: Element? = null,

  var check: String? = null,
  var _check: Element? = null,

  var logMessage: String? = null,
  var _logMessage: Element? = null,
) {
  /**
   * The !! on context makes this throw NullPointerException whenever Id.of returns null for the
   * context pair; the other primitives stay nullable. Null extension lists become empty lists.
   */
  fun toModel() =
    StructureMap.Group.Rule.Source(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      context = Id.of(context, _context)!!,
      min = dev.ohs.fhir.model.r4.Integer.of(min, _min),
      max = dev.ohs.fhir.model.r4.String.of(max, _max),
      type = dev.ohs.fhir.model.r4.String.of(type, _type),
      defaultValue = defaultValue,
      element = dev.ohs.fhir.model.r4.String.of(element, _element),
      listMode =
        listMode?.let {
          // This runs only when the listMode string is non-null, so a _listMode element arriving
          // without a value is discarded.
          Enumeration.of(
            StructureMap.StructureMapSourceListMode.fromCode(it),
            _listMode,
          )
        },
      variable = Id.of(variable, _variable),
      condition = dev.ohs.fhir.model.r4.String.of(condition, _condition),
      check = dev.ohs.fhir.model.r4.String.of(check, _check),
      logMessage = dev.ohs.fhir.model.r4.String.of(logMessage, _logMessage),
    )

  /**
   * Lets callers build a surrogate from a model without an existing instance.
   */
  companion object {
    // Empty extension lists become null, the field default, so an empty list and a missing one
    // encode the same way. listMode is written as its enum code string.
    fun fromModel(model: StructureMap.Group.Rule.Source) =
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
        defaultValue = model.defaultValue,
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
