/*
 * Converts a StructureMap.Group.Rule.Source model to and from a flat serializable shape. In that
 * shape each primitive is split into a raw value field plus an underscore-prefixed Element field
 * carrying that value's id and extensions. fromModel splits each primitive into that pair, and
 * toModel joins the pair back through the matching type's of factory. Both directions map field by
 * field with no shared state.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Id
import dev.ohs.fhir.model.r4b.StructureMap
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.StructureMapGroupRuleSourceDefaultValueSerializer
import kotlinx.serialization.Serializable

/**
 * Extension lists go through ExtensionSerializer, and defaultValue uses its own serializer because
 * it is a choice type rather than a value/Element pair.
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
  @Serializable(with = StructureMapGroupRuleSourceDefaultValueSerializer::class)
  public var defaultValue: StructureMap.Group.Rule.Source.DefaultValue? = null,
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
   * Rebuilds the model by pairing each raw value with its Element, and turns null extension lists
   * back into empty lists. context is required: if Id.of yields null for the context pair, the !!
   * throws NullPointerException.
   */
  public fun toModel(): StructureMap.Group.Rule.Source {
    return StructureMap.Group.Rule.Source(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      context = Id.of(context, _context)!!,
      min = dev.ohs.fhir.model.r4b.Integer.of(min, _min),
      max = dev.ohs.fhir.model.r4b.String.of(max, _max),
      type = dev.ohs.fhir.model.r4b.String.of(type, _type),
      defaultValue = defaultValue,
      element = dev.ohs.fhir.model.r4b.String.of(element, _element),
      listMode =
        listMode?.let {
          // The enum is built only when a listMode code is present, so a _listMode Element with no
          // code is dropped. The code string is mapped back to StructureMapSourceListMode through
          // fromCode.
          Enumeration.of(StructureMap.StructureMapSourceListMode.fromCode(it), _listMode)
        },
      variable = Id.of(variable, _variable),
      condition = dev.ohs.fhir.model.r4b.String.of(condition, _condition),
      check = dev.ohs.fhir.model.r4b.String.of(check, _check),
      logMessage = dev.ohs.fhir.model.r4b.String.of(logMessage, _logMessage),
    )
  }

  public companion object {
    /**
     * Empty extension lists become null so they are left out of the serialized form. For example,
     * an empty extension list becomes null here, and toModel's orEmpty turns it back into an empty
     * list. listMode is stored as its enum code string, and its Element goes to _listMode.
     */
    public fun fromModel(model: StructureMap.Group.Rule.Source): StructureMapGroupRuleSourceSurrogate {
      return StructureMapGroupRuleSourceSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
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
}
