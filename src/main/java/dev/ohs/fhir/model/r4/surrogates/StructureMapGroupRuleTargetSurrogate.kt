/*
 * Maps a StructureMap group rule target to and from a flat serializable form, where each primitive
 * is split into a raw value field and a parallel underscore-prefixed Element field. toModel joins
 * each pair back into a typed model value, and fromModel splits them apart. Empty model lists are
 * stored as null in the surrogate and come back as empty lists.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Id
import dev.ohs.fhir.model.r4.StructureMap
import kotlinx.serialization.Serializable

/**
 * The property names are used as the serialized keys, so the underscore names such as _context are
 * kept as they stand.
 */
@Serializable
internal data class StructureMapGroupRuleTargetSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var context: String? = null,
  var _context: Element? = null,
  var contextType: String? = null,
  var _contextType: Element? = null,
  var element: String? = null,
  var _element: Element? = null,
  var variable: String? = null,
  var _variable: Element? = null,
  var listMode: List<String?>? = null,
  var _listMode: List<Element>? = null,
  var listRuleId: String? = null,
  var _listRuleId: Element? = null,
  var transform: String? = null,
  var _transform: Element? = null,
  var parameter: List<StructureMap.Group.Rule.Target.Parameter>? = null,
) {
  /**
   * Each Id, String or Enumeration is rebuilt from its value together with its companion Element,
   * and null lists become empty lists.
   */
  fun toModel(): StructureMap.Group.Rule.Target =
    StructureMap.Group.Rule.Target(
      id = this.id,
      extension = this.extension.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      context = Id.of(this.context, this._context),
      contextType =
        this.contextType?.let {
          // An Enumeration is built only when a code string is present, and fromCode turns that
          // code into a StructureMapContextType.
          Enumeration.of(
            StructureMap.StructureMapContextType.fromCode(it),
            this._contextType,
          )
        },
      element = dev.ohs.fhir.model.r4.String.of(this.element, this._element),
      variable = Id.of(this.variable, this._variable),
      listMode =
        if (this.listMode == null && this._listMode == null) {
          // Pairs are formed by zip, so unequal lengths are cut to the shorter list. For example,
          // listMode ["first"] with no _listMode gives one Enumeration with a null element.
          emptyList()
        } else {
          // A missing side is filled with nulls so codes and elements pair up by index.
          (this.listMode ?: List(this._listMode!!.size) { null })
            .zip(this._listMode ?: List(this.listMode!!.size) { null })
            .map { (value, element) ->
              Enumeration.of(StructureMap.StructureMapTargetListMode.fromCode(value!!), element)
            }
            .toList()
        },
      listRuleId = Id.of(this.listRuleId, this._listRuleId),
      transform =
        this.transform?.let {
          // This follows the same rule as contextType: with no code, transform stays null.
          Enumeration.of(StructureMap.StructureMapTransform.fromCode(it), this._transform)
        },
      parameter = this.parameter.orEmpty(),
    )

  companion object {
    // Each list half is kept only if it has a non-null entry. Null elements become Element() so
    // positions stay aligned. For example, with two modes where only the second has an element,
    // _listMode is [Element(), that element].
    fun fromModel(model: StructureMap.Group.Rule.Target): StructureMapGroupRuleTargetSurrogate =
      StructureMapGroupRuleTargetSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        context = model.context?.value,
        _context = model.context?.toElement(),
        contextType = model.contextType?.value?.code,
        _contextType = model.contextType?.toElement(),
        element = model.element?.value,
        _element = model.element?.toElement(),
        variable = model.variable?.value,
        _variable = model.variable?.toElement(),
        listMode =
          model.listMode
            .map { it.value?.code }
            .takeIf { codes -> codes.any { it != null } },
        _listMode =
          model.listMode
            .map { it.toElement() }
            .takeIf { exts -> exts.any { it != null } }
            ?.map { it ?: Element() },
        listRuleId = model.listRuleId?.value,
        _listRuleId = model.listRuleId?.toElement(),
        transform = model.transform?.value?.code,
        _transform = model.transform?.toElement(),
        parameter = model.parameter.ifEmpty { null },
      )
  }
}
